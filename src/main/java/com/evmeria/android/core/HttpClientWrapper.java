/*
 * Runs HTTP requests through one shared client, built with a fixed mobile browser user agent and,
 * when the active network calls for one, a default proxy from MyApplication.getProxyHost. When a
 * request fails, the request is aborted, the client is released and rebuilt, and the error is
 * rethrown to the caller.
 */
package com.evmeria.android.core;

import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpRequestBase;

public final class HttpClientWrapper {
	private static HttpClientWrapper instance = null;

	private static AppHttpClient httpClient = null;

	private static boolean clientReady = false;

	public HttpClientWrapper() {
		httpClient = createHttpClient();
	}

	private static final AppHttpClient createHttpClient() {
		AppHttpClient appHttpClient = AppHttpClient.create("Mozilla/5.0 AppleWebKit/530.17"
						+ "(KHTML," + "like Gecko) Version/4.0 Mobile Safari/530.17");
		clientReady = true;
		HttpHost proxyHost = MyApplication.getProxyHost();
		if (proxyHost != null)
			appHttpClient.getParams().setParameter(
					"http.route.default-proxy", proxyHost);
		return appHttpClient;
	}

	public final HttpResponse execute(HttpRequestBase request) throws Exception {
		HttpResponse response = null;
		try {
			httpClient.getConnectionManager().closeExpiredConnections();
			// Cleared before each request and set again by createHttpClient, so a failing thread
			// rebuilds the client only if no other thread has rebuilt it since.
			clientReady = false;
			response = httpClient.execute(request);
		} catch (Exception e) {
			e.printStackTrace();
			request.abort();
			synchronized (HttpClientWrapper.class) {
				if (!clientReady) {
					httpClient.release();
					httpClient = createHttpClient();
				}
			}
			throw e;
		}
		return response;
	}
}
