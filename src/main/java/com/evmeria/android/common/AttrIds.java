package com.evmeria.android.common;

public final class AttrIds {
	/** attr SwipeBackLayoutStyle; the R classes hold no attr type */
	public static final int defStyleAttr = 0x7f010008;
}
