/*
 * Keeps the dialog open by consuming Back while its repeat count is 0. Repeated Back events and
 * all other keys return false.
 */
package com.pelsania.hanzi;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class Review67BackKeyListener implements DialogInterface.OnKeyListener
{
	Review67BackKeyListener(Review67 review)
	{
		this.review = review;
	}
	
	@Override
	public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
	{
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0)
			return true;
		return false;
	}
	
	final Review67 review;
}
