/*
 * Click listener whose handler does nothing, so a click leaves only the dialog's own button
 * behaviour.
 */
package com.pelsania.hanzi;

import android.content.DialogInterface;

final class BaseNoOpClickListener implements DialogInterface.OnClickListener
{
	BaseNoOpClickListener(BaseActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		
	}
	
	private final BaseActivity activity;
}
