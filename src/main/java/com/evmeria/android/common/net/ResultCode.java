/*
 * Only NORMAL counts as success in NetworkResponse.isSuccess. The handlers report every other
 * value through onError.
 */
package com.evmeria.android.common.net;

/**
 * 数据处理返回结果
 */
public enum ResultCode {

	NORMAL, ERROR_CONN, ERROR_SERVER, ERROR_PARSE, ERROR_TOKEN_INVALIDATE, ERROR_UNKNOWN
}
