/*
 * Runnable that keeps one string and hands it to the static CooYoUnityGameActivity.logText on
 * whichever thread runs it.
 */
package com.badlogic.gdx.activity;

import integrity.runtime.guard.ExecutionGuard;

final class LogTask implements Runnable {

   private final String text;


   LogTask(String text) {
      ExecutionGuard.guard(ExecutionGuard.isTriggered() ? 1 : 0);
      this.text = text;
   }

   public void run() {
      ExecutionGuard.guard(ExecutionGuard.isTriggered() ? 1 : 0);
      CooYoUnityGameActivity.logText(this.text);
   }
}
