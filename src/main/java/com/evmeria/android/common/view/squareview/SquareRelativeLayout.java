/*
 * RelativeLayout whose height follows its width by the ratio read from the SquareView attributes.
 * The width comes from the parent's spec. The height is then width times heightRatio divided by
 * widthRatio. Both sizes are passed on as exact specs, so the children are laid out in that box.
 */
package com.evmeria.android.common.view.squareview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.evmeria.android.common.StyleableIds;
import com.pelsania.hanzi.R$styleable;

public class SquareRelativeLayout extends RelativeLayout {

	public SquareRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initAttrs(context, attrs);
	}

	public SquareRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initAttrs(context, attrs);
	}

	// 宽高比例
	private int widthRatio, heightRatio;

	/**
	 * Both parts of the ratio default to 1.
	 */
	private void initAttrs(Context context, AttributeSet attrs) {
		// Both ratio parts default to 1 when the attribute is absent.
		TypedArray a = context.obtainStyledAttributes(attrs,
				StyleableIds.squareViewAttrs);
		if (a != null) {
			widthRatio = a.getInt(R$styleable.SquareView_width_weight, 1);
			heightRatio = a.getInt(R$styleable.SquareView_height_weight, 1);
			a.recycle();
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// getDefaultSize(0, spec) takes the spec size for AT_MOST and EXACTLY, and 0 for
		// UNSPECIFIED.
		setMeasuredDimension(getDefaultSize(0, widthMeasureSpec),
				getDefaultSize(0, heightMeasureSpec));
		int childWidthSize = getMeasuredWidth();
		// 高度按宽高比例由宽度计算
		widthMeasureSpec = MeasureSpec.makeMeasureSpec(childWidthSize,
				MeasureSpec.EXACTLY);
		// Width 300 with weights 4:3 gives 3*300/4 = 225; integer division truncates any
		// remainder.
		heightMeasureSpec = MeasureSpec.makeMeasureSpec(heightRatio
				* childWidthSize / widthRatio, MeasureSpec.EXACTLY);
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
}
