/*
 * Application singleton that sets up statistics, preferences, a worker pool and push aliases at
 * startup. It also offers shared services: a lazily built ApiClient, a cached device id, the app
 * version, toasts from any thread and local broadcasts. getProxyHost inspects the active network,
 * records its kind in a static field and returns a proxy for certain mobile access points, which
 * HttpClientWrapper applies to its client. reportDevice and startProductLoad start the background
 * requests in PreloadTask and ProductListLoader.
 */
package com.evmeria.android.core;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;

import com.evmeria.android.common.data.stats.StatsAgent;
import com.evmeria.android.common.net.ApiClient;
import com.evmeria.android.common.prefs.PreferenceHelper;
import com.evmeria.android.common.push.PushAliasManager;
import com.evmeria.android.common.util.ToastUtil;
import com.evmeria.android.utils.DeviceInfo;
import com.evmeria.android.utils.JsonCallback;
import com.evmeria.android.utils.StringUtils;
import com.pelsania.hanzi.common.AppConfig;
import com.pelsania.hanzi.push.PushReceiver;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.apache.http.HttpHost;

public class MyApplication extends Application {

	/**
	 * Set by the constructor and again in onCreate; the static accessors construct an instance
	 * when it is still null.
	 */
	static MyApplication instance = null;
	private ThreadPoolExecutor executor;
	public String configText;

	/**
	 * Last network kind seen by getProxyHost; each call may overwrite it.
	 */
	private static String networkType = "cmnet";
	private String deviceId;

	/**
	 * Static, so one client is shared by every instance; getApiClient builds it on first use.
	 */
	private static ApiClient apiClient;
	
	public ArrayList productList;

	public MyApplication() {
		instance = this;
	}

	public static MyApplication getInstance() {
		if (instance == null) {
			instance = new MyApplication();
		}
		return instance;
	}

	public final void reportDevice(final int width, final int height) {
		final JsonCallback callback = new JsonCallback();
		final Map params = new HashMap();
		params.put("type", "android");
		params.put("mode", android.os.Build.MODEL);
		params.put("device_id", getAppDeviceId());
		params.put("width_px", String.valueOf(width));
		params.put("height_px", String.valueOf(height));
		params.put("user_id", "");

		// Runs on a new thread of its own rather than on the executor.
		new Thread(new PreloadTask(this, params, callback)).start();
	}

	public final void sendLocalBroadcast(Intent intent) {
		LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
	}

	public static void showToast(final String message) {
		getInstance();
		// ToastTask builds and shows the toast in onPostExecute, which AsyncTask runs on the main
		// thread.
		new ToastTask(message).execute(new Void[0]);
	}
	/**
	 * Takes the same path as showToast, so the duration is the short one set in ToastTask.
	 */
	public static void showLongToast(final String message){
		getInstance();
		new ToastTask(message).execute(new Void[0]);
	}

	/**
	 * Bound to the looper of the thread that constructs the application, so posted toasts run on
	 * that thread.
	 */
	private Handler mainHandler = new Handler();

	public final void showToast(final CharSequence message) {
		// Calls from other threads are posted to mainHandler, so ToastUtil always runs on the
		// handler's thread.
		if (Looper.myLooper() != Looper.getMainLooper()) {
			mainHandler.post(new ToastRunnable(this, message));
		} else {
			ToastUtil.show(getInstance(), message);
		}
	}

	public final ApiClient getApiClient() {
		if (this.apiClient == null) {
			this.apiClient = new ApiClientFactory().create(this);
		}
		return this.apiClient;
	}

	public final String getAppDeviceId() {
		// Looked up again on each call while the id is blank, so a failed lookup is retried later.
		if (StringUtils.isBlank(deviceId)) {
			deviceId = DeviceInfo.getDeviceId(getApplicationContext());
			System.out.println("=========================shebei id==================="+deviceId);
		}
		return deviceId;
	}

