/*
 * Exposes the swipe-back layout's default style attribute id to shared code.
 */
package com.evmeria.android.common;

import com.argthdk.hanzizuibang.R;

public final class AttrIds {
	public static final int defStyleAttr = R.attr.SwipeBackLayoutStyle;
}
