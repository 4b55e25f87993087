/*
 * Turns swipe events into window mode changes. The window becomes translucent when a swipe begins
 * and opaque again once the scroll is back at position 0 with 0 percent.
 */
package com.evmeria.android.common.swipeback;

final class SwipeBackHelperListener implements SwipeBackListener {

	final SwipeBackHelper helper;

	SwipeBackHelperListener(SwipeBackHelper swipeHelper) {
		helper = swipeHelper;
	}

	@Override
	public final void onSwipeBegin() {
		helper.makeActivityTranslucent();
	}

	@Override
	public final void onSwipeScrolled(int position, float percent) {
		if (position == 0 && percent == 0.0F)
			helper.makeActivityOpaque();
	}
}
