/*
 * Holds the string ids for the xlistview header hints (normal, ready, loading) and footer hints
 * (normal, ready), so shared code reads them here.
 */
package com.evmeria.android.common;

import com.pelsania.hanzi.R$string;

public final class StringIds {
	public static final int xlistview_header_hint_normal = R$string.xlistview_header_hint_normal;
	public static final int xlistview_header_hint_ready = R$string.xlistview_header_hint_ready;
	public static final int xlistview_header_hint_loading = R$string.xlistview_header_hint_loading;
	public static final int xlistview_footer_hint_normal = R$string.xlistview_footer_hint_normal;
	public static final int xlistview_footer_hint_ready = R$string.xlistview_footer_hint_ready;
}
