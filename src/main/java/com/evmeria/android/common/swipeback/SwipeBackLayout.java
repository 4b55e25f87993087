/*
 * A FrameLayout that wraps an activity's content view and lets SwipeDragHelper drag it from an
 * edge. attachToActivity moves the decor view's first child into this layout, and onLayout places
 * that child at layoutLeft and layoutTop. Touches go to dragHelper, and computeScroll keeps
 * settling animations running. During a drag, drawChild paints edge shadows beside the content and
 * a scrim over the space it has vacated. Both fade as slideOffset grows. Styled attributes choose
 * the edge, its size and the shadow drawables.
 */
package com.evmeria.android.common.swipeback;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.evmeria.android.common.AttrIds;
import com.evmeria.android.common.DrawableIds;
import com.evmeria.android.common.StyleableIds;
import com.evmeria.android.common.ThemeIds;
import com.pelsania.hanzi.R$styleable;

import java.util.ArrayList;
import java.util.List;

public class SwipeBackLayout extends FrameLayout {

	/**
	 * 边缘的标志数组
	 */
	private static final int[] edgeFlags = { 1, 2, 8, 11 };

	/**
	 * Set by attachToActivity; null until then.
	 */
	Activity activity;
	/**
	 * setEdgeDrawable fills the three shadow drawables from the styled attributes. All three are
	 * loaded, whichever edges are enabled.
	 */
	Drawable bottomShadow;
	Drawable rightShadow;
	/**
	 * 所有监听该类的实例
	 */
	List listeners;
	Drawable leftShadow;

	/**
	 * 滑动的Activity的塞入的View
	 */
	View contentView;

	/**
	 * Created in the constructor with a DragCallback on this layout. It decides interception,
	 * processes touches and drives settling.
	 */
	SwipeDragHelper dragHelper;

	/**
	 * 边缘的标志
	 */
	int dragEdge;

	/**
	 * 描述滑动持续的百分比 值在0~1之间 1-slideOffset 代表透明度
	 */
	float slideOffset;

	/**
	 * 滑动关闭页面的百分比 值在0~1之间
	 */
	float scrollThreshold;

	/**
	 * 用于标记是在处于布局之中
	 */
	private boolean inLayout;

	/**
	 * Activity上面蒙的层的透明度
	 */
	private float scrimOpacity;

	/**
	 * When false, touches are neither intercepted nor consumed.
	 */
	private boolean enabled;
	/**
	 * An ARGB colour whose alpha byte 0x99 (153) drawChild scales by scrimOpacity.
	 */
	private int scrimColor;

	/**
	 * Offsets at which onLayout places the content view.
	 */
	int layoutTop;

	int layoutLeft;
	/**
	 * Reused in drawChild so no Rect is allocated per frame.
	 */
	private Rect hitRect;

	/**
	 * Edge bitmask taken from edgeFlags. It is handed to dragHelper and decides which shadows
	 * drawChild paints.
	 */
	int enabledEdges;

	public SwipeBackLayout(Context context) {
		this(context, null);
	}

	public SwipeBackLayout(Context context, AttributeSet attrs) {
		this(context, attrs, AttrIds.defStyleAttr);
	}

