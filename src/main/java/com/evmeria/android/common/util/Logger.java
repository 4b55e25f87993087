/*
 * Forwards info and error messages to Android's Log under the caller's tag.
 */
package com.evmeria.android.common.util;

import android.util.Log;

public final class Logger {

	public static void info(String tag, String msg) {
		Log.i(tag, msg);
	}

	public static void error(String tag, String msg) {
		Log.e(tag, msg);
	}
}
