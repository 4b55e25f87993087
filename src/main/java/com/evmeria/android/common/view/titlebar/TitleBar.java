/*
 * Title bar built from the titlebar layout, with left, center and right containers and a title
 * text. It inflates the layout into itself, then applies the titleName and titleGravity attributes
 * to the title view.
 */
package com.evmeria.android.common.view.titlebar;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evmeria.android.common.LayoutIds;
import com.evmeria.android.common.StyleableIds;
import com.evmeria.android.common.ViewIds;
import com.evmeria.android.common.util.ClickUtils;
import com.pelsania.hanzi.R$styleable;

public class TitleBar extends RelativeLayout implements View.OnClickListener {
	TextView titleView;
	LinearLayout leftLayout, rightLayout, centerLayout;

	LayoutInflater inflater;

	public TitleBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		inflater = LayoutInflater.from(context);
		// Inflating with a null parent discards the root's XML layout params; addView then gives
		// it default ones.
		View layout = inflater.inflate(LayoutIds.titlebar, null);

		leftLayout = (LinearLayout) layout.findViewById(ViewIds.titlebar_left);
		rightLayout = (LinearLayout) layout.findViewById(ViewIds.titlebar_right);
		centerLayout = (LinearLayout) layout.findViewById(ViewIds.titlebar_center);
		titleView = (TextView) layout.findViewById(ViewIds.titlebar_title);
		addView(layout);

		// The title is centred by default.
		TypedArray a = context.obtainStyledAttributes(attrs,
				StyleableIds.titleBarAttrs);
		String title = a.getString(R$styleable.TitleBar_titleName);
		// Falls back to Gravity.CENTER when titleGravity is not set.
		int titleGravity = a.getInteger(R$styleable.TitleBar_titleGravity, Gravity.CENTER);
		// A missing or empty titleName keeps the text from the layout.
		if (title != null && !TextUtils.isEmpty(title) && titleView != null) {
			titleView.setText(title);
		}
		if (titleView != null) {
			titleView.setGravity(titleGravity);
		}
		// Recycled only after both attributes are read, because the TypedArray cannot be used
		// afterwards.
		a.recycle();
	}

	@Override
	public void onClick(View v) {
		// Taps that ClickUtils.isFastDoubleClick reports as too quick are ignored.
		if (!ClickUtils.isFastDoubleClick()) {
			v.getTag();
		}
	}
}
