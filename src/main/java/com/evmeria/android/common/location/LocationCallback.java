package com.evmeria.android.common.location;

/**
 * Receives the outcome of one location request, either a full result or an error code.
 */
public interface LocationCallback {
	/**
	 * @param time 获取的时间时间
	 * @param errorCode 返回码
	 * @param latitude 纬度
	 * @param longitude 经度
	 * @param radius 半径
	 * @param country 国家名称
	 * @param province  省份名称
	 * @param city  城市名称
	 */
	void onLocationResult(String time, int errorCode, double latitude, double longitude, double radius, String country, String province,
			String city);
	
	void onLocationError(int errorCode);
}
