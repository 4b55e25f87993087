/*
 * Turns a posted Message into listener callbacks on the thread whose Looper was current when the
 * handler was built. A missing obj becomes ERROR_UNKNOWN. A NORMAL response goes to onResponse.
 * Any other status first goes through token handling and then to onError with that status. The
 * listener must be non-null here; SafeResponseHandler is the variant that accepts null.
 */
package com.evmeria.android.common.net;

import android.os.Handler;
import android.os.Message;

final class ResponseHandler extends Handler {
	final ApiClient network;
	private final ResponseListener listener;

	ResponseHandler(ApiClient apiClient, ResponseListener responseListener) {
		network = apiClient;
		listener = responseListener;
	}

	@Override
	public final void handleMessage(Message message) {
		if (message.obj == null) {
			listener.onError(ResultCode.ERROR_UNKNOWN, "error unknown(msg.obj null)");
			return;
		}
		NetworkResponse response = (NetworkResponse) message.obj;
		if (response == null) {
			listener.onError(ResultCode.ERROR_UNKNOWN, "error unknown(response null)");
			return;
		}
		// Overwrites any earlier timestamp with the delivery time, including the file time
		// CachedRequestTask set on a cached entry.
		response.setTimestamp(System.currentTimeMillis());
		if (response.isSuccess()) {
			listener.onResponse(response);
			return;
		}
		ApiClient.handleTokenInvalid(response);
		listener.onError(response.status, "error unknown ");
	}
}
