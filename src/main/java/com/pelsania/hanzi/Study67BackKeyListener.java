/*
 * Blocks Back in the dialog by consuming events whose repeat count is 0. Every other key is left
 * to default handling.
 */
package com.pelsania.hanzi;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class Study67BackKeyListener implements DialogInterface.OnKeyListener
{
	Study67BackKeyListener(Study67 study)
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
	
	final Study67 study;
}
