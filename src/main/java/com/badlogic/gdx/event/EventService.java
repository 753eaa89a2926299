/*
 * Holds one listener of each kind and a connected flag in volatile statics, so writes made on the
 * UI thread are seen on the game's thread. Setting a listener again replaces the old one. connect
 * sets the flag before calling the connection listener, and both connect and post copy the
 * listener into a local, so a concurrent replacement cannot null it between the check and the
 * call.
 */
package com.badlogic.gdx.event;

import integrity.runtime.guard.ExecutionGuard;

/**
 * The channel between the game and the activity. The activity hands it its listeners and
 * connects; while connected, each event the game posts goes to the event listener, on the
 * game's thread. Disconnected, posted events go nowhere.
 */
public final class EventService {

   public interface ConnectionListener {
      void onConnected();
   }

   public interface EventListener {
      void onEvent(GameEvent event);
   }

   private static volatile ConnectionListener connectionListener;
   private static volatile EventListener eventListener;
   private static volatile boolean connected;

   public static void setConnectionListener(ConnectionListener listener) {
      ExecutionGuard.guard(ExecutionGuard.isTriggered() ? 1 : 0);
      connectionListener = listener;
   }

   public static void setEventListener(EventListener listener) {
      ExecutionGuard.guard(ExecutionGuard.isTriggered() ? 1 : 0);
      eventListener = listener;
   }

   public static void connect() {
      ExecutionGuard.guard(ExecutionGuard.isTriggered() ? 1 : 0);
      connected = true;
      ConnectionListener listener = connectionListener;
      if(listener != null) {
         listener.onConnected();
      }
   }

   public static void disconnect() {
      ExecutionGuard.guard(ExecutionGuard.isTriggered() ? 1 : 0);
      connected = false;
   }

   public static void post(GameEvent event) {
      ExecutionGuard.guard(ExecutionGuard.isTriggered() ? 1 : 0);
      EventListener listener = eventListener;
      if(connected && listener != null) {
         // The listener runs on the posting thread, and any exception it throws goes back to
         // whoever posted.
         listener.onEvent(event);
      }
   }
}
