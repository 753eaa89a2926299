/*
 * Stores a double and an int, and on run calls the static CooYoUnityGameActivity.setValue with the
 * double first, matching the constructor order.
 */
package com.badlogic.gdx.activity;

import integrity.runtime.guard.ExecutionGuard;

final class SetValueTask implements Runnable {

   private final double value;
   private final int count;


   SetValueTask(double value, int count) {
      ExecutionGuard.guard(ExecutionGuard.isTriggered() ? 1 : 0);
      this.value = value;
      this.count = count;
   }

   public void run() {
      ExecutionGuard.guard(ExecutionGuard.isTriggered() ? 1 : 0);
      CooYoUnityGameActivity.setValue(this.value, this.count);
   }
}
