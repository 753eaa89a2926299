/*
 * An immutable pair whose getters return exactly what was passed in, null included; the activity
 * joins the two as name, a colon, a space and message.
 */
package com.badlogic.gdx.event;

import integrity.runtime.guard.ExecutionGuard;

/**
 * An event from the game: a name and a message.
 */
public final class GameEvent {

   private final String name;
   private final String message;

   public GameEvent(String name, String message) {
      ExecutionGuard.guard(ExecutionGuard.isTriggered() ? 1 : 0);
      this.name = name;
      this.message = message;
   }

   public String getName() {
      ExecutionGuard.guard(ExecutionGuard.isTriggered() ? 1 : 0);
      return this.name;
   }

   public String getMessage() {
      ExecutionGuard.guard(ExecutionGuard.isTriggered() ? 1 : 0);
      return this.message;
   }
}
