/*
 * Sends named remote calls as HTTP POSTs and turns the replies into JSON objects or arrays.
 * buildPost merges fixed client fields, the caller's params, a timestamp and a signature into one
 * sorted map, encodes its JSON with Codec, and wraps it in an XML methodCall body; executePost
 * runs that on the shared httpClient. request fills and returns an ApiResponse, while
 * requestAndParse hands the JSON to a JsonCallback and records the outcome in the static
 * lastStatus. Replies that pass the Base64 check are AES-decrypted with a key derived from a raw
 * resource and cached in cachedKey. httpClient is only set by the private constructor, so until
 * getInstance has run once, executePost finds it null and every request fails.
 */
package com.evmeria.android.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.evmeria.android.common.net.ApiBase;
import com.evmeria.android.core.ApiResponse;
import com.evmeria.android.core.HttpClientWrapper;
import com.evmeria.android.core.MyApplication;
import com.evmeria.android.guestfeedback.network.Codec;
import com.evmeria.android.guestfeedback.network.ApiRequests;
import com.evmeria.android.guestfeedback.network.Digest;
import com.evmeria.android.guestfeedback.network.SignatureUtils;
import com.argthdk.hanzizuibang.R;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public final class ApiClient {

	/**
	 * Passed as the IV to decryptAes for every encrypted reply; its bytes come from the platform
	 * default charset.
	 */
	public static final byte[] aesIv = "YOUR_16BYTE_KEY_".getBytes();
	/**
	 * Written by requestAndParse and by executePost when the transport fails; request never writes
	 * it directly, but its transport failures still reach it through executePost.
	 */
	private static RequestStatus lastStatus;
	
	private static HttpClientWrapper httpClient = null;
	private static ApiClient instance = null;
	/**
	 * Filled lazily by getCipherText; because it is public, a non-null value set elsewhere makes
	 * getCipherText skip the resource read.
	 */
	public static String cachedKey = null;
	private ApiClient() {
		// Assigns the static client that every request in this class uses, so it must run before
		// any call to request or requestAndParse.
		ApiClient.httpClient = new HttpClientWrapper();
	}

	/**
	 * Returns ERROR on no response or a non-200 code, ERROR_PARSE on any exception while reading,
	 * decrypting or parsing, ERROR_SERVER when the body starts with neither a brace nor a bracket,
	 * and otherwise NORMAL after handleObject or handleArray has run.
	 */
	public static ApiResponse request(final String methodName, final Map params) {
		final ApiResponse json = new ApiResponse();

		HttpResponse httpResponse = null;
		HttpPost httpPost = ApiClient.buildPost(methodName, params);

		try {
			httpResponse = ApiClient.executePost(httpPost);

			int statusCode = 0;
			if (httpResponse != null) {
				statusCode = httpResponse.getStatusLine().getStatusCode();
				// Only these seven 5xx codes show a toast; the request still fails below because
				// the code is not 200.
				boolean isServerError = statusCode == 500 || statusCode == 501
						|| statusCode == 502 || statusCode == 503
						|| statusCode == 504 || statusCode == 505
						|| statusCode == 507;
				if (isServerError) {
					MyApplication.showToast("服务器异常, 返回:" + statusCode);
				}
			}
			if (httpResponse == null || statusCode != HttpStatus.SC_OK) {
				// Aborting releases the connection before the early return, since the finally
				// block only drains the entity.
				httpPost.abort();
				json.status = RequestStatus.ERROR;
				return json;
			}
			// Set before parsing so that the later branches only overwrite it on failure.
			json.status = RequestStatus.NORMAL;

			String jsonStr = EntityUtils.toString(httpResponse.getEntity()).trim();
			if (jsonStr == null) {
				return json;
			}
			
			// When isNotBase64 is false, the body is treated as ciphertext: Base64-decoded,
			// decrypted with the key from getCipherText and aesIv, then read as UTF-8.
			if(!CryptoUtils.isNotBase64(jsonStr)){
				byte[] bytes = CryptoUtils.decryptAes(getCipherText().getBytes(), aesIv, Codec.decode(jsonStr));
			    jsonStr = new String(bytes, "UTF-8");
			}
			// The message keeps the decrypted text from before the one-character strip below.
			json.setMessage(jsonStr.trim());
			// A non-empty body that starts with any other character loses exactly one leading
			// character, e.g. "x{"a":1}" becomes "{"a":1}"; if it still starts with neither brace
			// nor bracket, it ends as ERROR_SERVER.
			if (!jsonStr.equals("") && (!jsonStr.startsWith("{")) && (!jsonStr.startsWith("["))) {
				jsonStr = jsonStr.substring(1, jsonStr.length());
			}
			if (jsonStr.startsWith("{")) {
				json.handleObject(new JSONObject(jsonStr));
			} else if (jsonStr.startsWith("[")) {
				json.handleArray(new JSONArray(jsonStr));
			}else{
				json.status = RequestStatus.ERROR_SERVER;
			}
		} catch (Exception e) {
			json.status = RequestStatus.ERROR_PARSE;
			httpPost.abort();
			e.printStackTrace();
		} finally {
			if (httpResponse != null) {
				try {
					// Draining the entity lets Apache HttpClient reuse the connection, on both
					// success and failure.
					httpResponse.getEntity().consumeContent();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return json;
	}

	public static RequestStatus getLastStatus() {
		return lastStatus;
	}

	/**
	 * Like request, but passes the parsed JSON to the callback and returns the status, which also
	 * stays in lastStatus for getLastStatus.
	 */
	public static RequestStatus requestAndParse(final String methodName, final Map params,
			final JsonCallback callback) {
		HttpResponse httpResponse = null;
        ApiClient.lastStatus = RequestStatus.NORMAL;

		HttpPost httpPost = ApiClient.buildPost(methodName, params);
		httpResponse = ApiClient.executePost(httpPost);

		int statusCode = 0;

		if (httpResponse != null) {
			statusCode = httpResponse.getStatusLine().getStatusCode();
		}

		// A null response is reported as ERROR here, replacing the ERROR_SERVER that executePost
		// set.
		if (httpResponse == null || statusCode != HttpStatus.SC_OK) {
			ApiClient.lastStatus = RequestStatus.ERROR;
			httpPost.abort();
		} else {
			ApiClient.lastStatus = RequestStatus.NORMAL;
		}
		if (ApiClient.lastStatus == RequestStatus.NORMAL) {
			try {
				String jsonStr = EntityUtils.toString(httpResponse.getEntity())
						.trim();
				if (jsonStr == null) {
					return null;
				}
				
				if(!CryptoUtils.isNotBase64(jsonStr)){
					byte[] bytes = CryptoUtils.decryptAes(getCipherText().getBytes(), aesIv, Codec.decode(jsonStr));
				    jsonStr = new String(bytes, "UTF-8");
				}
				System.out.println("=======================网络中的请求得到的产品信息的列表======================="+jsonStr);
				// Unlike request, this strip has no empty check, so an empty body reaches
				// substring(1, 0), which throws and ends as ERROR_PARSE.
				if ((!jsonStr.startsWith("{")) && (!jsonStr.startsWith("["))) {
					jsonStr = jsonStr.substring(1, jsonStr.length());
				}
				if (jsonStr.startsWith("{")) {
					callback.handleObject(new JSONObject(jsonStr));
				} else if (jsonStr.startsWith("[")) {
					callback.handleArray(new JSONArray(jsonStr));
				}else{
					ApiClient.lastStatus = RequestStatus.ERROR_SERVER;
				}

			} catch (Exception e) {
				ApiClient.lastStatus = RequestStatus.ERROR_PARSE;
				httpPost.abort();
				e.printStackTrace();
			} finally {
				if (httpResponse != null) {
					try {
						httpResponse.getEntity().consumeContent();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}
		return ApiClient.lastStatus;
	}

	/**
	 * Reads the whole stream in 1024-byte chunks, decoding each chunk as UTF-8 on its own, and
	 * returns "" for null input or for any read or close error.
	 */
	private static String readStream(InputStream inputStream) {
		if (inputStream == null) {
			return "";
		}
		StringBuffer out = new StringBuffer();
		byte[] b = new byte[1024];
		try {
			for (int n; (n = inputStream.read(b)) != -1;) {
				out.append(new String(b, 0, n, "UTF-8"));
			}
		} catch (IOException e) {
			e.printStackTrace();
			return "";
		} finally {
			try {
				inputStream.close();
			} catch (IOException e) {
				e.printStackTrace();
				return "";
			}
		}
		return out.toString();
	}

	/**
	 * Joins each key=value pair with no separator, in the map's iteration order (sorted, since
	 * buildPost passes a TreeMap), appends appkey, and digests the result; e.g. {a=1, b=2} with
	 * key K digests "a=1b=2K".
	 */
	private static String buildSign(Map map, String appkey) {
		StringBuffer paramStrBuffer = new StringBuffer();
		Set<Map.Entry<String, String>> params = map.entrySet();
		for (Map.Entry<String, String> entry : params) {
			paramStrBuffer.append(entry.getKey()).append("=")
					.append(entry.getValue());
		}
		paramStrBuffer.append(appkey);
		return Digest.digest(paramStrBuffer.toString());
	}

	/**
	 * On any exception it aborts the post, sets lastStatus to ERROR_SERVER and returns null;
	 * callers treat null as a failed request.
	 */
	private static HttpResponse executePost(final HttpPost httpPost) {
		HttpResponse httpResponse = null;
		try {
			httpResponse = ApiClient.httpClient.execute(httpPost);
		} catch (IOException e) {
			httpPost.abort();
			e.printStackTrace();
			ApiClient.lastStatus = RequestStatus.ERROR_SERVER;
		} catch (Exception e) {
			e.printStackTrace();
			httpPost.abort();
			ApiClient.lastStatus = RequestStatus.ERROR_SERVER;
		}
		return httpResponse;
	}

	/**
	 * True only when an active network exists and both isConnected and its state report connected;
	 * any exception gives false.
	 */
	public static boolean isNetworkConnected(final Context context) {
		boolean isConnected = false;
		try {
			ConnectivityManager connectivityManager = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			if (connectivityManager != null) {
				NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
				if ((networkInfo != null)
						&& (networkInfo.isConnected())
						&& (networkInfo.getState() == NetworkInfo.State.CONNECTED)) {
					isConnected = true;
				}
			}
		} catch (Exception ex) {
			isConnected = false;
		}
		return isConnected;
	}

	public static ApiClient getInstance() {
		if (instance == null) {
			instance = new ApiClient();
		}
		return instance;
	}

	/**
	 * The fixed fields go in first, so caller params with the same keys replace them through
	 * putAll; device_id is always added because the map starts empty.
	 */
	private static HttpPost buildPost(final String methodName, final Map params) {
		HttpPost httpPost = new HttpPost(ApiBase.url("http://api.example/api.php"));
		httpPost.setHeader("content_type", "text/xml");
		Map<String, String> m = new TreeMap<String, String>();
		m.put("caller", "YOUR_CALLER_ID");
		m.put("format", "json");
		m.put("ver", "1.1");
		m.put("prd_ver", "2.2.0627060");
		m.put("mode", android.os.Build.MODEL);
		if (!m.containsKey("device_id")) {
			m.put("device_id",
					MyApplication.getInstance().getAppDeviceId());
		}
		m.put("timestamp", String.valueOf(System.currentTimeMillis()));

		if (params != null) {
			m.putAll(params);
		}
		if (!m.containsKey("token")) {
			// token defaults to a single space, so the signed string always contains a token pair.
			m.put("token", " ");
		}
		// The sign is computed over every field except sign itself, then added, so the receiver
		// can recompute it from the other fields.
		String sign = buildSign(m, ApiRequests.getSign(MyApplication.getInstance()));

		m.put("sign", sign);
		// The JSON of the full map, including sign, is encoded with Codec and sent as the only
		// string parameter.
		String encodedStr = Codec.encode(new JSONObject(m).toString().getBytes());
		StringBuilder sb = new StringBuilder();
		sb.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
		sb.append("<methodCall");
		sb.append("><methodName>");
		sb.append(methodName);
		sb.append("</methodName>");
		sb.append("<params><param><value><string>");
		sb.append(encodedStr);
		sb.append("</string></value>");
		sb.append("</param></params></methodCall>");

		httpPost.setEntity(new ByteArrayEntity(sb.toString().getBytes()));
		return httpPost;
	}
	/**
	 * Decodes the raw resource once, one binary line per character, e.g. "1000001" becomes 65,
	 * which is 'A'; passes the text through computeSignature and caches the result.
	 */
	private static String getCipherText() {
		if (cachedKey == null || cachedKey == "") {
			String cipherText = "";
			
			String content = readStream(MyApplication.getInstance().getResources().openRawResource(
					R.raw.seed_3005));
			String stemp[] = content.split("\r\n");
			StringBuffer result = new StringBuffer();
		
			// each line is the binary code of one character
			for (int i = 0; i < stemp.length; i++) {
				// Each line must hold only binary digits, split on CRLF; otherwise BigInteger
				// throws out of this method.
				BigInteger bigInteger=new BigInteger(stemp[i],2); 
				result.append((char)Integer.parseInt(bigInteger.toString(10)));
			}
			cipherText = result.toString();
			cachedKey = SignatureUtils.computeSignature(cipherText);
		}
		return cachedKey;
	}
}
