/*
 * Captures a name, two ints and a double, and calls the static CooYoUnityGameActivity.reportDetail
 * with them. The constructor takes value before extra, and the call keeps the name, count, value,
 * extra order.
 */
package com.badlogic.gdx.activity;

import integrity.runtime.guard.ExecutionGuard;

final class ReportDetailTask implements Runnable {

   private final int count;
   private final int extra;
   private final double value;
   private final String name;


   ReportDetailTask(String name, int count, double value, int extra) {
      ExecutionGuard.guard(ExecutionGuard.isTriggered() ? 1 : 0);
      this.name = name;
      this.count = count;
      this.value = value;
      this.extra = extra;
   }

   public void run() {
      ExecutionGuard.guard(ExecutionGuard.isTriggered() ? 1 : 0);
      CooYoUnityGameActivity.reportDetail(this.name, this.count, this.value, this.extra);
   }
}
