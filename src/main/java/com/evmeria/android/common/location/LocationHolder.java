/*
 * Mutable box holding the g client that BaiduLocationManager creates, starts and stops.
 */
package com.evmeria.android.common.location;

import com.baidu.location.g;

public final class LocationHolder {
	public g client;
}
