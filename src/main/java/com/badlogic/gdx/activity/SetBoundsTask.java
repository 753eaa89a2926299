package com.badlogic.gdx.activity;

import integrity.runtime.guard.ExecutionGuard;

final class SetBoundsTask implements Runnable {

   private final CooYoUnityGameActivity activity;
   private final int x;
   private final int y;
   private final String name;


   /**
    * Constructor order is name, x, y, and setBounds receives them in that same order.
    */
   SetBoundsTask(CooYoUnityGameActivity activity, String name, int x, int y) {
      ExecutionGuard.guard(ExecutionGuard.isTriggered() ? 1 : 0);
      this.activity = activity;
      this.name = name;
      this.x = x;
      this.y = y;
   }

   public void run() {
      ExecutionGuard.guard(ExecutionGuard.isTriggered() ? 1 : 0);
      this.activity.setBounds(this.name, this.x, this.y);
   }
}
