package com.badlogic.gdx.activity;

import integrity.runtime.guard.ExecutionGuard;

final class SetBoundsTask implements Runnable {

   private final CooYoUnityGameActivity activity;
   private final int first;
   private final int second;
   private final String name;


   /**
    * Constructor order is name, first, second, and setBounds receives them in that same order.
    */
   SetBoundsTask(CooYoUnityGameActivity activity, String name, int first, int second) {
      ExecutionGuard.guard(ExecutionGuard.isTriggered() ? 1 : 0);
      this.activity = activity;
      this.name = name;
      this.first = first;
      this.second = second;
   }

   public void run() {
      ExecutionGuard.guard(ExecutionGuard.isTriggered() ? 1 : 0);
      this.activity.setBounds(this.name, this.first, this.second);
   }
}
