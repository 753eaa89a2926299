/*
 * Captures an activity and a GameEvent and calls the activity's showEventPanel with that event
 * when run. The event is held by reference, so later changes to it show up.
 */
package com.badlogic.gdx.activity;

import com.badlogic.gdx.event.GameEvent;
import integrity.runtime.guard.ExecutionGuard;

final class ShowEventPanelTask implements Runnable {

   private final GameEvent event;
   private final CooYoUnityGameActivity activity;


   ShowEventPanelTask(CooYoUnityGameActivity activity, GameEvent event) {
      ExecutionGuard.guard(ExecutionGuard.isTriggered() ? 1 : 0);
      this.activity = activity;
      this.event = event;
   }

   public void run() {
      ExecutionGuard.guard(ExecutionGuard.isTriggered() ? 1 : 0);
      this.activity.showEventPanel(this.event);
   }
}
