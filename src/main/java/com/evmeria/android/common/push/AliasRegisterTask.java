package com.evmeria.android.common.push;

import android.content.Context;

/**
 * Runnable started on a new thread by PushAliasManager.addAlias.
 */
final class AliasRegisterTask implements Runnable {

	private final Context context;
	final PushAliasManager manager;

	AliasRegisterTask(PushAliasManager pmanager, Context pContext) {
		manager = pmanager;
		context = pContext;
	}

	@Override
	public final void run() {
	}
}
