package com.badlogic.gdx.activity;

import integrity.runtime.guard.ExecutionGuard;

final class OpenUrlTask implements Runnable {

   private final CooYoUnityGameActivity activity;
   private final String title;
   private final String url;


   /**
    * Argument order is title then url, and openUrl receives them in that same order.
    */
   OpenUrlTask(CooYoUnityGameActivity activity, String title, String url) {
      ExecutionGuard.guard(ExecutionGuard.isTriggered() ? 1 : 0);
      this.activity = activity;
      this.title = title;
      this.url = url;
   }

   public void run() {
      ExecutionGuard.guard(ExecutionGuard.isTriggered() ? 1 : 0);
      this.activity.openUrl(this.title, this.url);
   }
}
