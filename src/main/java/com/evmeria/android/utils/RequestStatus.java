/*
 * Outcome codes reported by ApiClient's two request methods.
 */
package com.evmeria.android.utils;

public enum RequestStatus {
	NORMAL,
	ERROR,
	ERROR_SERVER,
	ERROR_PARSE;
}
