package com.evmeria.android.common.view.xlistview;

import android.widget.AbsListView;

/**
 * user's scroll listener
 * 
 */
public interface XListViewScrollListener extends AbsListView.OnScrollListener {

}
