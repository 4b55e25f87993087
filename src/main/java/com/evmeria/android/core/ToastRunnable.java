/*
 * Shows a toast through ToastUtil when MyApplication.showToast posts it to the main handler from a
 * background thread.
 */
package com.evmeria.android.core;

import com.evmeria.android.common.util.ToastUtil;

final class ToastRunnable implements Runnable {
	private final CharSequence message;

	final MyApplication app;

	ToastRunnable(MyApplication app,
			CharSequence message) {
		this.app = app;
		this.message = message;
	}

	public final void run() {
		ToastUtil.show(MyApplication.getInstance(), message);
	}
}
