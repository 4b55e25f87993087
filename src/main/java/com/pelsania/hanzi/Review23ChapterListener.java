/*
 * Moves the review to the chapter picked in the dialog, restarting at question 0 before
 * refreshLevel redraws the screen and the dialog closes.
 */
package com.pelsania.hanzi;

import android.content.DialogInterface;

final class Review23ChapterListener implements DialogInterface.OnClickListener
{
	Review23ChapterListener(Review23 review)
	{
		this.review = review;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int selected)
	{		
		Review23.levelIndex = selected;
		Review23.questionIndex = 0;
		Review23.refreshLevel(review);
		dialog.dismiss();
	}
	
	private final Review23 review;
}
