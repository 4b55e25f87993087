/*
 * Exposes the SwipeBack style's resource id to code that applies it.
 */
package com.evmeria.android.common;

import com.pelsania.hanzi.R$style;

public final class ThemeIds {
	public static final int swipeBackTheme = R$style.SwipeBack;
}
