/*
 * Runnable that calls handleStop on the captured activity, letting the stop step be queued and run
 * later on a chosen thread.
 */
package com.badlogic.gdx.activity;

import integrity.runtime.guard.ExecutionGuard;

final class OnStopTask implements Runnable {

   private final CooYoUnityGameActivity activity;

   OnStopTask(CooYoUnityGameActivity activity) {
      ExecutionGuard.guard(ExecutionGuard.isTriggered() ? 1 : 0);
      this.activity = activity;
   }

   public void run() {
      ExecutionGuard.guard(ExecutionGuard.isTriggered() ? 1 : 0);
      this.activity.handleStop();
   }
}
