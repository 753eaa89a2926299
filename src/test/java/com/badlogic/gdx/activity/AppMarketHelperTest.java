/*
 * Exercises AppMarketHelper and openUrl under Robolectric. Market pages must come out as view
 * intents for the Play Store package with the new-task flag. openUrl, called from a plain thread,
 * must end in a chooser once the main looper runs. fetchUrlText is checked against a local HTTP
 * server for a 200 body, a 404, and a body whose bytes arrive split across a pause.
 */
package com.badlogic.gdx.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class AppMarketHelperTest {

   private static void assertMarketIntent(String address, Intent intent) {
      assertEquals(Intent.ACTION_VIEW, intent.getAction());
      assertEquals(address, intent.getDataString());
      assertEquals("com.android.vending", intent.getPackage());
      // Tests only the new-task bit, so other flags may also be set.
      assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
   }

   @Test
   public void marketPagesOpenInThePlayStore() {
      // setup gives a live activity whose shadow records each started intent in order.
      ShadowActivity activity = shadowOf(Robolectric.buildActivity(CooYoUnityGameActivity.class).setup().get());
      AppMarketHelper.openAppPage("com.example.puzzle");
      assertMarketIntent("market://details?id=com.example.puzzle", activity.getNextStartedActivity());
      // An empty package id passes straight through, giving an address that ends at id=.
      AppMarketHelper.openAppPage("");
      assertMarketIntent("market://details?id=", activity.getNextStartedActivity());
      AppMarketHelper.openDefaultMarketAsync();
      // The default market page uses the app's own package, com.badlogic.gdx under test.
      assertMarketIntent("market://details?id=com.badlogic.gdx", activity.getNextStartedActivity());
   }

   @Test
   public void openUrlStartsAChooserWithTheTitle() throws Exception {
      CooYoUnityGameActivity activity = Robolectric.buildActivity(CooYoUnityGameActivity.class).setup().get();
      // A non-UI thread takes the posting path; join and then idle make the posted task run before
      // the checks.
      Thread game = new Thread(() -> activity.openUrl("Open with", "https://example.com/news"));
      game.start();
      game.join();
      shadowOf(Looper.getMainLooper()).idle();
      Intent chooser = shadowOf(activity).getNextStartedActivity();
      assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
      assertEquals("Open with", chooser.getStringExtra(Intent.EXTRA_TITLE));
      Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
      assertEquals(Intent.ACTION_VIEW, view.getAction());
      assertEquals("https://example.com/news", view.getDataString());
   }

   @Test
   public void fetchUrlTextGivesTheBodyOfA200Only() throws Exception {
      // Port 0 asks for any free port, which is read back from getAddress.
      HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
      server.createContext("/", exchange -> {
         boolean found = exchange.getRequestURI().getPath().equals("/news");
         // Every path but /news answers 404 with a body, so the empty result for /missing shows
         // that a non-200 body is dropped.
         byte[] body = (found ? "level 4 is out" : "not here").getBytes(StandardCharsets.UTF_8);
         exchange.sendResponseHeaders(found ? 200 : 404, body.length);
         exchange.getResponseBody().write(body);
         exchange.close();
      });
      server.createContext("/cafe", exchange -> {
         byte[] body = "café".getBytes(StandardCharsets.UTF_8);
         exchange.sendResponseHeaders(200, body.length);
         // café is five UTF-8 bytes, and the é is two of them. Writing four, pausing, then writing
         // the last splits the é across two writes, so the result is right only if the bytes are
         // collected before decoding.
         exchange.getResponseBody().write(body, 0, 4);
         exchange.getResponseBody().flush();
         try {
            Thread.sleep(300);
         } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
         }
         exchange.getResponseBody().write(body, 4, 1);
         exchange.close();
      });
      server.start();
      try {
         String base = "http://127.0.0.1:" + server.getAddress().getPort();
         assertEquals("level 4 is out", AppMarketHelper.fetchUrlText(base + "/news"));
         assertEquals("", AppMarketHelper.fetchUrlText(base + "/missing"));
         assertEquals("café", AppMarketHelper.fetchUrlText(base + "/cafe"));
      } finally {
         // stop(0) closes the server at once, even when a check has failed.
         server.stop(0);
      }
   }
}
