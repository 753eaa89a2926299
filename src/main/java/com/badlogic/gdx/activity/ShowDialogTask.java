/*
 * Runnable that defers a dialog request on the captured activity until run, so code off the UI
 * thread can build the task and post it. The two int fields are stored as given with no check, and
 * a null message is passed through as null.
 */
package com.badlogic.gdx.activity;

import integrity.runtime.guard.ExecutionGuard;

/**
 * Captures positiveText, negativeText and message at construction and passes them, in that
 * order, to showDialogMessage.
 */
final class ShowDialogTask implements Runnable {

   private final CooYoUnityGameActivity activity;
   private final int positiveText;
   private final int negativeText;
   private final String message;


   ShowDialogTask(CooYoUnityGameActivity activity, int positiveText, int negativeText, String message) {
      ExecutionGuard.guard(ExecutionGuard.isTriggered() ? 1 : 0);
      this.activity = activity;
      this.positiveText = positiveText;
      this.negativeText = negativeText;
      this.message = message;
   }

   public void run() {
      ExecutionGuard.guard(ExecutionGuard.isTriggered() ? 1 : 0);
      this.activity.showDialogMessage(this.positiveText, this.negativeText, this.message);
   }
}
