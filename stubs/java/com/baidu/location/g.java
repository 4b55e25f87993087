// Stand-in for the Baidu location SDK's LocationClient: once started it reports one fix taken from the
// system property baidu.location.fix ("latitude,longitude"); without it, a fix at 0,0 (no position).
package com.baidu.location;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class g {
	private d listener;
	private l option;
	private boolean started;

	public g(Context context) {
	}

	public void b(d listener) {
		this.listener = listener;
	}

	public void a(l option) {
		this.option = option;
	}

	public void f() {
		started = true;
		double latitude = 0;
		double longitude = 0;
		int type = 62;
		String fix = System.getProperty("baidu.location.fix");
		if (fix != null && fix.contains(",")) {
			latitude = Double.parseDouble(fix.split(",")[0].trim());
			longitude = Double.parseDouble(fix.split(",")[1].trim());
			type = 61;
		}
		String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
		if (listener != null) {
			listener.a(new BDLocation(time, type, latitude, longitude, 10f));
		}
	}

	public boolean c() {
		return started;
	}

	public void d() {
		listener = null;
	}

	public void b() {
		started = false;
	}

	public void e() {
		started = false;
	}
}
