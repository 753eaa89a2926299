/*
 * Holds one activity and calls its handleDestroy when run; each run repeats the call, since the
 * task keeps no record of earlier runs.
 */
package com.badlogic.gdx.activity;

import integrity.runtime.guard.ExecutionGuard;

final class OnDestroyTask implements Runnable {

   private final CooYoUnityGameActivity activity;

   OnDestroyTask(CooYoUnityGameActivity activity) {
      ExecutionGuard.guard(ExecutionGuard.isTriggered() ? 1 : 0);
      this.activity = activity;
   }

   public void run() {
      ExecutionGuard.guard(ExecutionGuard.isTriggered() ? 1 : 0);
      this.activity.handleDestroy();
   }
}
