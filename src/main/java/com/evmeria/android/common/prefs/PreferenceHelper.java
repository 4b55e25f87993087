/*
 * Static wrapper over one private SharedPreferences file named common, shared by the whole
 * process. init must run first with any Context. Until then, writes are dropped, getString ignores
 * def and returns an empty string, and getBoolean returns false. Writes use commit, which saves
 * synchronously on the calling thread.
 */
package com.evmeria.android.common.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public final class PreferenceHelper {
	private static SharedPreferences prefs;

	public static String getString(String key,String def){
		return  prefs == null?"":prefs.getString(key, def);
	}
	
	public static void init(Context context) {
		// Only the first call takes effect; later contexts are ignored.
		if (prefs == null) {
			prefs = context.getSharedPreferences("common", Context.MODE_PRIVATE);
		}
	}

	public static void putBoolean(String key, boolean value) {
		if (prefs == null) {
			return;
		}
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean(key, value);
		editor.commit();
	}

	public static boolean getBoolean(String key) {
		// A missing key reads as true, so a flag stays on until it is explicitly stored as false.
		return prefs == null ? false : prefs.getBoolean(key, true);
	}

	public static void putString(String key, String value) {
		if (prefs == null) {
			return;
		}
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString(key, value);
		editor.commit();
	}
}
