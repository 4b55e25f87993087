/*
 * Handler bound to the given looper whose handleMessage ignores every message, so nothing posted
 * to it has any effect.
 */
package com.pelsania.hanzi;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

final class Study45EmptyHandler extends Handler
{
	public Study45EmptyHandler(Study45 study, Looper looper)
	{
		super(looper);
		this.study = study;
	}
	
	@Override
	public final void handleMessage(Message message)
	{	
		
	}
	
	private final Study45 study;
}
