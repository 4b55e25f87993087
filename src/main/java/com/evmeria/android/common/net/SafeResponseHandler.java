/*
 * Dispatches like ResponseHandler, with two differences. A null listener makes it drop every
 * message, and it leaves the timestamp alone, so a cached entry keeps the file time
 * CachedRequestTask gave it. Callbacks run on the Looper thread that was current at construction.
 */
package com.evmeria.android.common.net;

import android.os.Handler;
import android.os.Message;

final class SafeResponseHandler extends Handler {
	final ApiClient network;
	private final ResponseListener listener;

	SafeResponseHandler(ApiClient apiClient, ResponseListener responseListener) {
		network = apiClient;
		listener = responseListener;
	}

	@Override
	public final void handleMessage(Message message) {
		// Checked first, so with no listener even the token handling is skipped.
		if (listener == null) {
			return;
		}
		if (message.obj == null) {
			listener.onError(ResultCode.ERROR_UNKNOWN, "error unknown(msg.obj null)");
			return;
		}
		NetworkResponse response = (NetworkResponse) message.obj;
		if (response == null) {
			listener.onError(ResultCode.ERROR_UNKNOWN, "error unknown(response null)");
			return;
		}
		if (response.isSuccess()) {
			listener.onResponse(response);
			return;
		}
		ApiClient.handleTokenInvalid(response);
		listener.onError(response.status, "error unknown ");
	}
}
