/*
 * Reads one device or environment property, chosen by a DeviceProperty value, and returns it as a
 * string. sendDeviceInfo starts a DeviceInfoThread when the network is up and the
 * "send_device_info" preference is set, and getDeviceId yields the ANDROID_ID, or a UUID kept in
 * the "common" preferences. getDeviceInfo draws on Build fields, display metrics, system services,
 * system properties, /proc and /sys files, and shell commands, catching errors around its reads so
 * that a failed read falls back to "" (or "N/A" for the CPU frequency). A case can still return
 * null when the API it calls does.
 */
package com.evmeria.android.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import com.evmeria.android.common.net.ResponseListener;
import com.evmeria.android.common.prefs.PreferenceHelper;
import com.evmeria.android.core.MyApplication;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.UUID;

public final class DeviceInfo {
	/**
	 * 获取手机的相关信息.
	 * 
	 * @param deviceProperty
	 *            获取属性的参数.
	 * @return 属性的值.
	 */
	public static String getDeviceInfo(DeviceProperty deviceProperty) {

		// Returned unchanged when a case fails before assigning, and for any property with no
		// case.
		String info = "";
		Context cx = MyApplication.getContext();
		// Read up front for every property, even those that never use the display metrics.
		DisplayMetrics dm = cx.getResources().getDisplayMetrics();

		switch (deviceProperty) {
		case DEVICE_MODEL:// model
			try {
				info = android.os.Build.MODEL;
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case WIDTH_PX:// width_px 屏幕的像素宽度
			try {
				info = String.valueOf(dm.widthPixels);
			} catch (Exception e) {
				e.printStackTrace();

			}
			break;
		case HEIGHT_PX:// height_px屏幕的像素高度
			try {
				info = String.valueOf(dm.heightPixels);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case OS_VERSION:// os_version 安卓系统版本号。
			try {
				info = android.os.Build.VERSION.RELEASE;
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case SDK_VERSION:// sdk_version 安卓SDK版本 。
			try {
				info = String.valueOf(android.os.Build.VERSION.SDK);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case BUILD_VERSION:// build_version 安卓系统修订版本列表 。
			try {
				info = android.os.Build.VERSION.INCREMENTAL;
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case DEVICE_TYPE:// type 移动设备类型：android AppStore：iphone
			info = "android";
			break;
		case DEVICE_UUID:// uuid 移动设备识别码
			try {
				info = MyApplication.getInstance().getAppDeviceId();
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;

		case CORE_VERSION: // core_version 内核版本
			// Joins the output lines of cat /proc/version, then keeps the word after "version ";
			// e.g. "Linux version 3.4.0-g1 (build@host) ..." gives "3.4.0-g1".
			Process process = null;
			BufferedReader bufferedReader = null;
			InputStreamReader inputStreamReader = null;
			InputStream inputStream = null;
			try {
				process = Runtime.getRuntime().exec("cat /proc/version");
			} catch (IOException e1) {
				e1.printStackTrace();
			}
			// If exec failed, the result is "" and nothing is read.
			if (process == null) {
				info = "";
				break;
			}

			inputStream = process.getInputStream();
			inputStreamReader = new InputStreamReader(inputStream);
			bufferedReader = new BufferedReader(inputStreamReader, 8192);
			String line = "";
			try {
				while ((line = bufferedReader.readLine()) != null) {
					info += line;
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			process.destroy();
			if (!"".equals(info)) {
				int start = info.indexOf("version ");
				info = info.substring(start + "version ".length());
				int end = info.indexOf(" ");
				info = info.substring(0, end);
			}
			break;
		// Runs cat on cpu0's cpuinfo_max_freq file and reads its output in 24-byte chunks.
		case CPU_MAX_FREQUENCY:// CPU最高频率
			try {
				String ret = null;
				String[] args = {
						"/system/bin/cat",
						"/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq" };
				ProcessBuilder cmd;
				cmd = new ProcessBuilder(args);
				Process process1 = cmd.start();
				InputStream inputStream1 = process1.getInputStream();
				byte[] re = new byte[24];
				ret = "";
				while (inputStream1.read(re) != -1) {
					// new String(re) converts the whole buffer; when the output is under 24 bytes,
					// the unused tail is NUL bytes, which the trim below removes.
					ret = ret + new String(re);
				}
				inputStream1.close();
				process1.destroy();
				info = ret;
			} catch (IOException e) {
				e.printStackTrace();
				info = "N/A";
			}
			info = info.trim();
			break;
		// Takes the first line of /proc/cpuinfo and drops its first two words; e.g. "Processor :
		// ARMv7 rev 1" gives "ARMv7 rev 1 " with a trailing space.
		case CPU_MODEL:// cpu型号
			FileReader fileReader = null;
			BufferedReader br = null;
			try {
				String cpuInfo = "";
				fileReader = new FileReader("/proc/cpuinfo");
				br = new BufferedReader(fileReader, 8192);
				cpuInfo = br.readLine();
				if (!StringUtils.isBlank(cpuInfo)) {
					String[] words = cpuInfo.split("\\s+");
					for (int i = 2; i < words.length; i++) {
						info += words[i] + " ";
					}
				} else {
					info = "";
				}
			} catch (IOException e) {
				info = "";
			} finally {
				try {
					if (br != null) {
						br.close();
					}
					if (fileReader != null) {
						fileReader.close();
					}
				} catch (Exception e) {
				}
			}
			break;
		// Takes the first line of /proc/meminfo and keeps the text after its colon; e.g.
		// "MemTotal: 1024 kB" gives "1024 kB".
		case MEMORY_TOTAL:// 内存总量
			FileReader fileReader0 = null;
			BufferedReader bufferedReader0 = null;
			try {
				String memInfo = "";
				fileReader0 = new FileReader("/proc/meminfo");
				bufferedReader0 = new BufferedReader(fileReader0);
				memInfo = bufferedReader0.readLine();
				if (!StringUtils.isBlank(memInfo)) {
					String[] parts = memInfo.split(":");
					info = parts[1].trim();
				} else {
					info = "";
				}
			} catch (IOException e) {
				info = "";
			} finally {
				try {
					if (bufferedReader0 != null) {
						bufferedReader0.close();
					}
					if (fileReader0 != null) {
						fileReader0.close();
					}
				} catch (Exception e) {
				}
			}
			break;
		case BASE_VERSION:// baseband_version
			try {
				// android.os.SystemProperties is reached by reflection; "no message" comes back
				// when the property is unset, and any failure leaves "".
				Class<?> cl = Class.forName("android.os.SystemProperties");
				Object invoker = null; // get is static; the class cannot be instantiated
				Method m = cl
						.getMethod("get", String.class, String.class);
				Object result = m.invoke(invoker, "gsm.version.baseband",
						"no message");
				info = result.toString();
			} catch (Exception e) {

			}
			break;
		case SCREEN_DENSITYDPI:// density_dpi 屏幕密度
			try {
				info = String.valueOf(dm.densityDpi);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case HTTP_AGENT:// http_user_agent 用户代理信息
			try {
				// System.getProperty returns null when the property is unset, so this case can
				// return null.
				info = System.getProperty("http.agent");
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case SIM_COUNTRY:// sim_country SIM国家/地区
			try {
				info = ((TelephonyManager) cx
						.getSystemService(Context.TELEPHONY_SERVICE))
						.getSimCountryIso();
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case SIM_IMSI:// sim_imsi SIM卡IMSI
			// Any exception, such as a missing permission, leaves info as "".
			try {
				info = ((TelephonyManager) cx
						.getSystemService(Context.TELEPHONY_SERVICE))
						.getSubscriberId();
			} catch (Exception e1) {
				e1.printStackTrace();
			}
			break;
		case MAC_ADDRESS:// mac_address 手机MAC地址
			String macAddress = "";
			WifiManager wifiMgr = null;
			try {
				wifiMgr = (WifiManager) cx.getSystemService(Context.WIFI_SERVICE);

				WifiInfo wifiInfo = wifiMgr.getConnectionInfo();
				if (wifiInfo.getMacAddress() == null) {
					macAddress = "";
				} else {
					macAddress = wifiInfo.getMacAddress();
				}
			} catch (Exception e) {
				macAddress = "";
			}
			info = macAddress;
			break;
		case USER_REGION:// user_region
			try {
				info = System.getProperty("user.region");
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case USER_LANGUAGE:// user_language
			try {
				info = System.getProperty("user.language");
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		// Keeps the last non-loopback address seen across all interfaces, IPv4 or IPv6, and ""
		// when none exists.
		case LOCAL_IP:// local_ip
			try {
				for (Enumeration<NetworkInterface> en = NetworkInterface
						.getNetworkInterfaces(); en.hasMoreElements();) {
					NetworkInterface intf = en.nextElement();
					for (Enumeration<InetAddress> enumIpAddr = intf
							.getInetAddresses(); enumIpAddr.hasMoreElements();) {
						InetAddress inetAddress = enumIpAddr.nextElement();
						if (!inetAddress.isLoopbackAddress()) {
							info = inetAddress.getHostAddress().toString();
						}
					}
				}
			} catch (SocketException ex) {

			}
			break;
		case PHONE_KTV_VERSION:
			try {
				// The versionName of another installed package; "" when that package is not
				// installed.
				PackageInfo packageInfo=MyApplication.getContext().getPackageManager().getPackageInfo("com.amusic.media", PackageManager.GET_CONFIGURATIONS);
				info=packageInfo.versionName;
			} catch (PackageManager.NameNotFoundException e) {
				info="";
				e.printStackTrace();
			}
			break;
		default:
			info = "";
			break;
		}
		return info;
	}

	public static void sendDeviceInfo(Context context, ResponseListener listener)
	{
		// Both checks must pass; otherwise no thread starts, and the listener is only handed to
		// that thread.
		if(ApiClient.isNetworkConnected(context) && PreferenceHelper.getBoolean("send_device_info"))
			new DeviceInfoThread(listener).start();
	}

	/**
	 * The device's ANDROID_ID; without one, an id made once and kept in the preferences.
	 */
	public static String getDeviceId(Context context)
	{
		String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		if (StringUtils.isBlank(id)) {
			SharedPreferences prefs = context.getSharedPreferences("common", Context.MODE_PRIVATE);
			id = prefs.getString("device_id", null);
			// The UUID is made only on the first call with a blank ANDROID_ID; commit writes it
			// synchronously, so later calls read the same id.
			if (id == null) {
				id = UUID.randomUUID().toString();
				prefs.edit().putString("device_id", id).commit();
			}
		}
		return id;
	}
}
