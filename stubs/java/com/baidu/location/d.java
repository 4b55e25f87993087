// Stand-in for the Baidu location SDK's listener (BDLocationListener): a fix, and a fix with POI data.
package com.baidu.location;

public interface d {
	void a(BDLocation location);

	void b(BDLocation location);
}
