package com.badlogic.gdx.activity;

import integrity.runtime.guard.ExecutionGuard;

final class OpenUrlTask implements Runnable {

   private final CooYoUnityGameActivity activity;
   private final String key;
   private final String value;


   /**
    * Argument order is key then value, and openUrl receives them in that same order.
    */
   OpenUrlTask(CooYoUnityGameActivity activity, String key, String value) {
      ExecutionGuard.guard(ExecutionGuard.isTriggered() ? 1 : 0);
      this.activity = activity;
      this.key = key;
      this.value = value;
   }

   public void run() {
      ExecutionGuard.guard(ExecutionGuard.isTriggered() ? 1 : 0);
      this.activity.openUrl(this.key, this.value);
   }
}
