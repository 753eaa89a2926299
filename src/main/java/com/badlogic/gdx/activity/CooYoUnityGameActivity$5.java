/*
 * Runs on whatever thread calls EventService.post. It holds the activity it was built with and
 * reaches the screen only through that activity's runOnUiThread and showEventPanel.
 */
package com.badlogic.gdx.activity;

import com.badlogic.gdx.event.EventService;
import com.badlogic.gdx.event.GameEvent;
import integrity.runtime.guard.ExecutionGuard;

/**
 * The activity's event listener: each event the game posts is carried to the UI thread by a
 * ShowEventTask and shown in the event panel.
 */
final class CooYoUnityGameActivity$5 implements EventService.EventListener {

   private final CooYoUnityGameActivity activity;

   CooYoUnityGameActivity$5(CooYoUnityGameActivity activity) {
      ExecutionGuard.guard(ExecutionGuard.isTriggered() ? 1 : 0);
      this.activity = activity;
   }

   @Override
   public void onEvent(GameEvent event) {
      ExecutionGuard.guard(ExecutionGuard.isTriggered() ? 1 : 0);
      // runOnUiThread runs the task at once when already on the UI thread and queues it otherwise,
      // so the task always runs on the UI thread.
      this.activity.runOnUiThread(new ShowEventTask(this, event));
   }

   void showEvent(GameEvent event) {
      ExecutionGuard.guard(ExecutionGuard.isTriggered() ? 1 : 0);
      // showEventPanel checks the thread again itself, so this also works if called from the
      // game's thread.
      this.activity.showEventPanel(event);
   }
}
