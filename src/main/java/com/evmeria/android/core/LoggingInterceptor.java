/*
 * Logs the full URL of each outgoing request under the client's log settings, before the request
 * is sent.
 */
package com.evmeria.android.core;

import android.util.Log;

import org.apache.http.HttpRequest;
import org.apache.http.HttpRequestInterceptor;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.protocol.HttpContext;

final class LoggingInterceptor implements HttpRequestInterceptor {
	final AppHttpClient client;

	LoggingInterceptor(AppHttpClient client) {
		this.client = client;
	}

	/**
	 * log 拦截器
	 */
	public final void process(HttpRequest request, HttpContext context) {
		// Read on every request, so a change to client.logConfig takes effect at once; null turns
		// logging off.
		LogConfig logConfig = this.client.logConfig;
		if (logConfig == null) 
			return;
		
		if (Log.isLoggable(logConfig.tag, logConfig.level)) {
			if (request instanceof HttpUriRequest) {
				Log.println(logConfig.level, logConfig.tag,
						AppHttpClient.getRequestUrl((HttpUriRequest) request));
			}
		}
	}
}
