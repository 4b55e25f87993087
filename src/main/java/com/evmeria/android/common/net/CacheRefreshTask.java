/*
 * Fetches one request again in the background and writes the result to the cache. No listener or
 * handler is told. CachedRequestTask starts it on a new thread after it has served a cached entry.
 * It uses only that task's ApiClient.
 */
package com.evmeria.android.common.net;

import java.util.TreeMap;

final class CacheRefreshTask implements Runnable {

	final CachedRequestTask task;
	private final String url;
	/**
	 * This is the same sorted map CachedRequestTask used for its cache read, so the refresh is
	 * stored under the same url and params.
	 */
	private final TreeMap params;

	CacheRefreshTask(CachedRequestTask task, String url, TreeMap params) {
		this.task = task;
		this.url = url;
		this.params = params;
	}

	@Override
	public final void run() {
		NetworkResponse response = task.network.sendRequest(url,
				ApiClient.createRequest(task.network, url, params));
		ApiClient.handleTokenInvalid(response);
		// storeInCache is called whatever the response status is, and the result is never
		// delivered.
		ApiClient.storeInCache(response, url, params);
	}
}
