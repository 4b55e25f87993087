package com.evmeria.android.common.util.regulard;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Started by the autorun alarm: opens the app's launcher screen and finishes.
 */
public class AppAgentTmpActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent launch = getPackageManager().getLaunchIntentForPackage(getPackageName());
		if (launch != null) {
			startActivity(launch);
		}
		finish();
	}
}
