/*
 * Jigsaw view whose solve callback moves the review on with nextItem() and then reloads the board
 * from Review45's static options and image.
 */
package com.pelsania.hanzi;

import android.content.Context;

import com.pelsania.hanzi.common.ImageUtils;
import com.pelsania.hanzi.view.JigsawView;

final class Review45JigsawView extends JigsawView
{	
	Review45JigsawView(Review45 review, Context context)
	{
		super(context, null);
		this.review = review;
	}
	
	@Override
	public final void onSolved()
	{
		review.nextItem();
		// The board uses the indices as they stand after nextItem(). For example, unit 2 and item
		// 1 give the image name "4521".
		review.jigsawView.setPuzzle(Review45.options[Review45.unit][Review45.item], 
				ImageUtils.loadBitmap("45" + Review45.unit + Review45.item, Review45.activityContext, ""));
	}
	
	private final Review45 review;
}
