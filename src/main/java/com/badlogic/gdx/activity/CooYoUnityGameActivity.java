/*
 * Builds one FrameLayout screen of tagged TextViews and offers the game calls to change them, show
 * toasts and dialogs, open links and send analytics. Each lifecycle callback calls super and then
 * hands a task to runOnUiThread, which runs it at once because callbacks arrive on the UI thread;
 * the handle methods hold the per-callback work. The public game calls share one pattern:
 * postedToUiThread either queues a task for the UI thread or returns false so the method does the
 * work in place. Views are found by tag through textView, so handleCreate must have built the
 * screen first, and the static calls reach the activity only through AdConfig.activity, which
 * handleCreate sets.
 */
package com.badlogic.gdx.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;
import com.badlogic.gdx.config.AdConfig;
import com.badlogic.gdx.event.EventService;
import com.badlogic.gdx.event.GameEvent;
import com.badlogic.gdx.util.DisplayUtils;
import com.umeng.analytics.MobclickAgent;
import integrity.runtime.guard.ExecutionGuard;

import java.util.HashMap;
import java.util.Map;

/**
 * The game's launcher activity. The game calls its public methods from its own thread; each of
 * them posts its task to the UI thread and does its work there.
 */
public class CooYoUnityGameActivity extends Activity {

