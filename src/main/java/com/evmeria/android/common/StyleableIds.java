package com.evmeria.android.common;

import com.pelsania.hanzi.R$styleable;

public final class StyleableIds {
	public static final int[] attrsFirst = R$styleable.squareViewAttrs;
	public static final int[] attrsSecond = R$styleable.swipeBackLayoutAttrs;
	public static final int[] attrsThird = R$styleable.titleBarAttrs;
}
