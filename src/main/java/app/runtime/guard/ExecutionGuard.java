/*
 * Forwards isEnabled to the integrity guard's isTriggered and check to its guard, so both behave
 * exactly as those do.
 */
package app.runtime.guard;

/**
 * The guard of the util classes, under the names they call; the guard itself is
 * integrity.runtime.guard.ExecutionGuard.
 */
public final class ExecutionGuard {

	public static boolean isEnabled() {
		return integrity.runtime.guard.ExecutionGuard.isTriggered();
	}

	public static void check(int state) {
		integrity.runtime.guard.ExecutionGuard.guard(state);
	}
}
