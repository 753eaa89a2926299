// Stand-in for Umeng's analytics service, which can't be reached here: only the members this
// project calls, each logging what it was given under the tag MobclickAgent.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

/**
 * Every method here only writes a log line, unlike Umeng's SDK, which records sessions and events
 * for its analytics service.
 */
public final class MobclickAgent {

   private static final String TAG = "MobclickAgent";

   public static void onResume(Context context) {
      Log.i(TAG, "onResume " + context.getClass().getName());
   }

   public static void onPause(Context context) {
      Log.i(TAG, "onPause " + context.getClass().getName());
   }

   public static void onEvent(Context context, String eventId, Map<String, String> values) {
      Log.i(TAG, "onEvent " + eventId + " " + values);
   }

   public static void onEventValue(Context context, String eventId, Map<String, String> values, int value) {
      Log.i(TAG, "onEventValue " + eventId + " " + values + " " + value);
   }

   public static void onProfileSignOff() {
      Log.i(TAG, "onProfileSignOff");
   }
}