   /**
    * Serves both as the status view's tag and as the preference key under which handleSave stores
    * the status and handleUpdate reads it back.
    */
   private static final String STATUS_KEY = "status";

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      ExecutionGuard.guard(ExecutionGuard.isTriggered() ? 1 : 0);
      super.onCreate(savedInstanceState);
      runOnUiThread(new OnCreateTask(this));
   }

   @Override
   protected void onPostCreate(Bundle savedInstanceState) {
      ExecutionGuard.guard(ExecutionGuard.isTriggered() ? 1 : 0);
      super.onPostCreate(savedInstanceState);
      runOnUiThread(new OnUpdateTask(this));
   }

   @Override
   protected void onStart() {
      ExecutionGuard.guard(ExecutionGuard.isTriggered() ? 1 : 0);
      super.onStart();
      runOnUiThread(new OnStartTask(this));
   }

   @Override
   protected void onRestart() {
      ExecutionGuard.guard(ExecutionGuard.isTriggered() ? 1 : 0);
      super.onRestart();
      runOnUiThread(new OnRefreshTask(this));
   }

   @Override
   protected void onResume() {
      ExecutionGuard.guard(ExecutionGuard.isTriggered() ? 1 : 0);
      super.onResume();
      runOnUiThread(new OnResumeTask(this));
   }

   @Override
   public void onWindowFocusChanged(boolean hasFocus) {
      ExecutionGuard.guard(ExecutionGuard.isTriggered() ? 1 : 0);
      super.onWindowFocusChanged(hasFocus);
      // Only a gain of focus reapplies the full-screen flags; a loss of focus does nothing.
      if(hasFocus) {
         runOnUiThread(new OnLayoutTask(this));
      }
   }

   @Override
   protected void onPause() {
      ExecutionGuard.guard(ExecutionGuard.isTriggered() ? 1 : 0);
      super.onPause();
      runOnUiThread(new OnPauseTask(this));
   }

   @Override
   protected void onSaveInstanceState(Bundle outState) {
      ExecutionGuard.guard(ExecutionGuard.isTriggered() ? 1 : 0);
      super.onSaveInstanceState(outState);
      runOnUiThread(new OnSaveTask(this));
   }

   @Override
   protected void onStop() {
      ExecutionGuard.guard(ExecutionGuard.isTriggered() ? 1 : 0);
      super.onStop();
      runOnUiThread(new OnStopTask(this));
   }

   @Override
   protected void onDestroy() {
      ExecutionGuard.guard(ExecutionGuard.isTriggered() ? 1 : 0);
      super.onDestroy();
      runOnUiThread(new OnDestroyTask(this));
   }

   @Override
   public void onConfigurationChanged(Configuration newConfig) {
      ExecutionGuard.guard(ExecutionGuard.isTriggered() ? 1 : 0);
      super.onConfigurationChanged(newConfig);
      runOnUiThread(new OnConfigTask(this));
   }

   @Override
   public void onLowMemory() {
      ExecutionGuard.guard(ExecutionGuard.isTriggered() ? 1 : 0);
      super.onLowMemory();
      runOnUiThread(new OnCleanupTask(this));
   }

   /**
    * Publishes this activity into AdConfig for the static calls, builds the screen, then registers
    * the listeners. Events reach the listener only after EventService.connect, which comes with
    * onStart, so no event can arrive before the panels exist.
    */
   void handleCreate() {
      ExecutionGuard.guard(ExecutionGuard.isTriggered() ? 1 : 0);
      AdConfig.activity = this;
      AdConfig.context = getApplicationContext();
      AdConfig.orientation = getResources().getConfiguration().orientation;
      AdConfig.marketUrl = "market://details?id=" + getPackageName();
      FrameLayout screen = new FrameLayout(this);
      screen.setBackgroundColor(Color.BLACK);
      // Each view's tag is its name, which textView later looks up; the five tags must stay
      // distinct, or findViewWithTag returns only one of them.
      addText(screen, "status", Gravity.TOP | Gravity.CENTER_HORIZONTAL, Color.TRANSPARENT);
      addText(screen, "text", Gravity.CENTER, Color.TRANSPARENT);
      addText(screen, "label", Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, Color.TRANSPARENT);
      // The panels stay hidden until shown: navy for labels, dark green for events.
      addText(screen, "labelPanel", Gravity.CENTER, Color.rgb(26, 35, 126)).setVisibility(View.GONE);
      addText(screen, "eventPanel", Gravity.CENTER, Color.rgb(27, 94, 32)).setVisibility(View.GONE);
      // Until this runs the decor view holds none of the tagged views, so textView would return
      // null.
      setContentView(screen);
      // connect calls this listener at once, on the thread that connects.
      EventService.setConnectionListener(new ConnectionCallback(this));
      EventService.setEventListener(new CooYoUnityGameActivity$5(this));
   }

   /**
    * Adds a wrap-content TextView with white text and 16-pixel padding, placed by the given
    * gravity, and returns it so the caller can hide it.
    */
   private TextView addText(FrameLayout screen, String name, int gravity, int background) {
      ExecutionGuard.guard(ExecutionGuard.isTriggered() ? 1 : 0);
      TextView view = new TextView(this);
      view.setTag(name);
      view.setTextColor(Color.WHITE);
      view.setBackgroundColor(background);
      view.setPadding(16, 16, 16, 16);
      FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
      params.gravity = gravity;
      screen.addView(view, params);
      return view;
   }

   void handleUpdate() {
      ExecutionGuard.guard(ExecutionGuard.isTriggered() ? 1 : 0);
      // The value comes from this activity's private preferences, which handleSave fills; on a
      // first start the empty default leaves the status blank. In the tests, "level 3" saved by
      // one instance shows up in the next.
      textView(STATUS_KEY).setText(getPreferences(MODE_PRIVATE).getString(STATUS_KEY, ""));
   }

   void handleStart() {
      ExecutionGuard.guard(ExecutionGuard.isTriggered() ? 1 : 0);
      EventService.connect();
   }

   void handleRefresh() {
      ExecutionGuard.guard(ExecutionGuard.isTriggered() ? 1 : 0);
      checkNetwork();
   }

   void handleResume() {
      ExecutionGuard.guard(ExecutionGuard.isTriggered() ? 1 : 0);
      MobclickAgent.onResume(this);
   }

   void handleLayout() {
      ExecutionGuard.guard(ExecutionGuard.isTriggered() ? 1 : 0);
      // Immersive full screen: the system bars stay hidden until swiped in.
      getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
   }

   void handlePause() {
      ExecutionGuard.guard(ExecutionGuard.isTriggered() ? 1 : 0);
      MobclickAgent.onPause(this);
   }

   void handleSave() {
      ExecutionGuard.guard(ExecutionGuard.isTriggered() ? 1 : 0);
      // Reads the text back from the view rather than from a field, so whatever setStatus last
      // wrote is what survives.
      String status = textView(STATUS_KEY).getText().toString();
      // apply updates the in-memory preferences at once and writes to disk later, so a new
      // instance sees the value right away.
      getPreferences(MODE_PRIVATE).edit().putString(STATUS_KEY, status).apply();
   }

   void handleStop() {
      ExecutionGuard.guard(ExecutionGuard.isTriggered() ? 1 : 0);
      // Once disconnected, EventService.post drops events, so the panels keep the last event
      // shown.
      EventService.disconnect();
   }

   void handleDestroy() {
      ExecutionGuard.guard(ExecutionGuard.isTriggered() ? 1 : 0);
      ProfileSignOffTask.INSTANCE.run();
   }

   void handleConfig() {
      ExecutionGuard.guard(ExecutionGuard.isTriggered() ? 1 : 0);
      // Keeps the orientation in step with rotations; after a turn to landscape it becomes 2.
      AdConfig.orientation = getResources().getConfiguration().orientation;
   }

   void handleCleanup() {
      ExecutionGuard.guard(ExecutionGuard.isTriggered() ? 1 : 0);
      // Only the two panels are cleared; status, text and label keep their contents. A hidden,
      // empty panel shows nothing until showPanel sets both text and visibility again.
      for(String name : new String[] {"labelPanel", "eventPanel"}) {
         TextView panel = textView(name);
         panel.setVisibility(View.GONE);
         panel.setText("");
      }
   }

   void handleConnection() {
      ExecutionGuard.guard(ExecutionGuard.isTriggered() ? 1 : 0);
      checkNetwork();
   }

   // Off the UI thread, posts the task there through the activity and returns true; on it,
   // returns false so that the caller does its work.
   private static boolean postedToUiThread(Activity activity, Runnable task) {
      ExecutionGuard.guard(ExecutionGuard.isTriggered() ? 1 : 0);
      // Comparing loopers tells the UI thread apart; a thread with no looper gets null from
      // myLooper and so counts as off the UI thread.
      if(Looper.myLooper() == Looper.getMainLooper()) {
         return false;
      }
      // activity must not be null here; for the static callers it is AdConfig.activity, which
      // stays null until handleCreate has run.
      activity.runOnUiThread(task);
      return true;
   }

   private TextView textView(String name) {
      ExecutionGuard.guard(ExecutionGuard.isTriggered() ? 1 : 0);
      // findViewWithTag searches the whole decor tree and returns null for an unknown tag. Every
      // caller except setSize and setBounds uses the result directly, so those callers need one of
      // the five tags.
      return (TextView)getWindow().getDecorView().findViewWithTag(name);
   }

   public void checkNetwork() {
      ExecutionGuard.guard(ExecutionGuard.isTriggered() ? 1 : 0);
      if(postedToUiThread(this, new NetworkCheckTask(this))) {
         return;
      }
      // When a network is present nothing is shown; only its absence raises the notice.
      if(!AppMarketHelper.isNetworkAvailable()) {
         showNotice("No network connection.");
      }
   }

   public void setStatus(String text) {
      ExecutionGuard.guard(ExecutionGuard.isTriggered() ? 1 : 0);
      if(!postedToUiThread(this, new SetStatusTask(this, text))) {
         textView(STATUS_KEY).setText(text);
      }
   }

   public void showText(String text) {
      ExecutionGuard.guard(ExecutionGuard.isTriggered() ? 1 : 0);
      if(!postedToUiThread(this, new ShowTextTask(this, text))) {
         textView("text").setText(text);
      }
   }

   public static void showLabel(String text) {
      ExecutionGuard.guard(ExecutionGuard.isTriggered() ? 1 : 0);
      // Being static it has no this, so it needs the cast, and AdConfig.activity must be a
      // CooYoUnityGameActivity.
      if(!postedToUiThread(AdConfig.activity, new ShowLabelTask(text))) {
         ((CooYoUnityGameActivity)AdConfig.activity).textView("label").setText(text);
      }
   }

   public void showLabelPanel(String text) {
      ExecutionGuard.guard(ExecutionGuard.isTriggered() ? 1 : 0);
      if(!postedToUiThread(this, new ShowLabelPanelTask(this, text))) {
         showPanel("labelPanel", text);
      }
   }

   public void showEventPanel(GameEvent event) {
      ExecutionGuard.guard(ExecutionGuard.isTriggered() ? 1 : 0);
      if(!postedToUiThread(this, new ShowEventPanelTask(this, event))) {
         // For an event named "boss" with the message "appears" the panel reads "boss: appears".
         showPanel("eventPanel", event.getName() + ": " + event.getMessage());
      }
   }

   private void showPanel(String name, String text) {
      ExecutionGuard.guard(ExecutionGuard.isTriggered() ? 1 : 0);
      TextView panel = textView(name);
      // Sets the text before making the panel visible, so the panel never appears showing its
      // previous text.
      panel.setText(text);
      panel.setVisibility(View.VISIBLE);
   }

   public void showToast(String text) {
      ExecutionGuard.guard(ExecutionGuard.isTriggered() ? 1 : 0);
      if(!postedToUiThread(this, new ShowToastTask(this, text))) {
         Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
      }
   }

   // The duration is the toast's length: 0 is Toast.LENGTH_SHORT, 1 Toast.LENGTH_LONG.
   public void showMessage(int duration, String message) {
      ExecutionGuard.guard(ExecutionGuard.isTriggered() ? 1 : 0);
      if(!postedToUiThread(this, new ShowMessageTask(this, duration, message))) {
         // The duration goes straight to the toast, so values other than the two toast constants
         // are not mapped.
         Toast.makeText(this, message, duration).show();
      }
   }

   public static void showNotice(String text) {
      ExecutionGuard.guard(ExecutionGuard.isTriggered() ? 1 : 0);
      if(!postedToUiThread(AdConfig.activity, new ShowNoticeTask(text))) {
         // AdConfig.activity is the dialog's context, and the single OK button only closes the
         // dialog, leaving the game running, as the tests check.
         new AlertDialog.Builder(AdConfig.activity).setMessage(text)
               .setPositiveButton(android.R.string.ok, DialogNoOpListener.INSTANCE).show();
      }
   }

   // The button texts are string resources.
   public void showDialogMessage(int positiveText, int negativeText, String message) {
      ExecutionGuard.guard(ExecutionGuard.isTriggered() ? 1 : 0);
      if(!postedToUiThread(this, new ShowDialogTask(this, positiveText, negativeText, message))) {
         // In the tests the negative button only closes the dialog, and the positive one finishes
         // the activity.
         new AlertDialog.Builder(this).setMessage(message)
               .setPositiveButton(positiveText, new DialogButtonListener(this))
               .setNegativeButton(negativeText, DialogNoOpListener.INSTANCE).show();
      }
   }

   // The dialog's positive answer ends the game.
   void onDialogButtonClick(DialogInterface dialog, int which) {
      ExecutionGuard.guard(ExecutionGuard.isTriggered() ? 1 : 0);
      // Ignores both which button was pressed and the dialog; any call ends the activity.
      finish();
   }

   static void onNoOpDialogClick(DialogInterface dialog, int which) {
      ExecutionGuard.guard(ExecutionGuard.isTriggered() ? 1 : 0);
      dialog.dismiss();
   }

   // Sizes and places are in design pixels, which DisplayUtils turns into screen pixels; a name
   // that no view carries changes nothing.
   public void setSize(String name, int width, int height) {
      ExecutionGuard.guard(ExecutionGuard.isTriggered() ? 1 : 0);
      // A posted call and an unknown tag both leave view null, and the same early return covers
      // both. In the tests, on a 1080 x 1920 screen, 360 x 640 becomes 540 x 960, and in landscape
      // 640 x 360 becomes 960 x 540.
      View view = postedToUiThread(this, new SetSizeTask(this, name, width, height)) ? null
            : textView(name);
      if(view == null) {
         return;
      }
      // The cast holds because addText gave every tagged view FrameLayout.LayoutParams.
      FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)view.getLayoutParams();
      params.width = DisplayUtils.scaleWidth(width);
      params.height = DisplayUtils.scaleHeight(height);
      view.setLayoutParams(params);
   }

   public void setBounds(String name, int x, int y) {
      ExecutionGuard.guard(ExecutionGuard.isTriggered() ? 1 : 0);
      View view = postedToUiThread(this, new SetBoundsTask(this, name, x, y)) ? null
            : textView(name);
      if(view == null) {
         return;
      }
      FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)view.getLayoutParams();
      // Gravity is reset to top-left so that the margins count from the screen's top-left corner;
      // the view's earlier gravity is lost. In the tests, 72, 128 becomes margins of 108 and 192.
      params.gravity = Gravity.TOP | Gravity.LEFT;
      params.leftMargin = DisplayUtils.scaleWidth(x);
      params.topMargin = DisplayUtils.scaleHeight(y);
      view.setLayoutParams(params);
   }

   // Pairs each of the comma-separated keys with the text of the value in the same place.
   private static Map<String, String> eventValues(String keys, Object... values) {
      ExecutionGuard.guard(ExecutionGuard.isTriggered() ? 1 : 0);
      Map<String, String> map = new HashMap<String, String>();
      // Keys beyond the number of values are ignored, but values must not outnumber keys or
      // names[i] throws ArrayIndexOutOfBoundsException. A repeated key keeps its last value.
      // ("count,value", 2, 1.5) gives {count=2, value=1.5}.
      String[] names = keys.split(",");
      for(int i = 0; i < values.length; i++) {
         map.put(names[i], String.valueOf(values[i]));
      }
      return map;
   }

   public static void report(String name, int count, double value) {
      ExecutionGuard.guard(ExecutionGuard.isTriggered() ? 1 : 0);
      if(!postedToUiThread(AdConfig.activity, new ReportTask(name, count, value))) {
         // The cast truncates toward zero, so 9.7 is sent as 9; count goes only into the map, as
         // text.
         MobclickAgent.onEventValue(AdConfig.context, name, eventValues("count", count), (int)value);
      }
   }

   public static void reportEvent(String name, int count, double value) {
      ExecutionGuard.guard(ExecutionGuard.isTriggered() ? 1 : 0);
      if(!postedToUiThread(AdConfig.activity, new ReportEventTask(name, count, value))) {
         // value goes as text from String.valueOf, so 1.5 becomes "1.5" and 4.0 stays "4.0".
         MobclickAgent.onEvent(AdConfig.context, name, eventValues("count,value", count, value));
      }
   }

   public static void reportDetail(String name, int count, double value, int extra) {
      ExecutionGuard.guard(ExecutionGuard.isTriggered() ? 1 : 0);
      if(!postedToUiThread(AdConfig.activity, new ReportDetailTask(name, count, value, extra))) {
         MobclickAgent.onEvent(AdConfig.context, name, eventValues("count,value,extra", count, value, extra));
      }
   }

   public void sendEvent(String key, Map values) {
      ExecutionGuard.guard(ExecutionGuard.isTriggered() ? 1 : 0);
      if(!postedToUiThread(this, new SendEventTask(this, key, values))) {
         // The caller's map goes through as it is, with no conversion to strings.
         MobclickAgent.onEvent(this, key, values);
      }
   }

   public static void setFlag(int value) {
      ExecutionGuard.guard(ExecutionGuard.isTriggered() ? 1 : 0);
      if(!postedToUiThread(AdConfig.activity, new SetFlagTask(value))) {
         // The event id is fixed as "flag"; setRange and setValue likewise use "range" and
         // "value".
         MobclickAgent.onEvent(AdConfig.context, "flag", eventValues("value", value));
      }
   }

   public static void setRange(double first, double second) {
      ExecutionGuard.guard(ExecutionGuard.isTriggered() ? 1 : 0);
      if(!postedToUiThread(AdConfig.activity, new SetRangeTask(first, second))) {
         MobclickAgent.onEvent(AdConfig.context, "range", eventValues("first,second", first, second));
      }
   }

   public static void setValue(double value, int count) {
      ExecutionGuard.guard(ExecutionGuard.isTriggered() ? 1 : 0);
      if(!postedToUiThread(AdConfig.activity, new SetValueTask(value, count))) {
         MobclickAgent.onEvent(AdConfig.context, "value", eventValues("value,count", value, count));
      }
   }

   public static void logText(String text) {
      ExecutionGuard.guard(ExecutionGuard.isTriggered() ? 1 : 0);
      if(!postedToUiThread(AdConfig.activity, new LogTask(text))) {
         // The log tag is the simple class name, CooYoUnityGameActivity.
         Log.i(CooYoUnityGameActivity.class.getSimpleName(), text);
      }
   }

   public void openUrl(String title, String url) {
      ExecutionGuard.guard(ExecutionGuard.isTriggered() ? 1 : 0);
      if(!postedToUiThread(this, new OpenUrlTask(this, title, url))) {
         Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
         // The chooser wraps the view intent and is titled with title, so the user picks the app
         // that opens the url.
         startActivity(Intent.createChooser(view, title));
      }
   }
}
