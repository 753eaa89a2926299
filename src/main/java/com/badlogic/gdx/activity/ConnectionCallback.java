/*
 * Connection listener that forwards EventService's connection notice to the activity's
 * handleConnection. It runs on whatever thread calls onConnected and holds the activity it was
 * built with.
 */
package com.badlogic.gdx.activity;

import com.badlogic.gdx.event.EventService;
import integrity.runtime.guard.ExecutionGuard;

final class ConnectionCallback implements EventService.ConnectionListener {

   private final CooYoUnityGameActivity activity;

   ConnectionCallback(CooYoUnityGameActivity activity) {
      ExecutionGuard.guard(ExecutionGuard.isTriggered() ? 1 : 0);
      this.activity = activity;
   }

   @Override
   public void onConnected() {
      ExecutionGuard.guard(ExecutionGuard.isTriggered() ? 1 : 0);
      this.activity.handleConnection();
   }
}
