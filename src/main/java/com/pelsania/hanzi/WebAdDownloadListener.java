/*
 * Sends downloads started from the ad page to UpdateApkService instead of the WebView. It derives
 * a short .apk file name from the URL and picks a page title from it. It then passes the title,
 * the URL and a path under hzdownload on external storage as extras. Without mounted storage it
 * shows a toast and closes the activity.
 */
package com.pelsania.hanzi;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.webkit.DownloadListener;
import android.widget.Toast;

import com.evmeria.android.utils.StorageUtils;
import com.evmeria.android.utils.UpdateApkService;

final class WebAdDownloadListener implements DownloadListener
{
	WebAdDownloadListener(WebAdActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) 
	{
		try
		{
			if (StorageUtils.isExternalStorageMounted() == false)
			{
				Toast.makeText(activity, "请先装载存储卡", Toast.LENGTH_SHORT).show();
				activity.finish();
				return;
			}
			
			// The name is cut at its first '_' or, without one, before its ".apk"
			String filename = url.substring(url.lastIndexOf("/") + 1).replaceFirst("_.*|\\.apk$", "");
			// For example, a last segment demo_2.apk becomes demo and then demo.apk. A segment
			// such as setup.zip matches neither pattern and becomes setup.zip.apk.
			filename += ".apk";
			// Four known names get fixed titles and any other name gets a generic one. The result
			// is stored on the activity, where WebAdViewClient reads it for later .apk links.
			if(filename.equals("ilisten.apk"))
			{
				activity.pageTitle = "口袋故事听听";
			}
			else if(filename.equals("istory.apk"))
			{
				activity.pageTitle = "口袋故事读读";
			}
			else if(filename.equals("ibook.apk"))
			{
				activity.pageTitle = "小书虫";
			}
			else if(filename.equals("ihome.apk"))
			{
				activity.pageTitle = "工爸儿童桌面";
			}
			else
			{
				activity.pageTitle = "应用下载中";
			}
			
			Intent intent = new Intent(activity, UpdateApkService.class);
			Bundle bundle = new Bundle();
			bundle.putString("title", activity.pageTitle);
			bundle.putString("url_apk",url);
			bundle.putString("filepath", Environment.getExternalStorageDirectory().getPath() + "/hzdownload/" + filename);
			intent.putExtras(bundle);
			activity.startService(intent);
			
		} catch (Exception error)
		{
			error.printStackTrace();
		}
	}
	
	final WebAdActivity activity;
}
