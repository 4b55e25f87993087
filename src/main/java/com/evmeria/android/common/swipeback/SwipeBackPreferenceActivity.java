/*
 * Applies the SwipeBackActivity wiring to a PreferenceActivity. onCreate creates and initialises a
 * SwipeBackHelper, and onPostCreate moves the finished content into the swipe layout. findViewById
 * falls back to that layout when the normal lookup returns null.
 */
package com.evmeria.android.common.swipeback;

import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.view.View;

/**
 * 当需要进行滑动返回的PreferenceActivity应该继承当前类 该类只负责实现Activity的滑动返回
 */
public class SwipeBackPreferenceActivity extends PreferenceActivity {

	private SwipeBackHelper swipeHelper;

	@Override
	public View findViewById(int id) {
		// Before onCreate, swipeHelper is null and a null result is returned as is.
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
		// Runs after the preference screen's own onCreate work, so the decor view already has its
		// content child.
		swipeHelper.attachToActivity();
	}
}
