/*
 * Holds one int and passes it to the static CooYoUnityGameActivity.setFlag when run; no activity
 * reference is kept.
 */
package com.badlogic.gdx.activity;

import integrity.runtime.guard.ExecutionGuard;

final class SetFlagTask implements Runnable {

   private final int value;


   SetFlagTask(int value) {
      ExecutionGuard.guard(ExecutionGuard.isTriggered() ? 1 : 0);
      this.value = value;
   }

   public void run() {
      ExecutionGuard.guard(ExecutionGuard.isTriggered() ? 1 : 0);
      CooYoUnityGameActivity.setFlag(this.value);
   }
}