	public final String getAppVersion() {
		String versionName = null;
		PackageInfo mPackageInfo = null;
		try {
			mPackageInfo = getApplicationContext().getPackageManager()
					.getPackageInfo("com.argthdk.hanzizuibang", 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		// When no package is found under the fixed name, a fixed version string is returned
		// instead.
		if (mPackageInfo == null) {
			versionName = "2.2.0627060";
		} else {
			versionName = mPackageInfo.versionName;
		}
		return versionName;
	}

	/**
	 * Returns null unless the active network is mobile and its access point needs a proxy. It also
	 * sets networkType, and any exception sets it to unknown and returns no proxy.
	 */
	public static final HttpHost getProxyHost() {
		HttpHost proxyHost = null;
		try {
			ConnectivityManager connectivityManager = (ConnectivityManager) getAppContext()
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo networkInfo = connectivityManager
					.getActiveNetworkInfo();
			if (networkInfo != null && networkInfo.isAvailable()) {
				String typeName = networkInfo.getTypeName();
				String extraInfo = networkInfo.getExtraInfo();
				// For mobile networks the extra info becomes the network kind, or unknown when it
				// is absent.
				if (typeName.equalsIgnoreCase("MOBILE")) {
					if (extraInfo == null) {
						networkType = "unknown";
					} else {
						networkType = extraInfo;
					}
					if (extraInfo != null) {
						// These three prefixes, matched case-insensitively, select a fixed proxy
						// on port 80.
						if (extraInfo.toLowerCase(Locale.getDefault())
								.startsWith("cmwap")
								|| extraInfo
										.toLowerCase(Locale.getDefault())
										.startsWith("uniwap")
								|| extraInfo
										.toLowerCase(Locale.getDefault())
										.startsWith("3gwap")) {
							proxyHost = new HttpHost("10.0.0.172", 80);
						} else {
							// When the extra info starts with #777, the user column of the
							// preferred access point decides the network kind and whether a second
							// fixed proxy is used.
							if (extraInfo.startsWith("#777")) {
								Uri uri = Uri.parse("content://telephony/carriers/preferapn");
								final Cursor mCursor = getAppContext().getContentResolver()
										.query(uri, null, null, null, null);
								if (mCursor.getCount() > 0) {
									mCursor.moveToFirst();
									String proxyStr = mCursor.getString(mCursor
											.getColumnIndex("user"));
									if (proxyStr != null && !proxyStr.equals("")) {
										if (proxyStr.startsWith("ctwap")) {
											networkType = "ctwap";
											proxyHost = new HttpHost(
													"10.0.0.200", 80);
										} else {
											if (proxyStr
													.toLowerCase(Locale
															.getDefault())
													.startsWith("wap")) {
												proxyHost = new HttpHost(
														"10.0.0.200", 80);
												networkType = "1x_wap";
											} else {
												if (proxyStr.startsWith("ctnet")) {
													networkType = "ctnet";
												} else {
													if (proxyStr
															.toLowerCase(
																	Locale.getDefault())
															.startsWith("card")) {
														networkType = "1x_net";
													}
												}
											}
										}
									}
								}
								if (mCursor != null)
									mCursor.close();
							}
						}
					}
				} else {
					// Wi-Fi sets the kind to wifi with no proxy; other non-mobile types leave
					// networkType unchanged.
					if ((typeName.equalsIgnoreCase("WIFI"))
							|| (typeName.equalsIgnoreCase("WI FI")))
						networkType = "wifi";
				}
			}

		} catch (Exception ex) {
			ex.printStackTrace();
			networkType = "unknown";
		}
		return proxyHost;
	}

	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	public void onCreate() {
		super.onCreate();
		instance = this;
		TCAgent.LOG_ON = true;
		StatsAgent.init(getApplicationContext());
		PreferenceHelper.init(this);
		// Because the queue is unbounded, tasks beyond the 20 core threads wait in the queue
		// instead of starting extra threads, and the keep-alive only applies to threads above the
		// core count.
		this.executor = new ThreadPoolExecutor(20, 54, 15L, TimeUnit.MICROSECONDS, new LinkedBlockingQueue(), new ThreadPoolExecutor.DiscardPolicy());
		new PushAliasManager().addAlias(this, new PushReceiver());
	}

	public void onLowMemory() {
		super.onLowMemory();
	}

	public void onTerminate() {
		super.onTerminate();
	}

	public final void startProductLoad() {
		// Does nothing when caching is off. The executor is read from the singleton, so onCreate
		// must have run first.
		if (AppConfig.cacheEnabled) {
			MyApplication.getInstance().executor.execute(new ProductListLoader(this));
		}
	}

	private static Context getAppContext() {
		if (instance == null) {
			instance = new MyApplication();
		}
		return instance.getApplicationContext();
	}

	public static Context getContext() {
		 if (instance == null) {
		 instance = new MyApplication();
		 }
		
		return instance.getApplicationContext();

	}
}
