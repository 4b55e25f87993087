/*
 * Button listener that dismisses its dialog whatever button index arrives in which, without
 * touching the activity.
 */
package com.pelsania.hanzi;

import android.content.DialogInterface;

final class BaseCloseClickListener implements DialogInterface.OnClickListener
{
	BaseCloseClickListener(BaseActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}
	
	private final BaseActivity activity;
}
