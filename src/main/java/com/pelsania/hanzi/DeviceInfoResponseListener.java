/*
 * Handles the reply to a device-info upload and sets the send_device_info preference to false only
 * on confirmed success.
 */
package com.pelsania.hanzi;

import com.evmeria.android.common.net.NetworkResponse;
import com.evmeria.android.common.net.ResponseListener;
import com.evmeria.android.common.prefs.PreferenceHelper;

final class DeviceInfoResponseListener extends ResponseListener
{
	DeviceInfoResponseListener(Splash splash)
	{
		super();
		this.splash = splash;
	}
	
	@Override
	public final void onResponse(NetworkResponse response)
	{
		// All three checks must pass: the response is valid, it has a retcode, and that retcode
		// equals "0". A missing retcode, or a value such as "1", leaves the preference unchanged.
		if (response.isValid() && response.getData().containsKey("retcode") && "0".equals(response.getData().getString("retcode")))
		{
			PreferenceHelper.putBoolean("send_device_info", false);
		}
	}
	
	private final Splash splash;
}
