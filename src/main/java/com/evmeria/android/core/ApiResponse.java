package com.evmeria.android.core;

import com.evmeria.android.common.data.JsonMap;
import com.evmeria.android.utils.JsonCallback;
import com.evmeria.android.utils.RequestStatus;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds a request status and hands JSON parsing to a JsonCallback. getData returns what
 * that callback parsed.
 */
public final class ApiResponse {
	public RequestStatus status = RequestStatus.NORMAL;

	private JsonCallback callback = new JsonCallback();

	private String message;

	public final JsonMap getData() {
		return this.callback.getData();
	}

	/**
	 * A null message is ignored and the previous one kept. Any other message is stored trimmed.
	 */
	public final void setMessage(String message) {
		if (message == null)
			return;
		this.message = message.trim();
	}

	public final void handleArray(JSONArray array) {
		this.callback.handleArray(array);
	}

	public final void handleObject(JSONObject object) {
		this.callback.handleObject(object);
	}
}
