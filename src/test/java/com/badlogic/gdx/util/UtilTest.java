/*
 * Checks that UuidUtils yields 32 lowercase hex characters and that ExecutionGuard.check lets 0
 * pass but throws IllegalStateException for 1.
 */
package com.badlogic.gdx.util;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import app.runtime.guard.ExecutionGuard;
import org.junit.Test;

public class UtilTest {

   @Test
   public void randomUuidGivesThirtyTwoHexCharactersEachTime() {
      String first = UuidUtils.randomUuid();
      assertTrue(first, first.matches("[0-9a-f]{32}"));
      // Two calls must differ.
      assertNotEquals(first, UuidUtils.randomUuid());
   }

   @Test
   public void theGuardStopsACallGivenOne() {
      ExecutionGuard.check(0);
      assertThrows(IllegalStateException.class, () -> ExecutionGuard.check(1));
   }
}
