package com.evmeria.android.common.net;

/**
 * The system property hanzi.api.base (e.g. http://127.0.0.1:8080), when set, takes the place of
 * the scheme and host of every backend URL; unset, the code's own URLs stay.
 */
public final class ApiBase {

	public static String url(String url) {
		String base = System.getProperty("hanzi.api.base");
		if (base == null || base.length() == 0) {
			return url;
		}
		return base + url.substring(url.indexOf('/', url.indexOf("//") + 2));
	}
}
