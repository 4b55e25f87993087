/*
 * Callbacks for a swipe-back drag: its start, then each position along with the slid fraction.
 */
package com.evmeria.android.common.swipeback;

public interface SwipeBackListener {

	void onSwipeBegin();

	void onSwipeScrolled(int position, float percent);
}
