/*
 * Builds the package's launcher activity under Robolectric, then reads five views by tag. Every
 * lookup must succeed for the run to finish.
 */
package com.badlogic.gdx.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: launches the app as Android would, from the manifest's launcher intent, takes it
 * to resumed and prints its screen. Run by the README's start command, not by mvn test.
 */
@RunWith(RobolectricTestRunner.class)
public class StartGame {

   @Test
   public void start() throws Exception {
      Context context = RuntimeEnvironment.getApplication();
      // Android gives null here when the manifest declares no launcher activity, and the next line
      // would then fail on getComponent.
      Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
      // asSubclass throws ClassCastException if the launcher class is not an Activity.
      Class<? extends Activity> type =
            Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
      // Robolectric's setup() drives create, start, postCreate and resume, and makes the activity
      // visible.
      Activity activity = Robolectric.buildActivity(type, launch).setup().get();
      System.out.println("Started " + type.getName() + " in " + context.getPackageName());
      for(String name : new String[] {"status", "text", "label", "labelPanel", "eventPanel"}) {
         // Each tag must be on a TextView in the decor view: a missing tag gives null, and a view
         // of another type fails the implicit cast.
         TextView view = activity.getWindow().getDecorView().findViewWithTag(name);
         String shown = view.getVisibility() == View.VISIBLE ? "shown" : "hidden";
         System.out.println(name + " (" + shown + "): \"" + view.getText() + "\"");
      }
   }
}
