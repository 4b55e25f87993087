// Stand-in for the Baidu location SDK's LocationClientOption: mode, coordinate type, address wanted.
package com.baidu.location;

public final class l {
	n mode;
	String coorType;
	boolean needAddress;

	public void a(n mode) {
		this.mode = mode;
	}

	public void a(String coorType) {
		this.coorType = coorType;
	}

	public void a() {
		needAddress = true;
	}
}
