/*
 * Runs as a started service that begins APK downloads. Each start intent supplies url_apk, plus an
 * optional title and filepath. A valid URL that is not already in downloadingUrls is recorded
 * there and handed to an ApkDownloadThread. A null intent, no extras, or an empty or invalid URL
 * stops that start.
 */
package com.evmeria.android.utils;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.IBinder;
import android.webkit.URLUtil;

import com.evmeria.android.common.util.StringUtils;
import com.evmeria.android.core.MyApplication;
import com.argthdk.hanzizuibang.R;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class UpdateApkService extends Service {

	/**
	 * Fallback target when no filepath is given; it is computed when the class loads.
	 */
	public static final String defaultApkPath = Environment.getExternalStorageDirectory().getPath() + "/hzdownload/istory.apk";

	/**
	 * URLs whose download has begun; a repeated URL gets a toast and no new thread.
	 */
	final ArrayList downloadingUrls = new ArrayList();

	NotificationManager notificationManager = null;

	DecimalFormat sizeFormat = new DecimalFormat("#0");

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		super.onCreate();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onStart(Intent intent, int startId) {
		if (intent == null) {
			stopSelf(startId);
		} else {
			Bundle bundle = intent.getExtras();
			if (bundle == null) {
				stopSelf(startId);
			} else {
				String urlApk = bundle.getString("url_apk");
				String title = bundle.getString("title");
				String filepath = bundle.getString("filepath");
				// The duplicate check comes before validation and returns without stopSelf.
				if (downloadingUrls.contains(urlApk)) {
					MyApplication.getInstance().showToast((CharSequence) (title + " 已在下载"));
					return;
				}
				if (StringUtils.isEmpty(filepath)) {
					filepath = defaultApkPath;
				}

				if (StringUtils.isEmpty(urlApk)) {
					stopSelf(startId);
				} else {
					if (!URLUtil.isValidUrl(urlApk)) {
						stopSelf(startId);
					} else {
						try {
							if (StringUtils.isEmpty(title)) {
								title = urlApk.substring(urlApk.lastIndexOf("/") + 1, urlApk.length());
							}
						} catch (Exception e) {
							title = "下载中";
							e.printStackTrace();
						}

						boolean sendBroadcast = bundle.getBoolean("sendBoast", false);

						downloadingUrls.add(urlApk);
						MyApplication.getInstance().showToast((CharSequence) (title + getString(R.string.download_begin)));
						// The thread receives this start's id and the "sendBoast" flag along with
						// the URL, path and title.
						ApkDownloadThread thread = new ApkDownloadThread(this, urlApk, filepath, title, startId, sendBroadcast);
						thread.start();
					}
				}
			}
		}
	}
}
