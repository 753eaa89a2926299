/*
 * Runnable carrying a key and a raw Map to the activity's sendEvent. The map reference is stored
 * without copying, so any changes made to it before run are what sendEvent sees.
 */
package com.badlogic.gdx.activity;

import integrity.runtime.guard.ExecutionGuard;

import java.util.Map;

final class SendEventTask implements Runnable {

   private final CooYoUnityGameActivity activity;
   private final Map values;
   private final String key;


   SendEventTask(CooYoUnityGameActivity activity, String key, Map values) {
      ExecutionGuard.guard(ExecutionGuard.isTriggered() ? 1 : 0);
      this.activity = activity;
      this.key = key;
      this.values = values;
   }

   public void run() {
      ExecutionGuard.guard(ExecutionGuard.isTriggered() ? 1 : 0);
      this.activity.sendEvent(this.key, this.values);
   }
}
