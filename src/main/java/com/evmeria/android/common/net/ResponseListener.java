/*
 * Callback base class with empty bodies, so subclasses override only the events they need.
 */
package com.evmeria.android.common.net;

public class ResponseListener {
	public void onResponse(NetworkResponse networkResponse) {
	}

	public void onError(ResultCode resultCode, String errorInfo) {
	}
}
