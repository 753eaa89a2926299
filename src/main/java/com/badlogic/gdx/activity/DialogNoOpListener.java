/*
 * Shared click listener, created once in the static block and exposed as INSTANCE behind a private
 * constructor. Each click goes to the static CooYoUnityGameActivity.onNoOpDialogClick, so no
 * activity reference is held.
 */
package com.badlogic.gdx.activity;

import android.content.DialogInterface;
import integrity.runtime.guard.ExecutionGuard;

final class DialogNoOpListener implements DialogInterface.OnClickListener {

   static final DialogInterface.OnClickListener INSTANCE;

   static {
      ExecutionGuard.guard(ExecutionGuard.isTriggered() ? 1 : 0);
      INSTANCE = new DialogNoOpListener();
   }


   private DialogNoOpListener() {
      ExecutionGuard.guard(ExecutionGuard.isTriggered() ? 1 : 0);
   }

   public void onClick(DialogInterface dialog, int which) {
      ExecutionGuard.guard(ExecutionGuard.isTriggered() ? 1 : 0);
      CooYoUnityGameActivity.onNoOpDialogClick(dialog, which);
   }
}
