// Stand-in for the Baidu location SDK's BDLocation: one fix.
package com.baidu.location;

public final class BDLocation {
	final String time;
	final int locType;
	final double latitude;
	final double longitude;
	final float radius;

	BDLocation(String time, int locType, double latitude, double longitude, float radius) {
		this.time = time;
		this.locType = locType;
		this.latitude = latitude;
		this.longitude = longitude;
		this.radius = radius;
	}

	public String a() {
		return time;
	}

	public double b() {
		return latitude;
	}

	public double c() {
		return longitude;
	}

	public float d() {
		return 0f;
	}

	public float e() {
		return radius;
	}

	public int f() {
		return locType;
	}

	public int g() {
		return 0;
	}

	public boolean h() {
		return false;
	}

	public String i() {
		return "";
	}

	public String j() {
		return "";
	}

	public String k() {
		return "";
	}

	public String l() {
		return "";
	}
}