	public SwipeBackLayout(Context context, AttributeSet attrs, int defStyle) {
		// defStyle is not passed to super; only the styled attribute lookup below uses it.
		super(context, attrs);
		scrollThreshold = 0.3f;
		enabled = true;
		scrimColor = 0x99000000;
		hitRect = new Rect();
		dragHelper = SwipeDragHelper.create(this, new DragCallback(this));

		// Values come from the XML attributes, then the defStyle theme attribute, then
		// ThemeIds.swipeBackTheme as the default style.
		TypedArray a = context.obtainStyledAttributes(
				attrs, StyleableIds.swipeBackLayoutAttrs, defStyle,
				ThemeIds.swipeBackTheme);
		// -1 marks an absent attribute, so only a positive size overrides the helper's default
		// edge size.
		int edgeSize = a.getDimensionPixelSize(R$styleable.SwipeBackLayout_edge_size, -1);
		if (edgeSize > 0) {
			dragHelper.setEdgeSize(edgeSize);
		}
		// The edge_flag value indexes edgeFlags. 0 gives left (1), 1 gives right (2), 2 gives
		// bottom (8), and 3 gives 11, which is 1, 2 and 8 together. The default is 0, meaning
		// left, and a value outside 0 to 3 throws ArrayIndexOutOfBoundsException.
		enabledEdges = edgeFlags[a.getInt(R$styleable.SwipeBackLayout_edge_flag, 0)];
		dragHelper.setEdgeTrackingEnabled(enabledEdges);
		int shadowLeftResId = a.getResourceId(R$styleable.SwipeBackLayout_shadow_left,
				DrawableIds.swipebackShadowLeft);
		int shadowRightResId = a.getResourceId(R$styleable.SwipeBackLayout_shadow_right,
				DrawableIds.swipebackShadowRight);
		int shadowBottomResId = a.getResourceId(R$styleable.SwipeBackLayout_shadow_bottom,
				DrawableIds.swipebackShadowBottom);
		// Each call passes a single bit, so each call sets exactly one shadow field.
		setEdgeDrawable(shadowLeftResId, 1);
		setEdgeDrawable(shadowRightResId, 2);
		setEdgeDrawable(shadowBottomResId, 8);
		a.recycle();
		// The minimum fling velocity scales with screen density; at density 2.0 it is 800.
		float minVel = getResources().getDisplayMetrics().density * 400F;
		dragHelper.setMinVelocity(minVel);

	}

	/**
	 * Tests bits in the order 1, 2, 8, so a mask with several bits fills only the first matching
	 * field. invalidate redraws with the new shadow.
	 */
	private void setEdgeDrawable(int resid, int type) {
		Drawable drawable = getResources().getDrawable(resid);
		if ((type & 1) != 0)
			leftShadow = drawable;
		else if ((type & 2) != 0)
			rightShadow = drawable;
		else if ((type & 8) != 0)
			bottomShadow = drawable;
		invalidate();
	}

	/**
	 * 把Activity的内容视图移入当前布局，并将当前布局放入DecorView
	 */
	public final void attachToActivity(Activity activity) {
		this.activity = activity;
		TypedArray themeArray = activity.getTheme().obtainStyledAttributes(
				new int[] { android.R.attr.windowBackground });
		// 0 is the fallback when the theme defines no window background.
		int backgroundResId = themeArray.getResourceId(0, 0);
		themeArray.recycle();
		ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
		ViewGroup decorChild = (ViewGroup) decorView.getChildAt(0);
		// Gives the content the theme background that SwipeBackHelper.init removed from the
		// window.
		decorChild.setBackgroundResource(backgroundResId);
		// The child must leave the decor view before addView, because a view can have only one
		// parent.
		decorView.removeView(decorChild);
		addView(decorChild);
		contentView = decorChild;
		// addView appends, so this layout becomes the decor view's last child, holding the
		// original content.
		decorView.addView(this);
	}

	/**
	 * 添加监听
	 * 
	 * @param listener
	 *            所有监听
	 */
	public final void addListener(SwipeBackListener listener) {
		// Created lazily, so the list stays null until the first listener is added.
		if (listeners == null) {
			listeners = new ArrayList();
		}
		listeners.add(listener);
	}

	@Override
	public void computeScroll() {
		// For example, slideOffset 0.25 gives scrimOpacity 0.75. At slideOffset 1 it is 0, and
		// drawChild paints neither shadows nor scrim.
		scrimOpacity = 1.0F - slideOffset;
		// Keeps requesting frames while dragHelper is still settling. The redraws stop when it
		// stops.
		if (dragHelper.continueSettling())
			postInvalidateOnAnimation();
	}

	@Override
	protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
		final boolean drawContent = child == contentView;

