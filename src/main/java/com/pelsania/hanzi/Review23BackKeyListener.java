/*
 * Consumes Back events whose repeat count is 0, which covers the initial press and its release, so
 * Back cannot close the dialog. Other keys return false.
 */
package com.pelsania.hanzi;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class Review23BackKeyListener implements DialogInterface.OnKeyListener
{
	Review23BackKeyListener(Review23 review)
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
	
	final Review23 review;
}
