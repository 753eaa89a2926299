/*
 * Runnable that replays one setSize call on the captured activity, so a size change can be queued
 * for a thread such as the UI thread and run there later. The name, width and height are fixed
 * when the task is built.
 */
package com.badlogic.gdx.activity;

import integrity.runtime.guard.ExecutionGuard;

final class SetSizeTask implements Runnable {

   private final CooYoUnityGameActivity activity;
   private final int width;
   private final int height;
   private final String name;


   /**
    * Constructor order is name, width, height, and setSize receives them in that same order.
    */
   SetSizeTask(CooYoUnityGameActivity activity, String name, int width, int height) {
      ExecutionGuard.guard(ExecutionGuard.isTriggered() ? 1 : 0);
      this.activity = activity;
      this.name = name;
      this.width = width;
      this.height = height;
   }

   public void run() {
      ExecutionGuard.guard(ExecutionGuard.isTriggered() ? 1 : 0);
      this.activity.setSize(this.name, this.width, this.height);
   }
}
