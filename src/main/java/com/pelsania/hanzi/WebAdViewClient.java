/*
 * Ties ad page loading to the activity's loading indicator and sends .apk links to
 * UpdateApkService. A page start shows the indicator and starts a six-second WebAdTimeoutTask. A
 * finished page or an error hides the indicator, whichever comes first. An .apk link is downloaded
 * under the title last set on the activity, after which the activity finishes.
 */
package com.pelsania.hanzi;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.evmeria.android.core.MyApplication;
import com.evmeria.android.utils.StorageUtils;
import com.evmeria.android.utils.StringUtils;
import com.evmeria.android.utils.UpdateApkService;

final class WebAdViewClient extends WebViewClient
{
	WebAdViewClient(WebAdActivity activity)
	{
		super();
		this.activity = activity;
	}
	
	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) 
	{  
		System.out.println("url123:" + url);
		// APK links are handed to the download service instead of being opened
		if (StringUtils.isBlank(url) == false && url.toLowerCase().endsWith(".apk")) 
		{
			try
			{
				if (StorageUtils.isExternalStorageMounted() == false)
				{
					MyApplication.showToast("请先装载存储卡");
					activity.finish();
					return true;
				}
				
				// Uses the same naming as WebAdDownloadListener, so demo_2.apk gives demo.apk. The
				// title, however, is whatever activity.pageTitle already holds.
				String filename = url.substring(url.lastIndexOf("/")+1).replaceFirst("_.*|\\.apk$", "");
				filename += ".apk";
				Intent intent = new Intent(activity, UpdateApkService.class);
				Bundle bundle = new Bundle();
				bundle.putString("title", activity.pageTitle);
				bundle.putString("url_apk",url);
				bundle.putString("filepath", Environment.getExternalStorageDirectory().getPath() + "/hzdownload/" + filename);
				intent.putExtras(bundle);
				activity.startService(intent);	
				Toast.makeText(activity, "开始下载", Toast.LENGTH_SHORT).show();
				activity.finish();
				return true;
			} 
			catch (Exception e)
			{
				// If starting the download throws, the error is logged and control falls through
				// to the super call below without loading the URL.
				e.printStackTrace();
			}
		}
		else 
		{
			// Any other URL, including a blank one, loads in the same WebView, and the method
			// still returns the super result.
			view.loadUrl(url);		
		}
		return super.shouldOverrideUrlLoading(view, url);
	}
	
	@Override
	public final void onPageFinished(WebView view, String url) 
	{
		activity.hideLoading();
		super.onPageFinished(view, url);
	}

	@Override
	public final void onPageStarted(WebView view, String url, Bitmap favicon)
	{
		activity.showLoading("加载中,请稍候...");
		// Each page start launches its own timer thread, so the indicator is hidden after six
		// seconds even if the page never finishes.
		new Thread(new WebAdTimeoutTask(this)).start();
		super.onPageStarted(view, url, favicon);
	}

	@Override
	public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) 
	{
		super.onReceivedError(view, errorCode, description, failingUrl);
		// Called after the super call, so the indicator also goes away when a load fails.
		activity.hideLoading();
	}
	
	final WebAdActivity activity;	
}
