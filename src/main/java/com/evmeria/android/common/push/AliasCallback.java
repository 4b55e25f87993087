package com.evmeria.android.common.push;

import android.content.Context;

/**
 * Reports a successfully added alias together with its context.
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
