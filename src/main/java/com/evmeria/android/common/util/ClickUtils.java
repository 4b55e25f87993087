package com.evmeria.android.common.util;

import android.os.SystemClock;

public final class ClickUtils {
	private static long lastClickTime;

	/**
	 * True when called again within 500 ms of the last accepted click.
	 */
	public static boolean isFastDoubleClick() {
		long time = SystemClock.elapsedRealtime();
		if (lastClickTime != 0 && time - lastClickTime < 500) {
			return true;
		}
		lastClickTime = time;
		return false;
	}
}
