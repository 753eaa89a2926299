/*
 * Runnable that defers the captured activity's handleLayout until run, letting the caller post it
 * to whichever thread should do the layout.
 */
package com.badlogic.gdx.activity;

import integrity.runtime.guard.ExecutionGuard;

final class OnLayoutTask implements Runnable {

   private final CooYoUnityGameActivity activity;

   OnLayoutTask(CooYoUnityGameActivity activity) {
      ExecutionGuard.guard(ExecutionGuard.isTriggered() ? 1 : 0);
      this.activity = activity;
   }

   public void run() {
      ExecutionGuard.guard(ExecutionGuard.isTriggered() ? 1 : 0);
      this.activity.handleLayout();
   }
}
