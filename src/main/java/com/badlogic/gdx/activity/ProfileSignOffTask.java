/*
 * Shared stateless runnable that calls MobclickAgent.onProfileSignOff when run. INSTANCE is
 * created once in the static block, and the private constructor stops other copies from being
 * made.
 */
package com.badlogic.gdx.activity;

import com.umeng.analytics.MobclickAgent;
import integrity.runtime.guard.ExecutionGuard;

final class ProfileSignOffTask implements Runnable {

   static final Runnable INSTANCE;

   static {
      ExecutionGuard.guard(ExecutionGuard.isTriggered() ? 1 : 0);
      INSTANCE = new ProfileSignOffTask();
   }


   private ProfileSignOffTask() {
      ExecutionGuard.guard(ExecutionGuard.isTriggered() ? 1 : 0);
   }
   public void run() {
      ExecutionGuard.guard(ExecutionGuard.isTriggered() ? 1 : 0);
      MobclickAgent.onProfileSignOff();
   }
}
