package com.badlogic.gdx.activity;

import integrity.runtime.guard.ExecutionGuard;

/**
 * Captures a code and message at construction and passes both to showMessage unchanged when run.
 */
final class ShowMessageTask implements Runnable {

   private final CooYoUnityGameActivity activity;
   private final String message;
   private final int code;


   ShowMessageTask(CooYoUnityGameActivity activity, int code, String message) {
      ExecutionGuard.guard(ExecutionGuard.isTriggered() ? 1 : 0);
      this.activity = activity;
      this.code = code;
      this.message = message;
   }

   public void run() {
      ExecutionGuard.guard(ExecutionGuard.isTriggered() ? 1 : 0);
      this.activity.showMessage(this.code, this.message);
   }
}
