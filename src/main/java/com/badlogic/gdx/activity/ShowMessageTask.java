package com.badlogic.gdx.activity;

import integrity.runtime.guard.ExecutionGuard;

/**
 * Captures a duration and message at construction and passes both to showMessage unchanged when
 * run.
 */
final class ShowMessageTask implements Runnable {

   private final CooYoUnityGameActivity activity;
   private final String message;
   private final int duration;


   ShowMessageTask(CooYoUnityGameActivity activity, int duration, String message) {
      ExecutionGuard.guard(ExecutionGuard.isTriggered() ? 1 : 0);
      this.activity = activity;
      this.duration = duration;
      this.message = message;
   }

   public void run() {
      ExecutionGuard.guard(ExecutionGuard.isTriggered() ? 1 : 0);
      this.activity.showMessage(this.duration, this.message);
   }
}
