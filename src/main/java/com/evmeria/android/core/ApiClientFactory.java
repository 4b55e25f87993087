package com.evmeria.android.core;

import android.content.Context;

import com.evmeria.android.common.net.ApiClient;
import com.evmeria.android.common.net.FileApiCache;
import com.evmeria.android.common.net.KeyProvider;
import com.evmeria.android.guestfeedback.network.ApiRequests;

import java.io.File;
import java.util.HashMap;

/**
 * Builds the app's common.net.ApiClient: backend URLs, the parameters every call carries, the
 * reports that always go to the network, the signing key and a file cache.
 */
public final class ApiClientFactory {
	public static final String DEVICE_INFO = "aps.sendDeviceInfo";
	public static final String LOCATION = "aps.sendLocation";

	public final ApiClient create(Context context) {
		HashMap params = new HashMap();
		params.put("caller", "3005");
		params.put("format", "json");
		params.put("ver", "1.1");
		params.put("prd_ver", "2.2.0627060");
		params.put("mode", android.os.Build.MODEL);
		params.put("device_id", MyApplication.getInstance().getAppDeviceId());
		KeyProvider noToken = new KeyProvider() {
			@Override
			public String getKey() {
				return "";
			}
		};
		return new ApiClient("http://api.example/api.php", "http://newapi.example/api.php", params,
				new String[] { DEVICE_INFO, LOCATION }, null, ApiRequests.getSign(context), noToken,
				new FileApiCache(new File(context.getCacheDir(), "api")), context);
	}
}
