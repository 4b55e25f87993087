/*
 * Receives a downloaded image on the thread where its ImageLoadHandler was created.
 */
package com.evmeria.android.utils;

import android.graphics.drawable.Drawable;

public interface ImageCallback {
	public void onImageLoaded(Drawable drawable, String imageUrl);
}
