/*
 * Captures an activity and a text and calls the activity's showToast with it when run, letting a
 * toast request be queued from any thread.
 */
package com.badlogic.gdx.activity;

import integrity.runtime.guard.ExecutionGuard;

final class ShowToastTask implements Runnable {

   private final CooYoUnityGameActivity activity;
   private final String text;


   ShowToastTask(CooYoUnityGameActivity activity, String text) {
      ExecutionGuard.guard(ExecutionGuard.isTriggered() ? 1 : 0);
      this.activity = activity;
      this.text = text;
   }

   public void run() {
      ExecutionGuard.guard(ExecutionGuard.isTriggered() ? 1 : 0);
      this.activity.showToast(this.text);
   }
}
