/*
 * Downloads one APK over HTTP into a local file on its own thread, shows progress in an ongoing
 * status-bar notification, and opens the system package installer once the whole body has arrived.
 * The constructor must run on a thread that has a Looper, because the DownloadHandler field binds
 * to that thread. run() sends what-1 progress messages that carry the total and downloaded byte
 * counts. It ends with a what -1 message that makes the handler cancel the notification, drop the
 * URL from the service's downloading set and stop the service for this startId. When broadcasting
 * is enabled, local broadcasts report failure (commend -1) or completion (commend 1).
 */
package com.evmeria.android.utils;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.widget.RemoteViews;

import com.evmeria.android.core.MyApplication;
import com.argthdk.hanzizuibang.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Calendar;
import java.util.Random;

/**
 * 下载Apk的线程
 */
final class ApkDownloadThread extends Thread {
	/** 当前下载的URL */
	final String url;
	/** Service 的启动ID，结束时用于 stopSelf */
	int startId;
	/** 新的通知消息的ID */
	int notificationId = 10000;
	/** 下载是新建的进度通知，如果不为空，跟新下载进度 */
	Notification notification = null;
	/** 下载Apk内容的总长度 */
	private int contentLength = 0;
	/** 当前已经下载的Apk长度 */
	private int downloadedBytes = 0;
	/** Handler消息处理器 */
	Handler handler = new DownloadHandler(this);
	final UpdateApkService service;
	private String savePath;
	private boolean broadcastEnabled = false;

	public ApkDownloadThread(UpdateApkService service, String urlStr, String savePath, String appName, int startId, boolean broadcastEnabled) {
		this.service = service;
		url = urlStr;
		this.savePath=savePath;
		this.broadcastEnabled=broadcastEnabled;
		this.startId = startId;
		// The ID is a random 0–999 plus 10000 plus the current millisecond (0–999) plus startId.
		// For example, 412+10000+730+3 = 11145, so parallel downloads usually get distinct
		// notification IDs.
		this.notificationId = new Random().nextInt(1000) + 10000 + Calendar.getInstance().get(Calendar.MILLISECOND) + startId;
		notification = new Notification();
		notification.icon = R.drawable.icon;
		notification.contentView = new RemoteViews(service.getPackageName(), R.layout.notifycation_download_view);
		notification.flags = Notification.FLAG_ONGOING_EVENT;// 将此通知放到通知栏的"Ongoing"即"正在运行"组中   
		notification.contentIntent = PendingIntent.getBroadcast(service, 0, new Intent(service.getPackageName() + String.valueOf(System.currentTimeMillis())),
				PendingIntent.FLAG_UPDATE_CURRENT);
		notification.contentView.setTextViewText(R.id.notifycation_download_title_tv, appName);
		// The notification is posted at once, so it appears before any bytes arrive; later
		// progress updates reuse this notificationId and Notification object.
		service.notificationManager.notify(this.notificationId, notification);
	}

	@Override
	public final void run() {
		//createFile
		File fileCreate = new File(savePath);
		// This keeps everything before the last '/', so savePath must contain a slash: without
		// one, lastIndexOf returns -1 and substring throws.
		File fileCreateParent = new File(savePath.substring(0, savePath.lastIndexOf("/")));
		if (!fileCreateParent.exists()) {
			fileCreateParent.mkdirs();
		}
		// Any earlier file is deleted so the new download never follows stale bytes.
		if (fileCreate.exists()) {
			fileCreate.delete();
		}
		try {
			fileCreate.createNewFile();
		} catch (IOException e) {
			// Pending progress messages are cleared first so that a queued what-1 update cannot
			// re-post the notification after the -1 message cancels it.
			handler.removeMessages(1);
			handler.sendEmptyMessage(-1);
			return;
		}
		RandomAccessFile accessFile=null;
		try {
			// Mode "rwd" writes each chunk's content to storage synchronously.
			accessFile = new RandomAccessFile(fileCreate, "rwd");
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			handler.removeMessages(1);
			handler.sendEmptyMessage(-1);
			return;
		}
		InputStream is = null;
		HttpURLConnection conn = null;
		// 下载出错时为 true，此时不再检查安装
		boolean failed = false;
		try {
			conn = (HttpURLConnection) new URL(url)
					.openConnection();
			conn.setConnectTimeout(10000);
			conn.setInstanceFollowRedirects(true);
			conn.setRequestMethod("GET");
			is = conn.getInputStream();
			// This is -1 when the server sends no length, and the completion check below treats
			// that case as finished at end of stream.
			contentLength = conn.getContentLength();
			byte[] buf = new byte[4096];
			int len;
			int count=0;
			while (true) {
				len = is.read(buf);
				if (len == -1) {
					break;
				}
				accessFile.write(buf, 0, len);
				downloadedBytes += len;
				
				// Progress updates are throttled: count starts at 0, so the first update follows
				// the 12th read and later ones follow every 11th read, e.g. reads 12, 23, 34.
				if (count>10) {
					// arg1 carries the total and arg2 the bytes so far, in the order
					// DownloadHandler reads them.
					Message msg = handler.obtainMessage(1, contentLength,downloadedBytes);
					handler.sendMessage(msg);
					count=0;
				}
				++count;

			}
		} catch (Exception e) {
			if (broadcastEnabled) {
				Intent intent = new Intent();
				intent.setAction("com.evmeria.android.utils.download.UpdateApkService.20121113");
				intent.putExtra("url", url);
				intent.putExtra("commend", -1);
				MyApplication.getInstance().sendLocalBroadcast(intent);
			}
			handler.removeMessages(1);
			handler.sendEmptyMessage(-1);
			failed = true;
		}finally {
			try {
				if (is!=null) {
					is.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			try {
				accessFile.close();
				conn.disconnect();
			} catch (Exception e) {
				e.printStackTrace();
			}
			// On failure the catch has already sent -1; on success the inner finally sends it, so
			// every path ends this download's work in the service.
			if (failed) {
				handler.removeMessages(1);
				handler.sendEmptyMessage(-1);
			} else {
				try {
					// Apk文件下载完毕（未报长度时读到流尾即为完毕）
					if (contentLength < 0 || downloadedBytes == contentLength) {
						if (broadcastEnabled) {
							Intent intent = new Intent();
							intent.setAction("com.evmeria.android.utils.download.UpdateApkService.20121113");
							intent.putExtra("url", url);
							intent.putExtra("commend", 1);
							MyApplication.getInstance().sendLocalBroadcast(intent);
						}
						Uri uri = Uri.fromFile(new File(savePath));
						Intent intent = new Intent(Intent.ACTION_VIEW);
						intent.setDataAndType(uri, "application/vnd.android" + ".package-archive");
						// This flag is required because the activity is started from a Service
						// context, which has no task of its own.
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK); 
						service.startActivity(intent);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}finally{
					handler.removeMessages(1);
					handler.sendEmptyMessage(-1);
				}
			}
		}
	}
}
