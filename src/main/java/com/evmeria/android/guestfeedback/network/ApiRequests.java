/*
 * Builds signed POST requests for a remote API and sends them. buildRequest merges fixed fields,
 * device model, device id and a timestamp with the caller's params into a sorted map. It signs
 * that map with signParams, using the key from getSign, then wraps the encoded JSON in an XML
 * methodCall body. sendPost runs the request and returns null on failure. The signing key is
 * derived once from a raw resource and cached in the static signSecret, which every caller shares;
 * two connectivity checks report network state.
 */
package com.evmeria.android.guestfeedback.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.evmeria.android.common.net.ApiBase;
import com.evmeria.android.core.MyApplication;
import com.argthdk.hanzizuibang.R;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ByteArrayEntity;
import org.json.JSONObject;

public final class ApiRequests {
	private static final String API_URL = "http://api.service.example/api.php";

	private static final String CALLER = "3005";

	private static final String FORMAT = "json";

	private static final String VER = "1.1";

	/**
	 * Cached signing key, null until getSign first computes it; public and mutable, so any code
	 * can replace it.
	 */
	public static String signSecret = null;

	public static String getSign(Context context) {
		// 由 raw 资源中的二进制 seed 解出签名密钥, 首次计算后缓存
		if (signSecret == null || signSecret == "") {
			StringBuffer seed = new StringBuffer();
			InputStream ins = context.getResources().openRawResource(R.raw.seed_3005);
			String tmp = readStream(ins);
			// Each CRLF-separated line of the resource is read as a base-2 number giving one
			// character code, e.g. a line "1000001" parses to 65 and appends 'A'; a line that is
			// not binary throws NumberFormatException out of getSign.
			String[] resultline = tmp.split("\r\n");
			for (String String2BCode : resultline) {
				int code = Integer.parseInt(new BigInteger(String2BCode, 2).toString(10));
				seed.append((char) code);
			}
			// Only the value derived by computeSignature is cached, not the seed itself.
			signSecret = SignatureUtils.computeSignature(seed.toString());
		}
		return signSecret;
	}

	/**
	 * Reads the whole stream chunk by chunk, decoding each chunk as UTF-8, and closes it; returns
	 * "" for a null stream or for any read or close error.
	 */
	private static String readStream(InputStream inStream) {
		if (inStream == null)
			return "";
		StringBuffer outSb = new StringBuffer();
		byte[] buffer = new byte[1024];
		int len = -1;
		try {
			while ((len = inStream.read(buffer)) != -1) {
				byte[] data = new byte[len];
				System.arraycopy(buffer, 0, data, 0, len);
				outSb.append(new String(data, "UTF-8"));
			}
		} catch (IOException e) {
			e.printStackTrace();
			return "";
		} finally {
			try {
				inStream.close();
			} catch (IOException e) {
				e.printStackTrace();
				return "";
			}
		}
		return outSb.toString();
	}

	/**
	 * Concatenates key=value pairs with no separator, in the map's iteration order, appends the
	 * key and digests the result; with the TreeMap from buildRequest, {a=1, b=2} and key K digest
	 * "a=1b=2K", so any change in field order changes the signature.
	 */
	public static String signParams(Map params, String sign) {
		StringBuffer request = new StringBuffer();
		Iterator<Map.Entry<String, String>> iterator = params.entrySet().iterator();
		while (iterator.hasNext()) {
			final Map.Entry<String, String> entry = iterator.next();
			request.append(entry.getKey()).append("=").append(entry.getValue());
		}
		request.append(sign);
		return Digest.digest(request.toString());
	}

	/**
	 * Any failure aborts the request and yields null instead of throwing, so callers must check
	 * for null.
	 */
	public static HttpResponse sendPost(HttpPost request, Context context) {
		HttpResponse response = null;

		try {
			response = HttpExecutor.execute(context, request);
		} catch (IOException e) {
			request.abort();
		} catch (Exception e) {
			request.abort();
		}

		return response;
	}

	public static HttpPost buildRequest(Context context, String method, Map params) {
		HttpPost request = new HttpPost(ApiBase.url(API_URL));
		request.setHeader("content_type", "text/xml");

		// A TreeMap keeps keys sorted, which makes the string signed by signParams deterministic.
		TreeMap<String, String> argsMap = new TreeMap<String, String>();
		argsMap.put("caller", CALLER);
		argsMap.put("format", FORMAT);
		argsMap.put("ver", VER);
		argsMap.put("prd_ver", "2.2.0627060");

		// 客户端型号
		argsMap.put("mode", android.os.Build.MODEL);

		// 用户设备id
		if (!argsMap.containsKey("device_id")) {
			argsMap.put("device_id", MyApplication.getInstance().getAppDeviceId());
		}

		// 时间戳
		Long timestamp = System.currentTimeMillis();
		argsMap.put("timestamp", String.valueOf(timestamp));

		// Caller params are merged after the defaults, so they override any default of the same
		// name, including timestamp and device_id.
		if (params != null) {
			argsMap.putAll(params);
		}

		// A missing token is sent as a single space, so the token field is always present and
		// signed.
		if (!argsMap.containsKey("token")) {
			argsMap.put("token", " ");
		}

		// sign
		String sign = signParams(argsMap, ApiRequests.getSign(context));
		argsMap.put("sign", sign);

		// The sorted map becomes JSON, is passed through Codec.encode, and is sent as the only
		// string param of the methodCall.
		JSONObject json = new JSONObject(argsMap);
		byte[] body = json.toString().getBytes();
		String encoded = Codec.encode(body);

		StringBuilder bs = new StringBuilder();
		bs.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
		bs.append("<methodCall>");
		bs.append("<methodName>").append(method).append("</methodName>");
		bs.append("<params>");
		bs.append("<param>");
		bs.append("<value>");
		bs.append("<string>").append(encoded).append("</string>");
		bs.append("</value>");
		bs.append("</param>");
		bs.append("</params>");
		bs.append("</methodCall>");
		body = bs.toString().getBytes();

		request.setEntity(new ByteArrayEntity(body));

		return request;
	}

	/**
	 * True only when the active network reports connected and its state is CONNECTED; any
	 * exception yields false.
	 */
	public static boolean isNetworkConnected(Context context) {
		try {
			ConnectivityManager cm = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			if (cm != null) {
				NetworkInfo network = cm.getActiveNetworkInfo();
				if (network != null && network.isConnected()) {
					NetworkInfo.State state = network.getState();
					if (state == NetworkInfo.State.CONNECTED) {
						return true;
					}
				}
			}
		} catch (Exception e) {
			return false;
		}
		return false;
	}

	/**
	 * Same test as isNetworkConnected, but on the mobile network whether or not it is the active
	 * one.
	 */
	public static boolean isMobileConnected(Context context) {
		try {
			ConnectivityManager cm = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			if (cm != null) {
				NetworkInfo network = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
				if (network != null && network.isConnected()) {
					NetworkInfo.State state = network.getState();
					if (state == NetworkInfo.State.CONNECTED) {
						return true;
					}
				}
			}
		} catch (Exception e) {
			return false;
		}
		return false;
	}

}
