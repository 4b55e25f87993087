/*
 * Records a Back press in the activity's backKeyPressed flag without closing anything. Returning
 * false keeps the dialog's default key handling, such as cancelling on Back.
 */
package com.pelsania.hanzi;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class BaseBackKeyListener implements DialogInterface.OnKeyListener
{
	BaseBackKeyListener(BaseActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
	{
		if (keyCode == KeyEvent.KEYCODE_BACK)
		  activity.backKeyPressed = true;
		return false;
	}
	
	private final BaseActivity activity;
}
