package com.evmeria.android.utils;

import android.os.Handler;
import android.os.Looper;

import com.evmeria.android.core.ApiClientFactory;
import com.evmeria.android.common.net.ResponseListener;
import com.evmeria.android.core.MyApplication;

import java.util.HashMap;
import java.util.Locale;

/**
 * Reads every DeviceProperty off the main thread, then sends them from the main thread, whose
 * looper delivers the reply to the listener.
 */
final class DeviceInfoThread extends Thread {
	private final ResponseListener listener;

	DeviceInfoThread(ResponseListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		final HashMap params = new HashMap();
		for (DeviceProperty property : DeviceProperty.values()) {
			String value = DeviceInfo.getDeviceInfo(property);
			params.put(property.name().toLowerCase(Locale.US), value == null ? "" : value);
		}
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				MyApplication.getInstance().getApiClient().requestAsync(ApiClientFactory.DEVICE_INFO, params, listener);
			}
		});
	}
}
