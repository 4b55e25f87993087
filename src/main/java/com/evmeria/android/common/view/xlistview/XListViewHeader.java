/*
 * Pull-to-refresh header for XListView. An inner layout starts at height 0, and its height is the
 * visible pull distance. Bottom gravity keeps the content at the lower edge as it grows. setState
 * switches between normal, ready and refreshing: it rotates an arrow, swaps it for a progress bar
 * and changes the hint text. The three hint setters must run before the first state change, since
 * setText cannot resolve a zero resource id.
 */
package com.evmeria.android.common.view.xlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evmeria.android.common.LayoutIds;
import com.evmeria.android.common.ViewIds;

public class XListViewHeader extends LinearLayout {

	private ImageView arrowImageView;
	private TextView hintTextView;
	private int pullHintRes;
	private int releaseHintRes;
	private int refreshingHintRes;
	private ProgressBar progressBar;
	private LinearLayout headerView;

	/**
	 * Duration in milliseconds of both arrow rotations.
	 */
	private final int ROTATE_DURATION = 180;
	private Animation rotateAnimUp;
	private Animation rotateAnimDown;

	// 0 正常，1 松开刷新，2 正在刷新
	private int state = 0;

	public XListViewHeader(Context context) {
		super(context);
		initView(context);

	}

	public XListViewHeader(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	private void initView(Context context) {
		// 初始高度没有
		this.setBackgroundColor(context.getResources().getColor(
				android.R.color.transparent));
		// Height 0 keeps the header hidden until setVisibleHeight grows it.
		LayoutParams lp = new LayoutParams(LayoutParams.FILL_PARENT, 0);
		headerView = (LinearLayout)LayoutInflater.from(context).inflate(LayoutIds.xlistview_header,null);
		addView(headerView,lp);

		// 内容靠底部
		setGravity(Gravity.BOTTOM);

		// Found through this view, so the ids are looked up inside the inflated header layout.
		arrowImageView = (ImageView) findViewById(ViewIds.xlistview_header_arrow);
		hintTextView = (TextView) findViewById(ViewIds.xlistview_header_hint_textview);
		progressBar = (ProgressBar) findViewById(ViewIds.xlistview_header_progressbar);

		// Turns the arrow by -180 degrees about its centre; setFillAfter keeps it turned once the
		// animation ends.
		rotateAnimUp = new RotateAnimation(0, -180,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		rotateAnimUp.setDuration(ROTATE_DURATION);
		rotateAnimUp.setFillAfter(true);
		rotateAnimDown = new RotateAnimation(-180, 0,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		rotateAnimDown.setDuration(ROTATE_DURATION);
		rotateAnimDown.setFillAfter(true);
	}

	public final int getVisibleHeight() {
		// getHeight is the laid-out height, so after setVisibleHeight it changes only after the
		// next layout pass.
		return headerView.getHeight();
	}

	public final void setPullHintRes(int pullHintRes) {
		this.pullHintRes = pullHintRes;
	}

	public final void setReleaseHintRes(int releaseHintRes) {
		this.releaseHintRes = releaseHintRes;
	}

	public final void setRefreshingHintRes(int refreshingHintRes) {
		this.refreshingHintRes = refreshingHintRes;
	}

	/**
	 * set state.
	 */
	public final void setState(int state) {
		// Repeating the current state returns early, so animations and text change only on
		// transitions.
		if (state == this.state) {
			return;
		}
		if (state == 2) { // visiable all the time.
			// 正在加载的时候，箭头不显示，显示进度条
			arrowImageView.clearAnimation();
			arrowImageView.setVisibility(View.INVISIBLE);
			progressBar.setVisibility(View.VISIBLE);
		} else {
			arrowImageView.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.INVISIBLE);
		}
		switch (state) {
		case 0: // 正常状态
			// Going from ready to normal turns the arrow back; going from refreshing to normal
			// clears any rotation.
			if (this.state == 1) {
				// 转动箭头
				arrowImageView.startAnimation(rotateAnimDown);
			}
			if (this.state == 2) {
				// 不转动
				arrowImageView.clearAnimation();
			}
			// 更换文字
			hintTextView.setText(pullHintRes);
			break;
		case 1: // 准备加载
			if (this.state != 1) {
				arrowImageView.clearAnimation();
				// Clearing first restarts the upward turn from 0 even when coming from the
				// refreshing state.
				arrowImageView.startAnimation(rotateAnimUp);
				hintTextView.setText(releaseHintRes);
			}
			break;
		case 2: // 加载
			hintTextView.setText(refreshingHintRes);
			break;
		default:

		}

		// Stored last so the switch above compares against the previous state.
		this.state = state;
	}

	/**
	 * set header view's height.
	 */
	public final void setVisibleHeight(int height) {
		// Negative heights clamp to 0, e.g. a visible height of 10 dragged by -20 becomes 0.
		if (height < 0)
			height = 0;
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) headerView
				.getLayoutParams();
		lp.height = height;
		headerView.setLayoutParams(lp);
	}

}
