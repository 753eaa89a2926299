/*
 * Converts sizes between a fixed design resolution and the real device screen, using the
 * application context and orientation stored in AdConfig's static fields. Those fields must be set
 * before scaleWidth, scaleHeight or getDensityDpi are called; getScreenSize uses only the given
 * activity.
 */
package com.badlogic.gdx.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Build;
import android.view.Display;
import android.view.WindowManager;
import app.runtime.guard.ExecutionGuard;
import com.badlogic.gdx.config.AdConfig;

public class DisplayUtils {
	public static Point getScreenSize(Activity activity) {
		ExecutionGuard.check(ExecutionGuard.isEnabled() ? 1 : 0);
		Display display = ((WindowManager) activity.getApplication().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		Point size = new Point();
		// getRealSize reports the full display including system bars, while getSize on older
		// versions reports only the area available to the app.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			display.getRealSize(size);
		} else {
			display.getSize(size);
		}
		return size;
	}

	public static int scaleWidth(int width) {
		ExecutionGuard.check(ExecutionGuard.isEnabled() ? 1 : 0);
		int w = AdConfig.context.getResources().getDisplayMetrics().widthPixels;
		// Design width is 1280 in landscape and 720 otherwise; for example 100 on a
		// 1080-pixel-wide portrait screen gives 100*1080/720 = 150.
		int designWidth = AdConfig.orientation == Configuration.ORIENTATION_LANDSCAPE ? 1280 : 720;
		return (int) ((float) width * w / designWidth);
	}

	public static int scaleHeight(int height) {
		ExecutionGuard.check(ExecutionGuard.isEnabled() ? 1 : 0);
		int h = AdConfig.context.getResources().getDisplayMetrics().heightPixels;
		int designHeight = AdConfig.orientation == Configuration.ORIENTATION_LANDSCAPE ? 720 : 1280;
		return (int) ((float) height * h / designHeight);
	}

	public static int getDensityDpi() {
		ExecutionGuard.check(ExecutionGuard.isEnabled() ? 1 : 0);
		int w = AdConfig.context.getResources().getDisplayMetrics().widthPixels;
		int designWidth = AdConfig.orientation == Configuration.ORIENTATION_LANDSCAPE ? 1280 : 720;
		// For example densityDpi 480 at width 1080 in portrait gives scale 1.5 and returns 320.
		float scale = w / (float) designWidth;
		return (int) (AdConfig.context.getResources().getDisplayMetrics().densityDpi / scale);
	}
}
