package com.evmeria.android.utils;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;

final class ImageLoadHandler extends Handler {
	final AsyncImageLoader loader;
	private final ImageCallback callback;
	private final String imageUrl;
	private final String savePath;

	ImageLoadHandler(AsyncImageLoader imageloader, ImageCallback cb,
					 String str) {
		this.loader = imageloader;
		this.callback = cb;
		this.imageUrl = str;
		this.savePath = null;
	}

	public final void handleMessage(Message m) {
		ImageCallback imagecallback = this.callback;
		Drawable drawable = (Drawable) m.obj;
		String s = this.imageUrl;
		String s1 = this.savePath;
		imagecallback.onImageLoaded(drawable, s);
	}
}
