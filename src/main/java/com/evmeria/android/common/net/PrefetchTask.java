/*
 * Sends one request on a worker thread and drops the response. Its only effect is whatever
 * sendRequest does itself. There is no handler, no explicit cache write and no token check.
 */
package com.evmeria.android.common.net;

import java.util.Map;
import java.util.TreeMap;

final class PrefetchTask implements Runnable {
	final ApiClient network;
	private final String url;
	private final Map params;

	PrefetchTask(ApiClient apiClient, Map params, String url) {
		this.network = apiClient;
		this.params = params;
		this.url = url;
	}

	@Override
	public final void run() {
		TreeMap sortedParams = ApiClient.buildParams(params);
		network.sendRequest(url, ApiClient.createRequest(network, url, sortedParams));
	}
}
