/*
 * Keeps the activity given at construction and calls its handleStart when run; the task holds no
 * other state and can run more than once.
 */
package com.badlogic.gdx.activity;

import integrity.runtime.guard.ExecutionGuard;

final class OnStartTask implements Runnable {

   private final CooYoUnityGameActivity activity;

   OnStartTask(CooYoUnityGameActivity activity) {
      ExecutionGuard.guard(ExecutionGuard.isTriggered() ? 1 : 0);
      this.activity = activity;
   }

   public void run() {
      ExecutionGuard.guard(ExecutionGuard.isTriggered() ? 1 : 0);
      this.activity.handleStart();
   }
}
