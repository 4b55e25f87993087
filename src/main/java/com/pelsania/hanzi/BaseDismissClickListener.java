/*
 * Dismisses the dialog on any button click. Here the activity field is package-visible rather than
 * private.
 */
package com.pelsania.hanzi;

import android.content.DialogInterface;

final class BaseDismissClickListener implements DialogInterface.OnClickListener
{
	BaseDismissClickListener(BaseActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}
	
	final BaseActivity activity;
}
