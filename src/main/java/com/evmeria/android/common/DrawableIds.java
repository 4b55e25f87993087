package com.evmeria.android.common;

import com.pelsania.hanzi.R$drawable;

public final class DrawableIds {
	public static final int drawableFirst = R$drawable.swipeback_shadow_bottom;
	public static final int drawableSecond = R$drawable.swipeback_shadow_left;
	public static final int drawableThird = R$drawable.swipeback_shadow_right;
}
