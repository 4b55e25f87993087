/*
 * Runs on the thread that built the ApkDownloadThread and turns its messages into notification
 * changes. what 1 redraws the progress bar and percent text and re-posts the notification; what -1
 * tears the download down.
 */
package com.evmeria.android.utils;

import android.os.Handler;
import android.os.Message;

import com.argthdk.hanzizuibang.R;

final class DownloadHandler extends Handler {
	final ApkDownloadThread downloadThread;

	DownloadHandler(ApkDownloadThread downloadThread) {
		this.downloadThread=downloadThread;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 1: // 更新进度
			downloadThread.notification.contentView.setProgressBar(R.id.notifycation_download_prob, msg.arg1, msg.arg2, false);
			// The percentage is arg2/arg1*100 computed in float, e.g. 2048 of 8192 gives 25.0
			// before the service's sizeFormat formats it.
			downloadThread.notification.contentView.setTextViewText(R.id.notifycation_download_percent_tv, downloadThread.service.sizeFormat.format(1.0f*msg.arg2/msg.arg1*100)+"%");
			downloadThread.service.notificationManager.notify(downloadThread.notificationId, downloadThread.notification);
			break;
		case -1: // 下载结束，取消通知并停止服务
			// Progress updates still queued are dropped so that none re-posts the notification
			// after it is cancelled.
			downloadThread.handler.removeMessages(1);
			downloadThread.service.notificationManager.cancel(downloadThread.notificationId);
			downloadThread.service.downloadingUrls.remove(downloadThread.url);
			// stopSelf with this startId stops the service only if no newer start request has
			// arrived, so other downloads keep it running.
			downloadThread.service.stopSelf(downloadThread.startId);
			break;
		default:
			break;
		}
	}
	
	
	
}
