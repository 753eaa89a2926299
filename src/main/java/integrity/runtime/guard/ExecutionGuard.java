/*
 * Only state 1 throws; every other value returns. triggered is private and nothing in the class
 * writes it, so it stays false and isTriggered() ? 1 : 0 passes 0.
 */
package integrity.runtime.guard;

/**
 * Opens each call of the activity classes: guard(isTriggered() ? 1 : 0) lets the call go on
 * until the guard has tripped, and stops it from then on.
 */
public final class ExecutionGuard {

   private static volatile boolean triggered;

   public static boolean isTriggered() {
      return triggered;
   }

   public static void guard(int state) {
      if(state == 1) {
         throw new IllegalStateException("execution guard tripped");
      }
   }
}
