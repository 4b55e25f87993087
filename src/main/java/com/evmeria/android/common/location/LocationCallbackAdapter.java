/*
 * Sends each location result to LocationReporter.reportLocation with this adapter's reporter and
 * ApiClient, and only logs errors. The fifth argument is "1" when
 * ApiRequests.isNetworkConnected(context) is true and "2" otherwise; the 3 and the string key stay
 * fixed, and time, error code, radius and place names are dropped.
 */
package com.evmeria.android.common.location;

import android.content.Context;

import com.evmeria.android.common.net.ApiClient;
import com.evmeria.android.common.util.Logger;
import com.evmeria.android.guestfeedback.network.ApiRequests;

final class LocationCallbackAdapter implements LocationCallback {
	final LocationReporter reporter;
	private final Context context;
	private final ApiClient apiClient;

	LocationCallbackAdapter(LocationReporter reporter, Context context, ApiClient apiClient) {
		this.reporter = reporter;
		this.context = context;
		this.apiClient = apiClient;
	}

	@Override
	public final void onLocationError(int errorCode) {
		Logger.error("error", "onLocationError " + errorCode);
	}

	@Override
	public final void onLocationResult(String time, int errorCode, double latitude, double longitude, double radius, String country, String province, String city) {
		if (ApiRequests.isNetworkConnected(context)) {
			LocationReporter.reportLocation(reporter, latitude, longitude, 3, "1", apiClient, "common_baidulocation_9half_17_str");
		} else {
			LocationReporter.reportLocation(reporter, latitude, longitude, 3, "2", apiClient, "common_baidulocation_9half_17_str");
		}
	}
}
