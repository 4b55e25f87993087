/*
 * Consumes every key by returning true, so neither Back nor any other key reaches the dialog's
 * default handling.
 */
package com.pelsania.hanzi;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class BaseSwallowKeyListener implements DialogInterface.OnKeyListener
{
	BaseSwallowKeyListener(BaseActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
	{
		return true;
	}
	
	private final BaseActivity activity;
}
