/*
 * Gathers the drawable ids of the three swipe-back edge shadows (bottom, left, right) so shared
 * code reads them here.
 */
package com.evmeria.android.common;

import com.pelsania.hanzi.R$drawable;

public final class DrawableIds {
	public static final int swipebackShadowBottom = R$drawable.swipeback_shadow_bottom;
	public static final int swipebackShadowLeft = R$drawable.swipeback_shadow_left;
	public static final int swipebackShadowRight = R$drawable.swipeback_shadow_right;
}
