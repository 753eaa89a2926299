/*
 * Stores one string and hands it to the static CooYoUnityGameActivity.showNotice on whichever
 * thread runs the task.
 */
package com.badlogic.gdx.activity;

import integrity.runtime.guard.ExecutionGuard;

final class ShowNoticeTask implements Runnable {

   private final String text;


   ShowNoticeTask(String text) {
      ExecutionGuard.guard(ExecutionGuard.isTriggered() ? 1 : 0);
      this.text = text;
   }

   public void run() {
      ExecutionGuard.guard(ExecutionGuard.isTriggered() ? 1 : 0);
      CooYoUnityGameActivity.showNotice(this.text);
   }
}
