package com.badlogic.gdx.activity;

import integrity.runtime.guard.ExecutionGuard;

final class SetSizeTask implements Runnable {

   private final CooYoUnityGameActivity activity;
   private final int first;
   private final int second;
   private final String name;


   /**
    * Constructor order is name, first, second, and setSize receives them in that same order.
    */
   SetSizeTask(CooYoUnityGameActivity activity, String name, int first, int second) {
      ExecutionGuard.guard(ExecutionGuard.isTriggered() ? 1 : 0);
      this.activity = activity;
      this.name = name;
      this.first = first;
      this.second = second;
   }

   public void run() {
      ExecutionGuard.guard(ExecutionGuard.isTriggered() ? 1 : 0);
      this.activity.setSize(this.name, this.first, this.second);
   }
}
