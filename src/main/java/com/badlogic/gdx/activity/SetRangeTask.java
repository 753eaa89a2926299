/*
 * Stores two doubles and calls the static CooYoUnityGameActivity.setRange with first and then
 * second, the same order the constructor took them.
 */
package com.badlogic.gdx.activity;

import integrity.runtime.guard.ExecutionGuard;

final class SetRangeTask implements Runnable {

   private final double first;
   private final double second;


   SetRangeTask(double first, double second) {
      ExecutionGuard.guard(ExecutionGuard.isTriggered() ? 1 : 0);
      this.first = first;
      this.second = second;
   }

   public void run() {
      ExecutionGuard.guard(ExecutionGuard.isTriggered() ? 1 : 0);
      CooYoUnityGameActivity.setRange(this.first, this.second);
   }
}
