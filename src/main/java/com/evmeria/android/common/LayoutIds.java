/*
 * Holds the layout ids for the title bar, the xlistview header and footer, and the swipe-back
 * layout.
 */
package com.evmeria.android.common;

import com.pelsania.hanzi.R$layout;

public final class LayoutIds {
	public static final int titlebar = R$layout.titlebar;
	public static final int xlistview_header = R$layout.xlistview_header;
	public static final int xlistview_footer = R$layout.xlistview_footer;
	public static final int swipeBackLayout = R$layout.swipeback_layout;
}
