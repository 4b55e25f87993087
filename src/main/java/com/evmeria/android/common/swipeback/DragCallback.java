/*
 * SwipeDragHelper calls into this class: it records which edge started a drag and clamps each move
 * so the content slides only away from that edge. On release it asks the helper to settle either
 * at the origin or fully off screen. It shares state with SwipeBackLayout through the layout's
 * dragEdge, slideOffset, layoutLeft and layoutTop fields, and it notifies the layout's
 * SwipeBackListener list when a drag begins and on each move.
 */
package com.evmeria.android.common.swipeback;

import android.view.View;

/**
 * Moves the activity's content with the drag from the edge it started at, and finishes the
 * activity once the content has been slid fully out.
 */
final class DragCallback {
	/**
	 * Extra pixels a closing settle travels beyond size plus shadow, so slideOffset passes 1
	 * before the settle ends and the activity finishes.
	 */
	private static final int OVERSCROLL_DISTANCE = 10;

	private final SwipeBackLayout layout;

	DragCallback(SwipeBackLayout layout) {
		this.layout = layout;
	}

	boolean tryCaptureView(View child, int edges) {
		if (edges == 0) {
			return false;
		}
		// Picks one edge when several were touched: left (1) first, then right (2), else bottom
		// (8). For example, edges 3 on a narrow view give 1.
		layout.dragEdge = (edges & 1) != 0 ? 1 : (edges & 2) != 0 ? 2 : 8;
		if (layout.listeners != null) {
			for (Object listener : layout.listeners) {
				((SwipeBackListener) listener).onSwipeBegin();
			}
		}
		return true;
	}

	int clampViewPositionHorizontal(View child, int left) {
		if ((layout.dragEdge & 1) != 0) {
			// A left-edge drag keeps left within 0..width. With width 720, a request of -30 gives
			// 0 and a request of 900 gives 720.
			return Math.min(child.getWidth(), Math.max(left, 0));
		} else if ((layout.dragEdge & 2) != 0) {
			// A right-edge drag keeps left within -width..0, so the content only moves leftwards.
			return Math.min(0, Math.max(left, -child.getWidth()));
		}
		return 0;
	}

	int clampViewPositionVertical(View child, int top) {
		if ((layout.dragEdge & 8) != 0) {
			return Math.min(0, Math.max(top, -child.getHeight()));
		}
		return 0;
	}

	void onViewPositionChanged(View child, int left, int top) {
		int position;
		if ((layout.dragEdge & 8) != 0) {
			position = top;
			// The divisor includes the shadow, so a clamped drag alone stays below 1 and only a
			// settle past the size reaches it. For example, top -640 with height 1280 and a 20 px
			// shadow gives 0.49.
			layout.slideOffset = Math.abs((float) top
					/ (child.getHeight() + layout.bottomShadow.getIntrinsicHeight()));
		} else {
			position = left;
			layout.slideOffset = Math.abs((float) left / (child.getWidth()
					+ ((layout.dragEdge & 1) != 0 ? layout.leftShadow : layout.rightShadow).getIntrinsicWidth()));
		}
		layout.layoutLeft = left;
		layout.layoutTop = top;
		layout.invalidate();
		if (layout.listeners != null) {
			for (Object listener : layout.listeners) {
				((SwipeBackListener) listener).onSwipeScrolled(position, layout.slideOffset);
			}
		}
		// isFinishing keeps finish from being called again while the settle continues, and the
		// zero transition stops the system animation after the content has already slid out.
		if (layout.slideOffset >= 1 && !layout.activity.isFinishing()) {
			layout.activity.finish();
			layout.activity.overridePendingTransition(0, 0);
		}
	}

	void onViewReleased(View child, float xvel, float yvel) {
		// Velocity decides first: motion toward the closing side closes and motion away stays
		// open. Only a zero velocity (below the helper's minimum, or a cancel) falls back to
		// comparing slideOffset with scrollThreshold.
		boolean close = layout.slideOffset > layout.scrollThreshold;
		int left = 0, top = 0;
		if ((layout.dragEdge & 1) != 0) {
			if (xvel > 0 || xvel == 0 && close) {
				left = child.getWidth() + layout.leftShadow.getIntrinsicWidth() + OVERSCROLL_DISTANCE;
			}
		} else if ((layout.dragEdge & 2) != 0) {
			if (xvel < 0 || xvel == 0 && close) {
				left = -(child.getWidth() + layout.rightShadow.getIntrinsicWidth() + OVERSCROLL_DISTANCE);
			}
		} else if (yvel < 0 || yvel == 0 && close) {
			top = -(child.getHeight() + layout.bottomShadow.getIntrinsicHeight() + OVERSCROLL_DISTANCE);
		}
		// When both targets stay 0, the content settles back to the origin.
		layout.dragHelper.settleCapturedViewAt(left, top);
		layout.invalidate();
	}
}
