/*
 * Turns the parent's touch events into an edge drag. ACTION_DOWN records which tracked edges the
 * touch began at. The first move past the touch slop asks DragCallback to capture the top child
 * under the down point. Later moves shift that child through the callback's clamps, and release
 * passes velocities to the callback, which may call settleCapturedViewAt. State goes IDLE,
 * DRAGGING, SETTLING, then IDLE again, which clears the captured view. For the settle to animate,
 * continueSettling has to be called repeatedly until it returns false.
 */
package com.evmeria.android.common.swipeback;

import android.content.Context;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * Drags a child of its parent when a touch starts at one of the tracked edges (1 left, 2 right,
 * 8 bottom), and settles it where the callback asks on release.
 */
public final class SwipeDragHelper {
	private static final int STATE_IDLE = 0;
	private static final int STATE_DRAGGING = 1;
	private static final int STATE_SETTLING = 2;

	private final ViewGroup parent;
	private final DragCallback callback;
	private final Scroller scroller;
	private final int touchSlop;
	private final float maxVelocity;
	/**
	 * Speeds below this, in pixels per second, count as zero on release.
	 */
	private float minVelocity;
	private int edgeSize;
	private int trackingEdges;
	private int dragState = STATE_IDLE;
	private int edgesTouched;
	private float downX, downY, lastX, lastY;
	private View capturedView;
	private VelocityTracker velocityTracker;

	private SwipeDragHelper(ViewGroup parent, DragCallback callback) {
		this.parent = parent;
		this.callback = callback;
		Context context = parent.getContext();
		ViewConfiguration vc = ViewConfiguration.get(context);
		touchSlop = vc.getScaledTouchSlop();
		maxVelocity = vc.getScaledMaximumFlingVelocity();
		minVelocity = vc.getScaledMinimumFlingVelocity();
		// 20 dp rounded to pixels. For example, density 3.0 gives 20 × 3.0 + 0.5 = 60.
		edgeSize = (int) (20 * context.getResources().getDisplayMetrics().density + 0.5f);
		scroller = new Scroller(context);
	}

	public static SwipeDragHelper create(ViewGroup parent, DragCallback callback) {
		return new SwipeDragHelper(parent, callback);
	}

	public void setEdgeSize(int size) {
		edgeSize = size;
	}

	public void setEdgeTrackingEnabled(int edges) {
		trackingEdges = edges;
	}

	public void setMinVelocity(float velocity) {
		minVelocity = velocity;
	}

	public int getViewDragState() {
		return dragState;
	}

	private void setDragState(int state) {
		// Going idle drops the captured view, so settle and drag methods must not run until a new
		// capture.
		if (state == STATE_IDLE) {
			capturedView = null;
		}
		dragState = state;
	}

	public void settleCapturedViewAt(int left, int top) {
		int startLeft = capturedView.getLeft();
		int startTop = capturedView.getTop();
		// Scrolls from the view's current position by the remaining distance over the Scroller's
		// default duration. capturedView must be set, so this only works while a view is captured,
		// as it is inside onViewReleased.
		scroller.startScroll(startLeft, startTop, left - startLeft, top - startTop);
		setDragState(STATE_SETTLING);
	}

	/**
	 * Moves the settling view one step; true while it has not arrived.
	 */
	public boolean continueSettling() {
		if (dragState != STATE_SETTLING) {
			return false;
		}
		boolean keepGoing = scroller.computeScrollOffset();
		int x = scroller.getCurrX();
		int y = scroller.getCurrY();
		// Deltas are taken from the view's actual position, not from the last scroller value, so
		// each step lands exactly on the scroller's current point.
		int dx = x - capturedView.getLeft();
		int dy = y - capturedView.getTop();
		capturedView.offsetLeftAndRight(dx);
		capturedView.offsetTopAndBottom(dy);
		if (dx != 0 || dy != 0) {
			callback.onViewPositionChanged(capturedView, x, y);
		}
		// Ends as soon as the target is reached, even if the Scroller's time has not run out.
		if (keepGoing && x == scroller.getFinalX() && y == scroller.getFinalY()) {
			scroller.abortAnimation();
			keepGoing = false;
		}
		if (!keepGoing) {
			setDragState(STATE_IDLE);
		}
		return dragState == STATE_SETTLING;
	}

	public boolean shouldInterceptTouchEvent(MotionEvent ev) {
		handleTouch(ev);
		return dragState == STATE_DRAGGING;
	}

	public void processTouchEvent(MotionEvent ev) {
		handleTouch(ev);
	}

