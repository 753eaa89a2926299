/*
 * Plain static fields with no locking, written on the UI thread by handleCreate and handleConfig
 * and read by the activity's static calls.
 */
package com.badlogic.gdx.config;

import android.app.Activity;
import android.content.Context;

/**
 * What the running activity hands to the static helpers; CooYoUnityGameActivity sets it.
 */
public class AdConfig {

   public static Activity activity;
   public static Context context;
   // Configuration's orientation: 1 is portrait, 2 is landscape.
   public static int orientation;
   public static String marketUrl;
}
