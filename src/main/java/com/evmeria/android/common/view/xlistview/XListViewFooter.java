/*
 * Load-more footer for XListView. Its pull distance is stored as the bottom margin of the inner
 * content view. setState shows either a hint text or a progress view for states 0 (normal), 1
 * (release to load) and 2 (loading). XListView calls setBottomMargin while dragging and calls it
 * again while scrolling back.
 */
package com.evmeria.android.common.view.xlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evmeria.android.common.LayoutIds;
import com.evmeria.android.common.StringIds;
import com.evmeria.android.common.ViewIds;

public class XListViewFooter extends LinearLayout {

	private Context context;

	private View contentView;
	private View loadingView;
	private TextView hintView;

	public XListViewFooter(Context context) {
		super(context);
		initView(context);
	}

	public XListViewFooter(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	private void initView(Context context) {
		this.setBackgroundColor(context.getResources().getColor(
				android.R.color.transparent));
		this.context = context;
		// Inflated with a null parent, so its width and height come from the params set just
		// below.
		LinearLayout moreView = (LinearLayout)LayoutInflater.from(this.context).inflate(LayoutIds.xlistview_footer,null);
		addView(moreView);
		moreView.setLayoutParams(new LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));

		// setBottomMargin and getBottomMargin cast this view's layout params to
		// LinearLayout.LayoutParams, so the layout must place it in a LinearLayout.
		contentView = moreView.findViewById(ViewIds.xlistview_footer_content);
		loadingView = moreView.findViewById(ViewIds.xlistview_footer_progressbar);
		hintView = (TextView) moreView.findViewById(ViewIds.xlistview_footer_hint_textview);
	}

	/**
	 * 设置当前状态：0 正常，1 松开加载，2 正在加载
	 *
	 */
	public final void setState(int state) {
		// Everything is hidden first, so exactly one of hint or progress ends up visible; any
		// state besides 1 and 2 shows the normal hint.
		hintView.setVisibility(View.INVISIBLE);
		loadingView.setVisibility(View.INVISIBLE);
		hintView.setVisibility(View.INVISIBLE);
		// 更新状态
		if (state == 1) { // 松开加载
			hintView.setVisibility(View.VISIBLE);
			hintView.setText(StringIds.xlistview_footer_hint_ready);
		} else if (state == 2) { // 正在加载
			loadingView.setVisibility(View.VISIBLE);
		} else { // 正常状态
			hintView.setVisibility(View.VISIBLE);
			hintView.setText(StringIds.xlistview_footer_hint_normal);
		}
	}

	/**
	 * 即时刷新显示离底部距离
	 *
	 */
	public final void setBottomMargin(int height) {
		// Negative heights are ignored and the previous margin stays; setLayoutParams requests a
		// new layout for the change.
		if (height < 0)
			return;
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) contentView
				.getLayoutParams();
		lp.bottomMargin = height;
		contentView.setLayoutParams(lp);
	}


	/**
	 * 取当前离底部距离
	 *
	 */
	public final int getBottomMargin() {
		// Returns the margin last set, e.g. 60 after a drag, which XListView compares with 50 to
		// decide on loading more.
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) contentView
				.getLayoutParams();
		return lp.bottomMargin;
	}

}
