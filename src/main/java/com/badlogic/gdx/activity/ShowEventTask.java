/*
 * Runnable that hands its stored GameEvent to showEvent on the CooYoUnityGameActivity$5 object it
 * was built with, not on the activity itself.
 */
package com.badlogic.gdx.activity;

import com.badlogic.gdx.event.GameEvent;
import integrity.runtime.guard.ExecutionGuard;

final class ShowEventTask implements Runnable {

   private final GameEvent event;
   private final CooYoUnityGameActivity$5 owner;


   ShowEventTask(CooYoUnityGameActivity$5 owner, GameEvent event) {
      ExecutionGuard.guard(ExecutionGuard.isTriggered() ? 1 : 0);
      this.owner = owner;
      this.event = event;
   }

   public void run() {
      ExecutionGuard.guard(ExecutionGuard.isTriggered() ? 1 : 0);
      this.owner.showEvent(this.event);
   }
}
