/*
 * Consumes Back while its repeat count is 0, which covers the press and its release, so the dialog
 * ignores Back. Other keys fall through.
 */
package com.pelsania.hanzi;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class Study45BackKeyListener implements DialogInterface.OnKeyListener
{
	Study45BackKeyListener(Study45 study)
	{
		this.study = study;
	}
	
	@Override
	public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
	{
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0)
			return true;
		return false;
	}
	
	final Study45 study;
}
