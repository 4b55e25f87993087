/*
 * Selects the tapped unit, resets item to 0 so the unit starts at its first entry, redraws through
 * updateViews and dismisses the dialog.
 */
package com.pelsania.hanzi;

import android.content.DialogInterface;

final class Review45ChapterListener implements DialogInterface.OnClickListener
{
	Review45ChapterListener(Review45 review)
	{
		this.review = review;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int selected)
	{		
		Review45.unit = selected;
		Review45.item = 0;
		review.updateViews();
		dialog.dismiss();
	}
	
	private final Review45 review;
}
