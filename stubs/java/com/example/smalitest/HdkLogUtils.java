// Stand-in for the ad partner's log helper: writes to the Android log.
package com.example.smalitest;

import android.util.Log;

public class HdkLogUtils {
	public static void printObjLogs(String tag, String message) {
		Log.d(tag, message);
	}
}
