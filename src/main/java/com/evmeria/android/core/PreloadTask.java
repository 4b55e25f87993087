/*
 * Sends device details in a preload request and turns the response into local state. Product
 * details go into the app_prdinfo preferences, the newest push message into app_push, and an
 * autorun setting is saved and scheduled. It runs on its own thread started by
 * MyApplication.reportDevice, and it does nothing further unless the shared ApiClient reports a
 * NORMAL last status. Flags in AppConfig record a newer server version and a new push message.
 */
package com.evmeria.android.core;

import android.app.Activity;
import android.content.SharedPreferences;

import com.evmeria.android.common.data.JsonMap;
import com.evmeria.android.common.util.regulard.AutoRun;
import com.evmeria.android.utils.ApiClient;
import com.evmeria.android.utils.JsonCallback;
import com.evmeria.android.utils.RequestStatus;
import com.evmeria.android.utils.StringUtils;
import com.pelsania.hanzi.common.AppConfig;

import java.util.List;
import java.util.Map;

final class PreloadTask implements Runnable {
	private final JsonCallback callback;
	final MyApplication app;
	private final Map params;

	PreloadTask(MyApplication app, Map params, JsonCallback callback) {
		this.app = app;
		this.params = params;
		this.callback = callback;
	}

	public final void run() {
		// The callback collects the parsed response, and every later read comes from it.
		ApiClient.getInstance().requestAndParse("ichinese.preload", params,
				callback);

		// Reads the status the shared ApiClient stored for the request just made, not a return
		// value.
		if (ApiClient.getInstance().getLastStatus() == RequestStatus.NORMAL) {
			JsonMap productInfo;
			SharedPreferences appPrdSharedPreferences = app
					.getSharedPreferences("app_prdinfo", Activity.MODE_PRIVATE);

			SharedPreferences.Editor editor = appPrdSharedPreferences.edit();
			try {
				// A value that is not a JsonMap fails the cast and is treated like a missing one.
				productInfo = (JsonMap) callback.getData().get("product_info");
			} catch (Exception e) {
				productInfo = null;
				e.printStackTrace();
			}

			if (productInfo != null) {

				editor.putString("prd_code", productInfo.getString("prd_code"));

				editor.putString("prd_api_caller",
						productInfo.getString("prd_api_caller"));

				editor.putString("prd_name", productInfo.getString("prd_name"));

				editor.putString("prd_version",
						productInfo.getString("prd_version"));

				editor.putString("prd_size", productInfo.getString("prd_size"));

				editor.putString("prd_code", productInfo.getString("prd_code"));

				editor.putString("prd_price",
						productInfo.getString("prd_price"));

				// Taken from the top level of the response, not from product_info.
				editor.putString("prd_requirement",
						callback.getData().getString("product_upgrade"));

				editor.putString("prd_icon_url",
						productInfo.getString("prd_icon_url"));

				editor.putString("prd_tags", productInfo.getString("prd_tags"));

				editor.putString("prd_description",
						productInfo.getString("prd_description"));

				editor.putString("new_feature",
						productInfo.getString("new_feature"));

				editor.putString("prd_download_url",
						productInfo.getString("prd_download_url"));

				editor.putString("prd_info_url",
						productInfo.getString("prd_info_url"));

				editor.putString("prd_type", productInfo.getString("prd_type"));

				editor.putString("prd_mode", productInfo.getString("prd_mode"));

				editor.putString("in_status",
						productInfo.getString("in_status"));

				// commit writes synchronously on this background thread, before the version check
				// below runs.
				editor.commit();

				try {
					String curVersion = app.getAppVersion();
					String productNewVersion = productInfo
							.getString("prd_version");
					// Compared part by part as numbers, so "2.10" is newer than "2.9". A newer server
					// version sets AppConfig.debugMode.
					if (StringUtils.compareVersions(productNewVersion, curVersion) > 0) {
						AppConfig.debugMode = true;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			if (callback.getData().get("push_msg") != null) {

				try {
					List msgLists = (List) callback.getData().get("push_msg");
					if (msgLists != null && !msgLists.isEmpty()) {
						// Only the last message in the list is used.
						JsonMap msgmap = (JsonMap) msgLists.get(msgLists.size() -1); 
						SharedPreferences appPushSharedPreferences = app
								.getSharedPreferences("app_push",
										Activity.MODE_PRIVATE);
						
						// Compares against the stored msg_id_last, or an empty string when none is
						// stored; when they differ, the message fields replace the stored ones and
						// AppConfig.offlineMode is set.
						if (!appPushSharedPreferences
								.getString("msg_id_last","").equals(msgmap.getString("msg_id"))) {
							SharedPreferences.Editor msgEditor = appPushSharedPreferences.edit();
							msgEditor.putString("msg_id",
									msgmap.getString("msg_id"));
							msgEditor.putString("msg",
									msgmap.getString("msg"));
							msgEditor.putString("msg_title", msgmap
									.getString("msg_title"));
							msgEditor.putString("target_url",
									msgmap.getString("target_url"));
							msgEditor.putString("msg_type",
									msgmap.getString("msg_type"));
							msgEditor.putString("create_ts",
									msgmap.getString("create_ts"));
							msgEditor.commit();
							AppConfig.offlineMode = true;
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			// This block has no catch, so a setting or autorun value that is not a JsonMap ends
			// run with a ClassCastException.
			if (callback.getData().get("setting") != null) {
				Object autorunObject = ((JsonMap) callback.getData().get("setting"))
							.get("autorun");
				if (autorunObject != null) {
					JsonMap autorunMap = (JsonMap) autorunObject;
					if (autorunMap != null) {
						AutoRun.saveAutoRunConfig(
								MyApplication.getInstance(),
								autorunMap);
						AutoRun.scheduleAutoRun(MyApplication
								.getInstance());

					}
				}
			}
		}
	}
}
