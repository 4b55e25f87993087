/*
 * Stops a request before it is sent by throwing when AppHttpClient.forbidHttp yields true; a null
 * or false value lets the request proceed.
 */
package com.evmeria.android.core;

import org.apache.http.HttpRequest;
import org.apache.http.HttpRequestInterceptor;
import org.apache.http.protocol.HttpContext;

final class NoHttpInterceptor implements HttpRequestInterceptor {
	public final void process(HttpRequest request, HttpContext context) {
		if ((AppHttpClient.forbidHttp.get() == null) || (!((Boolean) AppHttpClient.forbidHttp.get()))) {
			return;
		}
		throw new RuntimeException("This thread forbids HTTP requests");
	}
}
