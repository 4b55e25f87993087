/*
 * Stores one-way boolean flags in the "Data" preferences: getFlag reads true until clearFlag
 * stores false for that key.
 */
package com.evmeria.android.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.evmeria.android.core.MyApplication;

public final class PrefsUtils
{
	/**
	 * Initialized when the class loads, so the MyApplication context must exist before first use.
	 */
	private static SharedPreferences prefs = MyApplication.getContext().getSharedPreferences("Data", Context.MODE_PRIVATE);

	public static boolean getFlag(String key)
	{
		return prefs.getBoolean(key, true);
	}

	public static void clearFlag(String key)
	{
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean(key, false);
		// commit writes to storage synchronously on the calling thread.
		editor.commit();
	}
}
