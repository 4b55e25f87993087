/*
 * Holds the styleable attribute arrays read by the square view, swipe-back layout and title bar.
 */
package com.evmeria.android.common;

import com.pelsania.hanzi.R$styleable;

public final class StyleableIds {
	public static final int[] squareViewAttrs = R$styleable.squareViewAttrs;
	public static final int[] swipeBackLayoutAttrs = R$styleable.swipeBackLayoutAttrs;
	public static final int[] titleBarAttrs = R$styleable.titleBarAttrs;
}
