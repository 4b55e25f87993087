/*
 * Runs as the background worker for AsyncImageLoader. It fetches the image and, when saveDir is
 * set and external storage is mounted with at least 10 MB free, saves it as a PNG. It then records
 * the image in the loader's memory cache and posts it to the handler. When the fetch or decode
 * gives null, nothing is cached or posted.
 */
package com.evmeria.android.utils;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.StatFs;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.SoftReference;

final class ImageDownloadThread extends Thread {
	final AsyncImageLoader loader;
	private final String imageUrl;
	private final String saveDir;
	private final Handler handler;

	ImageDownloadThread(AsyncImageLoader loader, String imageUrl, String saveDir,
			Handler handler) {
		super();
		this.loader = loader;
		this.imageUrl = imageUrl;
		this.saveDir = saveDir;
		this.handler = handler;
	}

	public final void run() {
		SoftReference reference = AsyncImageLoader.fetchDrawable(this.imageUrl);
		if (reference != null) {
			Drawable drawable = (Drawable) reference.get();
			if (drawable != null) {
				String filename = StorageUtils.toSafeFileName(this.imageUrl);
				Bitmap bitmap;
				if (drawable != null) {
					if ((this.saveDir != null) && (!this.saveDir.equals(""))) {
						BufferedOutputStream bos;
						// The cast expects a BitmapDrawable; any other drawable type throws
						// ClassCastException and ends the thread without a callback.
						bitmap = ((BitmapDrawable) drawable).getBitmap();
						if (StorageUtils.isExternalStorageMounted()
								&& (bitmap != null)) {
							StatFs sf = new StatFs(Environment
									.getExternalStorageDirectory().getPath());
							int availableBlocks = sf.getAvailableBlocks();
							int blockSize = sf.getBlockSize();
							// 剩余空间不少于 10MB 时才保存
							if ((int) ((double) availableBlocks * blockSize / 1024.0) >= 10240) {
								File fileDir = new File(this.saveDir);
								if (!fileDir.exists())
									fileDir.mkdirs();
								// Uses the same name that loadDrawable looks for, so a later call
								// finds this file.
								File file = new File(this.saveDir + filename);
								try {
									bos = new BufferedOutputStream(
											new FileOutputStream(file));
									if (bitmap != null) {
										bitmap.compress(Bitmap.CompressFormat.PNG,
												100, bos);
										bos.flush();
										bos.close();
									}
								} catch (FileNotFoundException e) {
									e.printStackTrace();
								} catch (IOException e) {
									e.printStackTrace();
								}
							}
						}
					}

					this.loader.drawableCache.put(this.imageUrl,
							new SoftReference(drawable));
					// ImageLoadHandler ignores the what value of 0 and reads only obj.
					Message message = this.handler.obtainMessage(0, drawable);
					this.handler.sendMessage(message);
				}
			}
		}

	}
}
