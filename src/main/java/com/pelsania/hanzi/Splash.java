package com.pelsania.hanzi;

import android.os.Bundle;
import android.util.DisplayMetrics;

import com.argthdk.hanzizuibang.R;
import com.common.ui.screen.ScreenSize;
import com.evmeria.android.core.MyApplication;
import com.evmeria.android.utils.DeviceInfo;

/**
 * The launcher: records the screen size, reports the device, opens the database and hands over
 * to the menu after SplashToMenuThread's delay.
 */
public class Splash extends BaseActivity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		ScreenSize.width = metrics.widthPixels;
		ScreenSize.height = metrics.heightPixels;
		MyApplication.getInstance().reportDevice(ScreenSize.width, ScreenSize.height);
		new SplashInitThread(this).start();
		new Thread(new DeviceInfoUploadTask(this)).start();
		DeviceInfo.sendDeviceInfo(this, new DeviceInfoResponseListener(this));
		new SplashToMenuThread(this).start();
	}
}
