/*
 * Stateless runnable shared as INSTANCE and built once in the static block. Its run delegates to
 * AppMarketHelper.openDefaultMarket, and openDefaultMarketAsync posts it to the UI thread.
 */
package com.badlogic.gdx.activity;

import integrity.runtime.guard.ExecutionGuard;

final class OpenMarketTask implements Runnable {

   static final Runnable INSTANCE;

   static {
      ExecutionGuard.guard(ExecutionGuard.isTriggered() ? 1 : 0);
      INSTANCE = new OpenMarketTask();
   }


   private OpenMarketTask() {
      ExecutionGuard.guard(ExecutionGuard.isTriggered() ? 1 : 0);
   }
   public void run() {
      ExecutionGuard.guard(ExecutionGuard.isTriggered() ? 1 : 0);
      AppMarketHelper.openDefaultMarket();
   }
}
