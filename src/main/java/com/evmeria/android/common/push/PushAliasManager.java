/*
 * Starts alias registration on a background thread, gated by a stored preference flag.
 */
package com.evmeria.android.common.push;

import android.content.Context;

import com.evmeria.android.common.prefs.PreferenceHelper;

/**
 * 推送别名管理者，推送关于别名的操作，都由这个类出面搞定
 */
public final class PushAliasManager {

	/**
	 * 加入别名
	 */
	public final void addAlias(Context context, AliasCallback callback) {
		// 如果没开启别名功能
		if (!PreferenceHelper.getBoolean("is_push_add_alias")) {
			return;
		}
		// Reached only when the flag reads true. A missing key counts as true, so only an explicit
		// false or an uninitialised PreferenceHelper stops registration.
		new Thread(new AliasRegisterTask(this, context, callback)).start();
	}
}
