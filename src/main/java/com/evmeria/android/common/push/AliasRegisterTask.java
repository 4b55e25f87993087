/*
 * Registers the app's device id as the push alias through PushService. Each MessageListener
 * callback is forwarded to the AliasCallback with the context and string it receives.
 * PushAliasManager runs this on a fresh thread. callback is invoked without a null check, so it
 * must be supplied.
 */
package com.evmeria.android.common.push;

import android.content.Context;

import com.evmeria.android.core.MyApplication;
import com.push.PushService;

final class AliasRegisterTask implements Runnable {

	private final Context context;
	private final AliasCallback callback;
	final PushAliasManager manager;

	AliasRegisterTask(PushAliasManager manager, Context context, AliasCallback callback) {
		this.manager = manager;
		this.context = context;
		this.callback = callback;
	}

	@Override
	public final void run() {
		PushService.getInstance(context).addAlias(MyApplication.getInstance().getAppDeviceId(),
				new PushService.MessageListener() {
					public void onMessage(Context msgContext, String message) {
						callback.onAliasAdded(msgContext, message);
					}
				});
	}
}
