/*
 * Maps the ids of the views inside the title bar and the xlistview header and footer layouts to
 * short constant names, so code that looks up those views goes through this class.
 */
package com.evmeria.android.common;

import com.pelsania.hanzi.R$id;

public final class ViewIds {
	public static final int titlebar_left = R$id.titlebar_left_layout;
	public static final int titlebar_right = R$id.titlebar_right_layout;
	/**
	 * The center name maps to the titlebar_layout id, so a lookup by this constant finds that view
	 * and not a separate center view.
	 */
	public static final int titlebar_center = R$id.titlebar_layout;
	public static final int titlebar_title = R$id.titlebar_title;
	public static final int xlistview_header_content = R$id.xlistview_header_content;
	public static final int xlistview_header_hint_textview = R$id.xlistview_header_hint_textview;
	public static final int xlistview_header_time = R$id.xlistview_header_time;
	public static final int xlistview_header_arrow = R$id.xlistview_header_arrow;
	public static final int xlistview_header_progressbar = R$id.xlistview_header_progressbar;
	public static final int xlistview_footer_content = R$id.xlistview_footer_content;
	public static final int xlistview_footer_progressbar = R$id.xlistview_footer_progressbar;
	public static final int xlistview_footer_hint_textview = R$id.xlistview_footer_hint_textview;
}
