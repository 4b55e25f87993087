package com.evmeria.android.common.push;

import android.content.Context;

/**
 * Receives, with a context, each push message delivered to the alias once it is added.
 */
public interface AliasCallback {

	/**
	 * 别名添加成功
	 * 
	 * @param context
	 *            上下文
	 * @param aliasName
	 *            别名
	 */
	public abstract void onAliasAdded(Context context, String aliasName);
}
