/*
 * Stores a name, an int count and a double value, then passes them in constructor order to the
 * static CooYoUnityGameActivity.report on the thread that runs it.
 */
package com.badlogic.gdx.activity;

import integrity.runtime.guard.ExecutionGuard;

final class ReportTask implements Runnable {

   private final int count;
   private final double value;
   private final String name;


   ReportTask(String name, int count, double value) {
      ExecutionGuard.guard(ExecutionGuard.isTriggered() ? 1 : 0);
      this.name = name;
      this.count = count;
      this.value = value;
   }

   public void run() {
      ExecutionGuard.guard(ExecutionGuard.isTriggered() ? 1 : 0);
      CooYoUnityGameActivity.report(this.name, this.count, this.value);
   }
}
