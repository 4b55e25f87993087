package com.evmeria.android.common.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class StringUtils {

	/** @return true for null or "" */
	public static boolean isEmpty(String text) {
		return text == null || text.length() == 0;
	}

	/** @return the current time as yyyy-MM-dd HH:mm:ss */
	public static String currentTime() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
	}
}
