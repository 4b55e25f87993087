/*
 * Base activity with swipe-back support. onCreate builds and initialises a SwipeBackHelper.
 * onPostCreate, which runs after the subclass has set its content, moves that content into the
 * swipe layout. findViewById then also searches that layout.
 */
package com.evmeria.android.common.swipeback;

import android.os.Bundle;
import android.view.View;

import com.evmeria.android.common.EasyActivity;

public class SwipeBackActivity extends EasyActivity {

	private SwipeBackHelper swipeHelper;

	@Override
	public View findViewById(int id) {
		// A null result is retried on the swipe layout. Before onCreate, swipeHelper is null and
		// the null is returned unchanged.
		View viewById = super.findViewById(id);
		if (viewById == null && swipeHelper != null) {
			return swipeHelper.findLayoutViewById(id);
		} else {
			return viewById;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		swipeHelper = new SwipeBackHelper(this);
		swipeHelper.init();
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// Attaching here rather than in onCreate ensures the decor view already holds the
		// subclass's content.
		swipeHelper.attachToActivity();
	}
}
