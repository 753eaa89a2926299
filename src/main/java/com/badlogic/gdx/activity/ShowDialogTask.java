package com.badlogic.gdx.activity;

import integrity.runtime.guard.ExecutionGuard;

/**
 * Captures code, extra and message at construction and passes them, in that order, to
 * showDialogMessage.
 */
final class ShowDialogTask implements Runnable {

   private final CooYoUnityGameActivity activity;
   private final int code;
   private final int extra;
   private final String message;


   ShowDialogTask(CooYoUnityGameActivity activity, int code, int extra, String message) {
      ExecutionGuard.guard(ExecutionGuard.isTriggered() ? 1 : 0);
      this.activity = activity;
      this.code = code;
      this.extra = extra;
      this.message = message;
   }

   public void run() {
      ExecutionGuard.guard(ExecutionGuard.isTriggered() ? 1 : 0);
      this.activity.showDialogMessage(this.code, this.extra, this.message);
   }
}
