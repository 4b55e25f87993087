/*
 * Sends one request straight to the network and posts the NetworkResponse as Message.obj to the
 * handler. Unlike CachedRequestTask, it calls neither readCache nor storeInCache and sets no
 * timestamp. ResponseHandler stamps the time when the message arrives.
 */
package com.evmeria.android.common.net;

import android.os.Handler;
import android.os.Message;

import java.util.Map;
import java.util.TreeMap;

final class RequestTask implements Runnable {
	final ApiClient network;
	private final String url;
	private final Map params;
	private final Handler handler;

	RequestTask(ApiClient apiClient, Map params, String url, Handler handler) {
		this.network = apiClient;
		this.params = params;
		this.url = url;
		this.handler = handler;
	}

	@Override
	public final void run() {
		TreeMap sortedParams = ApiClient.buildParams(params);
		NetworkResponse response = network.sendRequest(url, ApiClient.createRequest(network, url, sortedParams));
		Message message = new Message();
		message.obj = response;
		handler.sendMessage(message);
	}
}
