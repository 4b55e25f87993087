/*
 * Caches images at two levels: a memory map of URL to SoftReference, then a file under dir, and on
 * a miss it downloads in the background with ImageDownloadThread. That thread fills drawableCache
 * and posts the image to an ImageLoadHandler, which hands it to the ImageCallback on the thread
 * that called loadDrawable. loadDrawable returns a drawable at once on a hit; otherwise it returns
 * null and delivers the image later.
 */
package com.evmeria.android.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;

import java.io.File;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.net.URL;
import java.util.HashMap;

public final class AsyncImageLoader {
	/**
	 * URL to SoftReference of a Drawable; the garbage collector may clear entries, so a hit can
	 * still give null. Package-visible so the download thread can write to it.
	 */
	HashMap drawableCache;

	public AsyncImageLoader() {
		this.drawableCache = new HashMap();
	}

	/**
	 * Opens the URL once only to check that it yields a non-null stream, then opens it again to
	 * decode; returns null on any error, but wraps a null drawable if decoding fails.
	 */
	public static SoftReference fetchDrawable(String imageUrl) {
		URL url;
		try {
			url = new URL(imageUrl);
			InputStream probe = (InputStream) url.getContent();
			if (probe == null)
				return null;
			probe.close();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		InputStream is;
		try {
			is = (InputStream) url.getContent();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		Drawable drawable = Drawable.createFromStream(is, "src");
		try {
			is.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return new SoftReference(drawable);
	}

	public final Drawable loadDrawable(String dir, String imageUrl,
			ImageCallback callback) {
		// The handler binds to the calling thread, so that thread needs a Looper, and the callback
		// runs on it.
		ImageLoadHandler handler = new ImageLoadHandler(this, callback,
				imageUrl);
		if (this.drawableCache.containsKey(imageUrl)) {
			SoftReference reference = (SoftReference) this.drawableCache
					.get(imageUrl);
			Drawable drawable = (Drawable) reference.get();
			if (drawable != null) {
				return drawable;
			}
		}

		// dir is concatenated directly with the name, so it must end with a path separator.
		String imageName = StorageUtils.toSafeFileName(imageUrl);
		File file = new File(dir + imageName);
		Log.e("loadDrawableFormSDCard", "imageUrl:" + imageUrl);
		if (file.exists()) {
			Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
			if (bitmap != null) {
				Drawable drawable = new BitmapDrawable(bitmap);
				this.drawableCache.put(imageUrl, new SoftReference(drawable));
				return drawable;
			}
			file.delete(); // 缓存文件损坏，删除后重新下载
		}
		// A download starts only when no file remains; if the delete failed, null is returned and
		// no download begins.
		if (!file.exists()) {
			ImageDownloadThread thread = new ImageDownloadThread(this,
					imageUrl, dir, handler);
			thread.start();
		}
		return null;
	}
}
