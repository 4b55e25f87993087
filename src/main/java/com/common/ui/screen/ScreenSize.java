package com.common.ui.screen;

/**
 * The display size in pixels, filled once by Splash and read where dialogs are sized.
 */
public final class ScreenSize {
	public static int width;
	public static int height;
}
