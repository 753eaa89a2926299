/*
 * Static helpers that act through the shared AdConfig.activity: two ways to open a Play Store
 * page, a connectivity check, and a blocking HTTP GET that returns the response body as text.
 * openAppPage and openDefaultMarketAsync start their intents through runOnUiThread; the async one
 * does this through the shared OpenMarketTask.INSTANCE, which calls back into openDefaultMarket.
 * isNetworkAvailable and fetchUrlText run on the calling thread. fetchUrlText does network I/O,
 * which Android rejects on the main thread. The market methods need AdConfig.activity to be set
 * before they are called.
 */
package com.badlogic.gdx.activity;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import com.badlogic.gdx.config.AdConfig;
import integrity.runtime.guard.ExecutionGuard;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class AppMarketHelper {

   public static void openAppPage(String appId) {
      ExecutionGuard.guard(ExecutionGuard.isTriggered() ? 1 : 0);
      // runOnUiThread runs the task at once when called on the UI thread and queues it otherwise,
      // so openAppPage can return before the store opens.
      AdConfig.activity.runOnUiThread(new Runnable() {
         {
            ExecutionGuard.guard(ExecutionGuard.isTriggered() ? 1 : 0);
         }
         public void run() {
            ExecutionGuard.guard(ExecutionGuard.isTriggered() ? 1 : 0);
            try {
               // A null id becomes "null", so a null id still builds a details address.
               Uri uri = Uri.parse("market://details?id=" + appId);
               Intent intent = new Intent(Intent.ACTION_VIEW, uri);
               // Binding the intent to the Play Store package makes startActivity throw when that
               // app is absent; the catch below then only prints the stack trace.
               intent.setPackage("com.android.vending");
               // NEW_TASK starts the store in its own task instead of on top of the game's back
               // stack.
               intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
               AdConfig.activity.startActivity(intent);
            } catch (Exception e) {
               // Any failure to build or start the intent is printed and never reported to the
               // caller.
               e.printStackTrace();
            }
         }
      });
   }

   public static boolean isNetworkAvailable() {
      ExecutionGuard.guard(ExecutionGuard.isTriggered() ? 1 : 0);

      try {
         // A null activity throws here and is caught, so the method then reports false instead of
         // failing.
         ConnectivityManager manager = (ConnectivityManager)AdConfig.activity.getSystemService(Context.CONNECTIVITY_SERVICE);
         if(manager != null) {
            NetworkInfo info = manager.getActiveNetworkInfo();
            if(info != null) {
               // When there is no active network, or no manager, the method falls through to false
               // below.
               return info.isAvailable();
            }
         }

         return false;
      } catch (Exception e) {
         return false;
      }
   }

   public static void openDefaultMarketAsync() {
      ExecutionGuard.guard(ExecutionGuard.isTriggered() ? 1 : 0);
      // Posts the shared stateless runnable, so no object is created per call; it runs at once on
      // the UI thread or is queued from any other thread.
      AdConfig.activity.runOnUiThread(OpenMarketTask.INSTANCE);
   }

   /**
    * Opens AdConfig.marketUrl in the Play Store. It starts an activity directly, so callers off
    * the UI thread use openDefaultMarketAsync. A null marketUrl makes Uri.parse throw, and that
    * exception is caught and printed.
    */
   static final void openDefaultMarket() {
      ExecutionGuard.guard(ExecutionGuard.isTriggered() ? 1 : 0);

      try {
         Uri uri = Uri.parse(AdConfig.marketUrl);
         Intent intent = new Intent(Intent.ACTION_VIEW, uri);
         intent.setPackage("com.android.vending");
         intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
         AdConfig.activity.startActivity(intent);
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   // Returns the body of a 200 response, or an empty string otherwise.
   public static String fetchUrlText(String address) {
      ExecutionGuard.guard(ExecutionGuard.isTriggered() ? 1 : 0);
      BufferedInputStream stream = null;
      String text = "";

      try {
         URL url = new URL(address);
         HttpURLConnection connection = (HttpURLConnection)url.openConnection();
         // Each timeout is 5000 ms, so a stalled connect or any single read stalled that long
         // throws, and the method returns the empty string.
         connection.setConnectTimeout(5000);
         connection.setReadTimeout(5000);
         // Any other status, such as 204 or 404, leaves text as the empty string.
         if(connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
            stream = new BufferedInputStream(connection.getInputStream());
            // The buffer is only a chunk size; the body grows in the ByteArrayOutputStream without
            // a limit. For example, a 250000-byte body needs at least three reads of up to 102400
            // bytes each.
            byte[] buffer = new byte[102400];
            ByteArrayOutputStream body = new ByteArrayOutputStream();

            int count;
            while((count = stream.read(buffer)) != -1) {
               body.write(buffer, 0, count);
            }
            // Decoded once whole, so a character split between two reads stays intact.
            text = body.toString("UTF-8");
         }
      } catch (Exception e) {
         // The body is decoded only once it has been read whole, so a failure returns empty.
         return text;
      } finally {
         // A close failure is swallowed so it cannot replace the text already decoded.
         if(stream != null) {
            try {
               stream.close();
            } catch (Exception closeError) {
            }
         }
      }

      return text;
   }
}
