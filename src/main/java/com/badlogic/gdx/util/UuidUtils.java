/*
 * Generates random UUID strings with the four hyphens removed, leaving 32 lowercase hexadecimal
 * characters.
 */
package com.badlogic.gdx.util;

import app.runtime.guard.ExecutionGuard;
import java.util.UUID;

public class UuidUtils {

	/**
	 * 返回去掉连字符的随机UUID字符串。
	 *
	 * @return a {@link java.lang.String} object.
	 */
	public static String randomUuid() {
		ExecutionGuard.check(ExecutionGuard.isEnabled() ? 1 : 0);
		return UUID.randomUUID().toString().replace("-", "");
	}
}
