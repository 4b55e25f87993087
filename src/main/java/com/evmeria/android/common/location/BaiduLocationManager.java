/*
 * Ties a g instance from com.baidu.location to a LocationCallback, acting as both the receiver of
 * that instance's events (through d) and the forwarder to the callback. create() builds a
 * LocationHolder, stores a new g in it, hands it this manager and applies an l option set with
 * n.Hight_Accuracy and "bd09ll"; start() and stop() then act on that shared holder. Each received
 * location is logged, and only one whose latitude and longitude both exceed 1 reaches
 * onLocationResult, while null or out-of-range input goes to onLocationError(0). POI events are
 * only logged.
 */
package com.evmeria.android.common.location;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.d;
import com.baidu.location.g;
import com.baidu.location.l;
import com.baidu.location.n;
import com.evmeria.android.common.util.Logger;

public final class BaiduLocationManager implements LocationCallback, d {
	private LocationCallback callback;
	private LocationHolder holder;

	public static BaiduLocationManager create(final Context context, final LocationCallback callback) {
		// Returns null when either argument is null, so callers must check before calling start().
		if (context != null && callback != null) {
			final LocationHolder holder = new LocationHolder();
			final BaiduLocationManager baiduLocationManager = new BaiduLocationManager(holder, callback);
			holder.client = new g(context);
			// The manager is passed to the client before the options are set, so its d methods are
			// attached when the options are applied.
			holder.client.b(baiduLocationManager);

			l locationOption = new l();
			locationOption.a(n.Hight_Accuracy);

			locationOption.a("bd09ll");

			locationOption.a();

			holder.client.a(locationOption);
			return baiduLocationManager;
		} else {
			return null;
		}
	}

	private BaiduLocationManager(LocationHolder holder, LocationCallback callback) {
		this.holder = holder;
		this.callback = callback;
	}

	/**
	 * Starts the client; it reports to this manager.
	 */
	public final void start() {
		// Does nothing if the holder or its client was never set.
		if (this.holder != null && this.holder.client != null) {
			this.holder.client.f();
		}
	}

	public final void stop() {
		if (this.holder != null) {
			if (this.holder.client != null) {
				// d() is called first; b() then runs for any non-null client, whatever c()
				// returns.
				this.holder.client.d();
			}
			
			if (this.holder.client != null) {
				if (!this.holder.client.c()) {
					this.holder.client.b();
				} else {
					this.holder.client.b();
				}
			}
		}
	}

	@Override
	public final void onLocationError(int errorCode) {
		if (callback != null) {
			callback.onLocationError(errorCode);
		}
	}

	@Override
	public final void a(BDLocation location) {
		if (location == null) {
			// A null location reports error code 0, the same code as rejected coordinates.
			onLocationError(0);
			return;
		}
		StringBuffer sb = new StringBuffer(256);
		sb.append("\ntime : ");
		sb.append(location.a());
		sb.append("\nerror code : ");
		sb.append(location.f());
		sb.append("\nlatitude : ");
		sb.append(location.b());
		sb.append("\nlontitude : ");
		sb.append(location.c());
		sb.append("\nradius : ");
		sb.append(location.e());
		// Code 61 adds speed and satellite, code 161 adds addr; any other code logs only the
		// common fields.
		if (location.f() == 61) {
			sb.append("\nspeed : ");
			sb.append(location.d());
			sb.append("\nsatellite : ");
			sb.append(location.g());
		} else if (location.f() == 161) {
			sb.append("\naddr : ");
			sb.append(location.j());
		}
		Logger.info("info", "onReceiveLocation:" + sb);
		// Both the latitude value b() and the longitude value c() must exceed 1; for example 0.0
		// and 116.4 gives onLocationError(0).
		if (location.b() > 1 && location.c() > 1) {
			if (holder.client != null && holder.client.c()) {
				holder.client.e();
			}
			// k(), l() and j() fill country, province and city, in that order.
			onLocationResult(location.a(), location.f(), location.b(), location.c(), location.e(), location.k(), location.l(), location.j());
		} else {
			Logger.info("info", "lat and lnt <= 1");
			onLocationError(0);
		}
	}

	@Override
	public final void onLocationResult(String time, int errorCode, double latitude, double longitude, double radius, String country, String province,
			String city) {
		if (callback != null) {
			callback.onLocationResult(time, errorCode, latitude, longitude, radius, country, province, city);
		}
	}

	@Override
	public final void b(BDLocation location) {
		if (location == null) {
			// Unlike a(), a null POI location is ignored without calling onLocationError.
			return;
		}
		StringBuffer sb = new StringBuffer(256);
		sb.append("Poi time : ");
		sb.append(location.a());
		sb.append("\nerror code : ");
		sb.append(location.f());
		sb.append("\nlatitude : ");
		sb.append(location.b());
		sb.append("\nlontitude : ");
		sb.append(location.c());
		sb.append("\nradius : ");
		sb.append(location.e());
		if (location.f() == 161) {
			sb.append("\naddr : ");
			sb.append(location.j());
		}
		if (location.h()) {
			sb.append("\nPoi:");
			sb.append(location.i());
		} else {
			sb.append("noPoi information");
		}
		Logger.info("info", "onReceivePoi:" + sb);
	}
}
