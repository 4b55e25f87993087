/*
 * Runnable that starts location reporting with the splash screen's application context and the
 * shared API client, building a new reporter on every run.
 */
package com.pelsania.hanzi;

import com.evmeria.android.common.location.LocationReporter;
import com.evmeria.android.core.MyApplication;

final class DeviceInfoUploadTask implements Runnable
{
	DeviceInfoUploadTask(Splash splash)
	{
		this.splash = splash;
	}
	
	@Override
	public final void run()
	{
		new LocationReporter().startLocation(splash.getApplicationContext(), MyApplication.getInstance().getApiClient());
	}
	
	private final Splash splash;
}
