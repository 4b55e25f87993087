package com.evmeria.android.common.location;

import android.content.Context;

import com.evmeria.android.core.ApiClientFactory;
import com.evmeria.android.common.net.ApiClient;
import com.evmeria.android.common.prefs.PreferenceHelper;

import java.util.HashMap;

/**
 * Takes one location fix and sends it to the backend.
 */
public final class LocationReporter {
	private BaiduLocationManager manager;

	public final void startLocation(Context context, ApiClient apiClient) {
		manager = BaiduLocationManager.create(context, new LocationCallbackAdapter(this, context, apiClient));
		if (manager != null) {
			manager.start();
		}
	}

	/**
	 * Stops the location client, sends the fix with its type and network flag, and keeps the
	 * position under the given preference key.
	 */
	static void reportLocation(LocationReporter reporter, double latitude, double longitude, int type, String network,
			ApiClient apiClient, String key) {
		if (reporter.manager != null) {
			reporter.manager.stop();
		}
		HashMap params = new HashMap();
		params.put("lat", String.valueOf(latitude));
		params.put("lng", String.valueOf(longitude));
		params.put("loc_type", String.valueOf(type));
		params.put("net", network);
		apiClient.requestAsync(ApiClientFactory.LOCATION, params, null);
		PreferenceHelper.putString(key, latitude + "," + longitude);
	}
}
