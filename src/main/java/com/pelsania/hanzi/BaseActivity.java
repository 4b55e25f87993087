/*
 * Gives each screen one reusable loading dialog and an update prompt built from the stored product
 * record. showLoading creates the dialog on first use and refreshes its message each time.
 * dismissLoading closes and drops it, so the next show builds a new one. hideLoading runs that
 * dismissal on the UI thread.
 */
package com.pelsania.hanzi;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.net.Uri;

import com.pelsania.hanzi.common.dialog.LoadingDialog;

/**
 * Superclass of the screens: the loading dialog and the update dialog built from the stored
 * product record (prefs app_prdinfo).
 */
public class BaseActivity extends Activity {
	boolean backKeyPressed = false;
	private LoadingDialog loadingDialog;

	public final void showProgress() {
		showLoading("加载中，请稍候");
	}

	public final void showLoading(String message) {
		if (loadingDialog == null) {
			loadingDialog = new LoadingDialog(this);
			loadingDialog.setCanceledOnTouchOutside(false);
		}
		loadingDialog.setMessage(message);
		// Not shown once the activity is finishing, but the new message is still set on the
		// dialog.
		if (!isFinishing()) {
			loadingDialog.show();
		}
	}

	public final void dismissLoading() {
		if (loadingDialog != null) {
			loadingDialog.dismiss();
			loadingDialog = null;
		}
	}

	/**
	 * Safe to call from any thread.
	 */
	public final void hideLoading() {
		runOnUiThread(new Runnable() {
			public void run() {
				dismissLoading();
			}
		});
	}

	public final void showUpdateLayout() {
		SharedPreferences prefs = getSharedPreferences("app_prdinfo", 0);
		String name = prefs.getString("prd_name", "");
		String url = prefs.getString("prd_download_url", "");
		AlertDialog.Builder builder = new AlertDialog.Builder(this)
				.setTitle("发现新版本 " + prefs.getString("prd_version", ""))
				.setMessage(name + "\n" + prefs.getString("new_feature", "") + "\n" + prefs.getString("prd_size", ""))
				.setNegativeButton("取消", new CancelDialogListener(this));
		// Missing prefs read as empty strings, so an empty or non-.apk URL takes the
		// ProductDownloadListener branch; a URL ending in /hanzi.APK still matches and passes
		// hanzi.APK on as the file name.
		if (url.toLowerCase().endsWith(".apk")) {
			builder.setPositiveButton("更新", new UpdateApkClickListener(this, name, url, Uri.parse(url).getLastPathSegment()));
		} else {
			builder.setPositiveButton("更新", new ProductDownloadListener(this, prefs));
		}
		builder.setOnKeyListener(new BaseBackKeyDismissListener(this)).show();
	}
}