		boolean ret = super.drawChild(canvas, child, drawingTime);
		// Nothing extra is drawn while the drag state is 0 or once the scrim has fully faded.
		if (scrimOpacity > 0 && drawContent
				&& dragHelper.getViewDragState() != 0) {
			final Rect rect = hitRect;
			// hitRect now holds the child's current bounds in this layout's coordinates, including
			// its drag offset.
			child.getHitRect(rect);
			
			if ((enabledEdges & 1) !=0) {
				// The left shadow sits just outside the content's left edge and is as wide as its
				// intrinsic width.
				leftShadow.setBounds(rect.left - leftShadow.getIntrinsicWidth(), rect.top, rect.left, rect.bottom);
				// For example, scrimOpacity 0.7 gives 178.5, which the cast truncates to 178.
				leftShadow.setAlpha((int) (scrimOpacity * 0xFF));
				leftShadow.draw(canvas);
			}
			
			if ((enabledEdges & 2) !=0) {
				rightShadow.setBounds(rect.right, rect.top, rect.right + rightShadow.getIntrinsicWidth(), rect.bottom);
				rightShadow.setAlpha((int) (scrimOpacity * 0xFF));
				rightShadow.draw(canvas);
			}
			
			if ((enabledEdges & 8) != 0) {
				bottomShadow.setBounds(rect.left, rect.bottom, rect.right,
						rect.bottom + bottomShadow.getIntrinsicHeight());
				bottomShadow.setAlpha((int) (scrimOpacity * 0xFF));
				bottomShadow.draw(canvas);
			}

			// draw the faded scrim
			final int baseAlpha = (scrimColor & 0xff000000) >>> 24;
			// With base alpha 153 and scrimOpacity 0.5 this is 76, so the colour becomes
			// 0x4C000000.
			final int alpha = (int) (baseAlpha * scrimOpacity);
			// Keeps the RGB part of scrimColor and puts the scaled alpha in front.
			final int color = alpha << 24 | (scrimColor & 0xffffff);
			// The clip limits the scrim to the area the content has vacated.
			if ((dragEdge & 1)!=0) {
				// For a left-edge drag, the scrim covers the strip from the layout's left edge to
				// the content's current left.
				canvas.clipRect(0, 0, child.getLeft(), getHeight());
			} else if ((dragEdge & 2)!=0) {
				// For a right-edge drag, the scrim covers the strip from the content's right edge
				// to the layout's right.
				canvas.clipRect(child.getRight(), 0, getRight(), getHeight());
			} else if ((dragEdge & 8)!=0) {
				canvas.clipRect(child.getLeft(), child.getBottom(), getRight(),
						getHeight());
			}
			// drawColor fills only the clipped area. If dragEdge has none of bits 1, 2 or 8, no
			// clip is set and the whole canvas is tinted.
			canvas.drawColor(color);
		}
		return ret;
	}

	/**
	 * 处理触摸的监听 如果改变则发生当前的类进行处理量
	 */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		boolean intercept = false;
		if (enabled) {
			try {
				// An ArrayIndexOutOfBoundsException from dragHelper is swallowed, and the event is
				// then not intercepted.
				intercept = dragHelper.shouldInterceptTouchEvent(event);
			} catch (ArrayIndexOutOfBoundsException ignored) {
			}
		}
		return intercept;
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// While inLayout is set, requestLayout is ignored, so positioning the child does not
		// schedule another layout pass.
		inLayout = true;
		// Only contentView is positioned here, at layoutLeft and layoutTop with its measured size.
		if (contentView != null)
			contentView.layout(layoutLeft, layoutTop, layoutLeft
					+ contentView.getMeasuredWidth(), layoutTop
					+ contentView.getMeasuredHeight());
		inLayout = false;
	}

	/**
	 * 发生在被拦截以后
	 * 
	 * @see com.evmeria.android.common.swipeback.SwipeBackLayout#onInterceptTouchEvent(
	 *      android.view.MotionEvent)
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!enabled) {
			return false;
		}
		// While enabled, every event is consumed, so the drag helper sees the whole gesture.
		dragHelper.processTouchEvent(event);
		return true;
	}

	@Override
	public void requestLayout() {
		if (!inLayout) {
			super.requestLayout();
		}
	}

}