	private void handleTouch(MotionEvent ev) {
		int action = ev.getActionMasked();
		if (action == MotionEvent.ACTION_DOWN) {
			// A new gesture drops the edges and velocity tracker left over from the previous one.
			resetTracking();
		}
		if (velocityTracker == null) {
			velocityTracker = VelocityTracker.obtain();
		}
		velocityTracker.addMovement(ev);
		float x = ev.getX();
		float y = ev.getY();
		switch (action) {
		case MotionEvent.ACTION_DOWN:
			downX = lastX = x;
			downY = lastY = y;
			edgesTouched = getEdgesTouched(x, y) & trackingEdges;
			break;
		case MotionEvent.ACTION_MOVE:
			if (dragState == STATE_DRAGGING) {
				// Each step is truncated to whole pixels, and lastX takes the raw x. For example,
				// a move of 2.7 shifts the view by 2.
				dragBy((int) (x - lastX), (int) (y - lastY));
			} else if (pastSlop(x - downX, y - downY)) {
				// Hit-tests the down point, not the current one, so the child under the gesture's
				// start is the one captured.
				View child = findTopChildUnder((int) downX, (int) downY);
				if (child != null && callback.tryCaptureView(child, edgesTouched)) {
					scroller.abortAnimation();
					capturedView = child;
					setDragState(STATE_DRAGGING);
				}
				// Cleared whether or not capture succeeded, so pastSlop is false afterwards and
				// each gesture tries to capture at most once.
				edgesTouched = 0;
			}
			lastX = x;
			lastY = y;
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (dragState == STATE_DRAGGING) {
				float xvel = 0, yvel = 0;
				if (action == MotionEvent.ACTION_UP) {
					// 1000 gives pixels per second, capped at the fling maximum. A cancel keeps
					// both velocities at zero, so only the offset decides.
					velocityTracker.computeCurrentVelocity(1000, maxVelocity);
					xvel = clampVelocity(velocityTracker.getXVelocity());
					yvel = clampVelocity(velocityTracker.getYVelocity());
				}
				callback.onViewReleased(capturedView, xvel, yvel);
				// If the callback started a settle, the state is already SETTLING and stays.
				// Otherwise the view is left where it is and the helper goes idle.
				if (dragState == STATE_DRAGGING) {
					setDragState(STATE_IDLE);
				}
			}
			resetTracking();
			break;
		default:
		}
	}

	private void resetTracking() {
		edgesTouched = 0;
		if (velocityTracker != null) {
			velocityTracker.recycle();
			velocityTracker = null;
		}
	}

	private float clampVelocity(float v) {
		return Math.abs(v) < minVelocity ? 0 : v;
	}

	private boolean pastSlop(float dx, float dy) {
		// Only the axis of a touched edge counts: left or right (mask 3) needs |dx| above the
		// slop, and bottom (8) needs |dy|. With slop 16, a left-edge touch moved 20 px right
		// starts a drag, but 20 px down does not.
		return ((edgesTouched & 3) != 0 && Math.abs(dx) > touchSlop)
				|| ((edgesTouched & 8) != 0 && Math.abs(dy) > touchSlop);
	}

	private int getEdgesTouched(float x, float y) {
		int result = 0;
		if (x < edgeSize) {
			result |= 1;
		}
		// A parent narrower than twice edgeSize can report both left and right, and DragCallback
		// then prefers left.
		if (x > parent.getWidth() - edgeSize) {
			result |= 2;
		}
		if (y > parent.getHeight() - edgeSize) {
			result |= 8;
		}
		return result;
	}

	private void dragBy(int dx, int dy) {
		int left = capturedView.getLeft();
		int top = capturedView.getTop();
		int newLeft = callback.clampViewPositionHorizontal(capturedView, left + dx);
		int newTop = callback.clampViewPositionVertical(capturedView, top + dy);
		capturedView.offsetLeftAndRight(newLeft - left);
		capturedView.offsetTopAndBottom(newTop - top);
		if (newLeft != left || newTop != top) {
			callback.onViewPositionChanged(capturedView, newLeft, newTop);
		}
	}

	private View findTopChildUnder(int x, int y) {
		// Walks the children from last to first, so the child added last wins when children
		// overlap.
		for (int i = parent.getChildCount() - 1; i >= 0; i--) {
			View child = parent.getChildAt(i);
			if (x >= child.getLeft() && x < child.getRight() && y >= child.getTop()
					&& y < child.getBottom()) {
				return child;
			}
		}
		return null;
	}
}
