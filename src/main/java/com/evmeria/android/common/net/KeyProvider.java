/*
 * Hands out one string key through getKey. Implementers decide its value.
 */
package com.evmeria.android.common.net;

public interface KeyProvider {

	public abstract String getKey();
}
