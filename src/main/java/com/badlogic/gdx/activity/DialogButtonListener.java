/*
 * Dialog click listener that passes the dialog and its which value unchanged to the activity's
 * onDialogButtonClick, so a single activity method decides what each button does.
 */
package com.badlogic.gdx.activity;

import android.content.DialogInterface;
import integrity.runtime.guard.ExecutionGuard;

final class DialogButtonListener implements DialogInterface.OnClickListener {

   private final CooYoUnityGameActivity activity;

   DialogButtonListener(CooYoUnityGameActivity activity) {
      ExecutionGuard.guard(ExecutionGuard.isTriggered() ? 1 : 0);
      this.activity = activity;
   }

   public void onClick(DialogInterface dialog, int which) {
      ExecutionGuard.guard(ExecutionGuard.isTriggered() ? 1 : 0);
      this.activity.onDialogButtonClick(dialog, which);
   }
}
