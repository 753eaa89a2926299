/*
 * Holds one string and passes it to the static CooYoUnityGameActivity.showLabel when run, with no
 * activity reference kept.
 */
package com.badlogic.gdx.activity;

import integrity.runtime.guard.ExecutionGuard;

final class ShowLabelTask implements Runnable {

   private final String text;


   ShowLabelTask(String text) {
      ExecutionGuard.guard(ExecutionGuard.isTriggered() ? 1 : 0);
      this.text = text;
   }

   public void run() {
      ExecutionGuard.guard(ExecutionGuard.isTriggered() ? 1 : 0);
      CooYoUnityGameActivity.showLabel(this.text);
   }
}
