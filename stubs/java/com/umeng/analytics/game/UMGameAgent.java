// Stand-in for the Umeng game analytics SDK: session calls do nothing; the online config is read
// from the local prefs file "umeng_online_config" (empty string when a key is absent).
package com.umeng.analytics.game;

import android.content.Context;

public class UMGameAgent {
	public static void init(Context context) {
	}

	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}

	public static void updateOnlineConfig(Context context) {
	}

	public static String getConfigParams(Context context, String key) {
		return context.getSharedPreferences("umeng_online_config", 0).getString(key, "");
	}
}
