/*
 * Drives the activity under Robolectric as the game would: calls come from a separate thread, then
 * the main looper is drained so posted tasks run before the checks. Covers the status kept across
 * instances, text and panel updates, both dialog buttons, event delivery until stop, the
 * no-network notice, design-pixel sizing in both orientations, and the analytics calls, read back
 * from the log tag MobclickAgent.
 */
package com.badlogic.gdx.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;
import com.badlogic.gdx.config.AdConfig;
import com.badlogic.gdx.event.EventService;
import com.badlogic.gdx.event.GameEvent;
import com.badlogic.gdx.util.DisplayUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CooYoUnityGameActivityTest {

   /**
    * JUnit makes a new instance for each test, so every test gets a fresh controller.
    */
   private final ActivityController<CooYoUnityGameActivity> controller =
         Robolectric.buildActivity(CooYoUnityGameActivity.class);

   // Calls as the game does, from a thread of its own, then runs what reached the UI thread.
   private static void fromGame(Runnable calls) throws InterruptedException {
      Thread game = new Thread(calls);
      game.start();
      // Joining first ensures every post has been made before idle drains the queue.
      game.join();
      shadowOf(Looper.getMainLooper()).idle();
   }

   private static TextView view(CooYoUnityGameActivity activity, String name) {
      return activity.getWindow().getDecorView().findViewWithTag(name);
   }

   @Test
   public void startRunsTheLifecycleAndKeepsTheStatus() throws Exception {
      CooYoUnityGameActivity activity = controller.setup().get();
      assertSame(activity, AdConfig.activity);
      assertEquals("market://details?id=com.badlogic.gdx", AdConfig.marketUrl);
      // Delivery works here because onStart connected the service and handleCreate registered the
      // listener.
      fromGame(() -> EventService.post(new GameEvent("service", "connected")));
      assertEquals("service: connected", view(activity, "eventPanel").getText().toString());
      // Called on the test's own thread, which is the UI thread, so setStatus writes at once
      // without posting.
      activity.setStatus("level 3");
      // The save step stores the status in preferences, and the next instance reads it back.
      controller.pause().saveInstanceState(new Bundle()).stop().destroy();

      CooYoUnityGameActivity next = Robolectric.buildActivity(CooYoUnityGameActivity.class).setup().get();
      assertEquals("level 3", view(next, "status").getText().toString());
   }

   @Test
   public void gameCallsReachTheScreen() throws Exception {
      CooYoUnityGameActivity activity = controller.setup().get();
      assertEquals(View.GONE, view(activity, "labelPanel").getVisibility());
      fromGame(() -> {
         activity.showText("hello");
         activity.setStatus("ready");
         CooYoUnityGameActivity.showLabel("score 10");
         activity.showLabelPanel("paused");
         activity.showToast("saved");
      });
      assertEquals("hello", view(activity, "text").getText().toString());
      assertEquals("ready", view(activity, "status").getText().toString());
      assertEquals("score 10", view(activity, "label").getText().toString());
      assertEquals("paused", view(activity, "labelPanel").getText().toString());
      assertEquals(View.VISIBLE, view(activity, "labelPanel").getVisibility());
      assertEquals("saved", ShadowToast.getTextOfLatestToast());

      // Toast.LENGTH_LONG is passed as the duration and comes out unchanged.
      fromGame(() -> activity.showMessage(Toast.LENGTH_LONG, "level up"));
      assertEquals("level up", ShadowToast.getTextOfLatestToast());
      assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());

      // Called directly on the UI thread, so the cleanup happens without idling.
      controller.get().onLowMemory();
      assertEquals(View.GONE, view(activity, "labelPanel").getVisibility());
      assertEquals("", view(activity, "labelPanel").getText().toString());
   }

   @Test
   public void dialogNegativeOnlyClosesPositiveEndsTheGame() throws Exception {
      CooYoUnityGameActivity activity = controller.setup().get();
      fromGame(() -> activity.showDialogMessage(android.R.string.yes, android.R.string.no, "Quit?"));
      AlertDialog dialog = (AlertDialog)ShadowAlertDialog.getLatestAlertDialog();
      assertEquals("Quit?", shadowOf(dialog).getMessage().toString());
      dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
      shadowOf(Looper.getMainLooper()).idle();
      assertFalse(dialog.isShowing());
      assertFalse(activity.isFinishing());

      fromGame(() -> activity.showDialogMessage(android.R.string.yes, android.R.string.no, "Quit?"));
      ((AlertDialog)ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
      shadowOf(Looper.getMainLooper()).idle();
      assertTrue(activity.isFinishing());
   }

   @Test
   public void eventsShowOneAfterAnotherUntilStopped() throws Exception {
      CooYoUnityGameActivity activity = controller.setup().get();
      TextView panel = view(activity, "eventPanel");
      fromGame(() -> EventService.post(new GameEvent("boss", "appears")));
      assertEquals("boss: appears", panel.getText().toString());
      assertEquals(View.VISIBLE, panel.getVisibility());
      fromGame(() -> EventService.post(new GameEvent("boss", "defeated")));
      assertEquals("boss: defeated", panel.getText().toString());

      controller.pause().stop();
      fromGame(() -> EventService.post(new GameEvent("late", "ignored")));
      // After stop the service is disconnected, so the late event is dropped and the panel keeps
      // "boss: defeated".
      assertEquals("boss: defeated", panel.getText().toString());
   }

   @Test
   public void startWithoutNetworkShowsTheNotice() {
      ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
      // With no active network, setup's start leads to the notice.
      shadowOf(manager).setActiveNetworkInfo(null);
      controller.setup();
      AlertDialog notice = (AlertDialog)ShadowAlertDialog.getLatestAlertDialog();
      assertEquals("No network connection.", shadowOf(notice).getMessage().toString());
      // The OK button closes the notice and leaves the activity running.
      notice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
      shadowOf(Looper.getMainLooper()).idle();
      assertFalse(notice.isShowing());
      assertFalse(controller.get().isFinishing());
   }

   @Test
   public void startWithNetworkShowsNoNotice() {
      controller.setup();
      // Robolectric's default connectivity reports a network, so no dialog is ever created.
      assertNull(ShadowAlertDialog.getLatestAlertDialog());
   }

   @Test
   @Config(qualifiers = "w360dp-h640dp-xxhdpi")
   public void viewsTakeDesignPixelsInBothOrientations() throws Exception {
      CooYoUnityGameActivity activity = controller.setup().get();
      assertEquals(new Point(1080, 1920), DisplayUtils.getScreenSize(activity));
      assertEquals(320, DisplayUtils.getDensityDpi());
      fromGame(() -> {
         activity.setSize("text", 360, 640);
         activity.setBounds("text", 72, 128);
         // Unknown tags change nothing and throw nothing.
         activity.setSize("missing", 1, 1);
         activity.setBounds("missing", 1, 1);
      });
      FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)view(activity, "text").getLayoutParams();
      // 360 x 640 design pixels become 540 x 960, and 72, 128 becomes 108, 192: a factor of 1.5 on
      // both axes.
      assertEquals(540, params.width);
      assertEquals(960, params.height);
      assertEquals(108, params.leftMargin);
      assertEquals(192, params.topMargin);

      RuntimeEnvironment.setQualifiers("+land");
      // The configuration change runs handleConfig, which stores the new orientation, 2, in
      // AdConfig.
      controller.configurationChange();
      assertEquals(2, AdConfig.orientation);
      fromGame(() -> activity.setSize("text", 640, 360));
      // params is the same object the view still holds, because setSize writes back the object it
      // read, so it shows the new size.
      assertEquals(960, params.width);
      assertEquals(540, params.height);
   }

   /**
    * Collects just the message texts logged under a tag, in order.
    */
   private static List<String> logged(String tag) {
      List<String> messages = new ArrayList<String>();
      for(ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
         messages.add(item.msg);
      }
      return messages;
   }

   private static String map(String... pairs) {
      Map<String, String> map = new HashMap<String, String>();
      for(int i = 0; i < pairs.length; i += 2) {
         map.put(pairs[i], pairs[i + 1]);
      }
      // Both this and eventValues use a HashMap with the same keys, so their toString orders
      // match.
      return map.toString();
   }

   @Test
   public void analyticsCallsReachTheStandIn() throws Exception {
      CooYoUnityGameActivity activity = controller.setup().get();
      Map<String, String> values = new HashMap<String, String>();
      values.put("stage", "2");
      fromGame(() -> {
         CooYoUnityGameActivity.report("coins", 3, 9.7);
         CooYoUnityGameActivity.reportEvent("kill", 2, 1.5);
         CooYoUnityGameActivity.reportDetail("buy", 1, 4.0, 7);
         activity.sendEvent("open", values);
         CooYoUnityGameActivity.setFlag(1);
         CooYoUnityGameActivity.setRange(0.5, 2.5);
         CooYoUnityGameActivity.setValue(3.5, 4);
         CooYoUnityGameActivity.logText("hello");
      });
      controller.pause().stop().destroy();
      List<String> logged = logged("MobclickAgent");
      assertTrue(logged.contains("onResume " + CooYoUnityGameActivity.class.getName()));
      // 9.7 shows up as 9 because report truncates the value.
      assertTrue(logged.contains("onEventValue coins " + map("count", "3") + " 9"));
      assertTrue(logged.contains("onEvent kill " + map("count", "2", "value", "1.5")));
      assertTrue(logged.contains("onEvent buy " + map("count", "1", "value", "4.0", "extra", "7")));
      assertTrue(logged.contains("onEvent open " + map("stage", "2")));
      assertTrue(logged.contains("onEvent flag " + map("value", "1")));
      assertTrue(logged.contains("onEvent range " + map("first", "0.5", "second", "2.5")));
      assertTrue(logged.contains("onEvent value " + map("value", "3.5", "count", "4")));
      assertTrue(logged.contains("onPause " + CooYoUnityGameActivity.class.getName()));
      // Destroy's profile sign-off must be the last line logged under MobclickAgent.
      assertEquals("onProfileSignOff", logged.get(logged.size() - 1));
      // logText must log under the simple class name exactly once.
      assertEquals(List.of("hello"), logged("CooYoUnityGameActivity"));
   }
}
