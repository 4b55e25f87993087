package com.evmeria.android.common.view.tipslayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

/**
 * RelativeLayout that centres its children and hands click listeners to its first child.
 */
public class TipsLayout extends RelativeLayout {
	LayoutInflater inflater;

	public TipsLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		inflater = LayoutInflater.from(context);
		this.setGravity(Gravity.CENTER);
	}

	@Override
	public void setOnClickListener(OnClickListener l) {
		// 点击事件交给第一个子视图
		if (getChildCount() > 0) {
			// With no children at call time the listener is dropped, and children added later get
			// none.
			getChildAt(0).setOnClickListener(l);
		}
	}
}
