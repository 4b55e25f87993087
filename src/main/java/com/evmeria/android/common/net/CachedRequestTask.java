/*
 * Serves one request on a worker thread and prefers cached data. A cached successful response is
 * posted to the handler at once, and a CacheRefreshTask updates the cache in the background. A
 * missing or failed entry falls back to the network, and the fresh response is cached. Urls in
 * ApiClient.methodList always go to the network and never touch the cache. Every outcome reaches
 * the caller as a Message on the given Handler.
 */
package com.evmeria.android.common.net;

import android.os.Handler;
import android.os.Message;

import java.util.Map;
import java.util.TreeMap;

final class CachedRequestTask implements Runnable {
	final ApiClient network;
	private final Map params;
	private final String url;
	private final Handler handler;
	/**
	 * Read only in the exception path. With no listener, a failure ends the task and no message is
	 * sent.
	 */
	private final ResponseListener listener;

	CachedRequestTask(ApiClient apiClient, Map params, String url, Handler handler, ResponseListener responseListener) {
		network = apiClient;
		this.params = params;
		this.url = url;
		this.handler = handler;
		listener = responseListener;
	}

	@Override
	public final void run() {
		// A TreeMap orders the parameters by key, so the same params give the same order for the
		// request, the cache read and the cache write.
		TreeMap sortedParams = ApiClient.buildParams(params);
		NetworkResponse response;
		Message message;

		// This branch lies outside the try, so exceptions here propagate out of run instead of
		// producing an error message.
		if (ApiClient.methodList.contains(url)) {// 优先走网络请求列表
			response = network.sendRequest(url, ApiClient.createRequest(network, url, sortedParams));
			response.setTimestamp(System.currentTimeMillis());
			message = new Message();
			message.obj = response;
			handler.sendMessage(message);
		} else {
			NetworkResponse entryCache = network.readCache(url, sortedParams);
			try {
				if (entryCache == null || !entryCache.isSuccess()) {// 如果缓存无数据，直接走网络回调
					response = network.sendRequest(url, ApiClient.createRequest(network, url, sortedParams));
					response.setTimestamp(System.currentTimeMillis());
					// The fresh response is written to the cache before delivery, whatever its
					// status.
					ApiClient.storeInCache(response, url, sortedParams);
					message = new Message();
					message.obj = response;
					handler.sendMessage(message);
				} else { // 否则回调缓存数据，并静默请求更新缓存数据
					// The cached response is stamped with the cache file's modification time.
					// ResponseHandler later overwrites it with the delivery time, but
					// SafeResponseHandler keeps it.
					entryCache.setTimestamp(ApiClient.cacheInterface.getFile(url, sortedParams).lastModified());
					// With caching disabled, the stored entry is still delivered but is not
					// refreshed.
					if (ApiClient.cacheInterface.isEnabled()) {
						// The refresh runs on its own thread and never posts to handler. Its
						// result is only written to the cache.
						new Thread(new CacheRefreshTask(this, url, sortedParams)).start();
					}
					message = new Message();
					message.obj = entryCache;
					handler.sendMessage(message);
				}
			} catch (Exception exception) {
				if (listener == null) {
					return;
				}
				Message errorMessage = new Message();
				// The message carries no obj, so both ResponseHandler and SafeResponseHandler turn
				// it into onError with ERROR_UNKNOWN. Neither handler reads the -1 in what.
				errorMessage.what = -1;
				handler.sendMessage(errorMessage);
			}
		}
	}
}
