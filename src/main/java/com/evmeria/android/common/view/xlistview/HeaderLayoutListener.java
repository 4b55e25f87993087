/*
 * One-shot layout listener that copies the header content's laid-out height into
 * XListView.headerContentHeight, the threshold for pull-to-refresh.
 */
package com.evmeria.android.common.view.xlistview;

import android.view.ViewTreeObserver;

final class HeaderLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

	final XListView listView;

	HeaderLayoutListener(final XListView listview) {
		listView = listview;
	}

	@Override
	@SuppressWarnings("deprecation")
	public final void onGlobalLayout() {
		listView.headerContentHeight = listView.headerContent.getHeight();
		// Removed after the first layout, so later layouts leave the stored height unchanged.
		listView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
	}

}
