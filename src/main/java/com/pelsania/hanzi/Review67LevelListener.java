/*
 * Switches to the chosen unit, resets the item index through resetItemIndex, redraws with
 * refreshView and then closes the dialog.
 */
package com.pelsania.hanzi;

import android.content.DialogInterface;

final class Review67LevelListener implements DialogInterface.OnClickListener
{
	Review67LevelListener(Review67 review)
	{
		this.review = review;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int selected)
	{		
		Review67.unit = selected;
		Review67.resetItemIndex();
		review.refreshView();
		dialog.dismiss();
	}
	
	private final Review67 review;
}
