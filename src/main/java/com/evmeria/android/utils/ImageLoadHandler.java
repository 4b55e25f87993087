/*
 * Delivers a downloaded drawable to one ImageCallback on the handler's own thread; each instance
 * is tied to a single URL.
 */
package com.evmeria.android.utils;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;

final class ImageLoadHandler extends Handler {
	final AsyncImageLoader loader;
	private final ImageCallback callback;
	private final String imageUrl;
	private final String savePath;

	ImageLoadHandler(AsyncImageLoader loader, ImageCallback callback,
					 String imageUrl) {
		this.loader = loader;
		this.callback = callback;
		this.imageUrl = imageUrl;
		this.savePath = null;
	}

	public final void handleMessage(Message msg) {
		// Assumes obj is a Drawable and passes on this instance's URL, not one carried in the
		// message.
		Drawable drawable = (Drawable) msg.obj;
		this.callback.onImageLoaded(drawable, this.imageUrl);
	}
}
