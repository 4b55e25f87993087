/*
 * Holds the outcome of one request: a ResultCode status, trimmed raw and processed text, a parsed
 * JSON body and a timestamp. A new instance starts as NORMAL with a fresh JsonApiResponse body, so
 * failure has to be set explicitly through status. The parse methods fill the body, and getData
 * reads it back.
 */
package com.evmeria.android.common.net;

import com.evmeria.android.common.data.JsonMap;

import org.json.JSONArray;
import org.json.JSONObject;

public final class NetworkResponse {
	private String rawContent;
	private String content;
	private ApiResponse body;
	/**
	 * Public and mutable. isSuccess compares it with NORMAL, and the handlers pass it to onError
	 * when it differs.
	 */
	public ResultCode status;
	private long timestamp;

	public NetworkResponse() {
		status = ResultCode.NORMAL;
		body = new JsonApiResponse();
	}

	public final boolean isSuccess() {
		return status == ResultCode.NORMAL;
	}

	public final void setTimestamp(long value) {
		timestamp = value;
	}

	/**
	 * A null argument is ignored and the previous value is kept. Otherwise surrounding whitespace
	 * is stripped.
	 */
	public final void setContent(String content) {
		if (content != null)
			this.content = content.trim();
	}

	/**
	 * Same rule as setContent: null keeps the old value, and anything else is trimmed.
	 */
	public final void setRawContent(String rawContent) {
		if (rawContent != null)
			this.rawContent = rawContent.trim();
	}

	public final String getRawContent() {
		return rawContent;
	}

	public final void parseArray(JSONArray jsonArray) {
		body.setArray(jsonArray);
	}

	public final void parseObject(JSONObject jsonObject) {
		body.setObject(jsonObject);
	}

	/**
	 * Checks the body only, not status, so isSuccess and isValid answer separate questions.
	 */
	public final boolean isValid() {
		return body.hasData();
	}

	public final JsonMap getData() {
		return body.getObject();
	}
}
