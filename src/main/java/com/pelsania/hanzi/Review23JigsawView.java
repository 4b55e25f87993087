/*
 * Jigsaw view whose solve callback reloads the review's board from Review23's static choices and
 * image, then calls advance() on the review.
 */
package com.pelsania.hanzi;

import android.content.Context;

import com.pelsania.hanzi.common.ImageUtils;
import com.pelsania.hanzi.view.JigsawView;

final class Review23JigsawView extends JigsawView
{	
	Review23JigsawView(Review23 review, Context context)
	{
		super(context, null);
		this.review = review;
	}
	
	@Override
	public final void onSolved()
	{
		// The board is reloaded before advance() runs, so it uses the current indices. For
		// example, level 1 and question 4 give the image name "2314".
		review.jigsawView.setPuzzle(Review23.choices[Review23.levelIndex][Review23.questionIndex], 
				ImageUtils.loadBitmap("23" + Review23.levelIndex + Review23.questionIndex, Review23.context, ""));
		review.advance();
	}
	
	private final Review23 review;
}
