/*
 * Builds signed, encoded API requests and holds the shared configuration they need. The
 * constructor validates its arguments and stores the endpoints, common parameters, key provider
 * and cache in static fields, then calls initialize so BaseHttpClient can sign and decode. A
 * request flows from buildParams, which merges the parameters, through buildRequest, which picks
 * GET or POST, to buildSignedQuery, which signs and encodes the JSON payload. Successful raw
 * replies can be stored through ApiCache and read back with readCache, which decodes them the same
 * way as live replies. Because the configuration is static, each new instance replaces the
 * settings of the previous one, while the method lists keep growing.
 */
package com.evmeria.android.common.net;

import android.content.Context;

import com.evmeria.android.common.util.StringUtils;
import com.evmeria.android.guestfeedback.network.Codec;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.entity.ByteArrayEntity;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ApiClient extends BaseHttpClient {
    public static String tag = "HttpTools";

    /**
     * Defaults that the constructor replaces: POST requests go to postApi, and methods in the GET
     * list go to getApi.
     */
    private static String postApi = "http://api.example/api.php";
    private static String getApi = "http://newapi.example/api.php";
    /**
     * Merged into every request by buildParams; caller values with the same key override these.
     */
    static HashMap commonParams = new HashMap();
    /**
     * Supplies the token for buildParams, which reads it without a null check, so a constructor
     * must have run first.
     */
    static KeyProvider keyProvider;
    static ApiCache cacheInterface;
    /**
     * Appended to on every construction and never cleared.
     */
    static ArrayList methodList = new ArrayList();
    /**
     * Methods sent as GET; for these, buildSignedQuery also drops token, device_id and mode and
     * adds no timestamp.
     */
    private static ArrayList getMethods = new ArrayList();

    /**
     * The checks all run before any static field is assigned, so a rejected call throws
     * IllegalArgumentException and leaves the earlier configuration in place; methodList, getList
     * and context may be null.
     */
    public ApiClient(String postApi, String getApi, HashMap commonParams,
                     String[] methodList, String[] getList, String skey, KeyProvider keyprovider,
                     ApiCache apiCache, Context context) {
        if (commonParams == null) {
            throw new IllegalArgumentException("commonPramas is null");
        }
        if (StringUtils.isEmpty(postApi)) {
            throw new IllegalArgumentException("postApi is empty");
        }
        if (StringUtils.isEmpty(getApi)) {
            throw new IllegalArgumentException("getApi is empty");
        }
        if (StringUtils.isEmpty(skey)) {
            throw new IllegalArgumentException("skey is empty");
        }
        if (keyprovider == null) {
            throw new IllegalArgumentException("httpToolsHandler is null");
        }
        if (apiCache == null) {
            throw new IllegalArgumentException("apiCacheInteface is null");
        }

        ApiClient.keyProvider = keyprovider;
        ApiClient.commonParams = commonParams;
        ApiClient.cacheInterface = apiCache;

        ApiClient.postApi = postApi;
        ApiClient.getApi = getApi;

        // Sets the key used for both signing and decryption, and creates both tagged HTTP clients
        // up front.
        initialize(skey, context);

        if (methodList != null) {
            for (String method : methodList) {
                ApiClient.methodList.add(method);
            }
        }

        if (getList != null) {
            for (String item : getList) {
                ApiClient.getMethods.add(item);
            }
        }
    }

    /* 合并公共参数与请求参数，并在缺少时补充token */
    static TreeMap buildParams(Map controllerParams) {
        // Common parameters go in first so caller values win on duplicates; for example, common
        // {mode:1} with caller {mode:2, id:5} and token t gives the sorted map {id:5, mode:2,
        // token:t}.
        TreeMap params = new TreeMap();
        params.putAll(commonParams);
        if (controllerParams != null) {
            params.putAll(controllerParams);
        }
        String token = keyProvider.getKey();
        // The token is added only when it is non-empty and neither the common nor the caller
        // parameters already supply one.
        if (!StringUtils.isEmpty(token) && !params.containsKey("token")) {
            params.put("token", token);
        }
        return params;
    }

    /**
     * Static access to the private buildRequest for code that holds a client instance.
     */
    static HttpRequestBase createRequest(ApiClient client, String api, Map controllerParams) {
        return client.buildRequest(api, controllerParams);
    }

    static void handleTokenInvalid(NetworkResponse response) {
        if (response != null && response.status == ResultCode.ERROR_TOKEN_INVALIDATE && keyProvider != null) {
            KeyProvider keyprovider = keyProvider;
        }
    }

    /**
     * Only successful replies with non-empty raw content are stored, still in their encoded form,
     * keyed by the parameters plus the method name. params must be non-null, and the method
     * returns false when caching is off or the store fails.
     */
    static boolean storeInCache(NetworkResponse response, String method, Map params) {
        if (response != null && response.isSuccess() && !StringUtils.isEmpty(response.getRawContent())) {
            ApiCache cache = cacheInterface;
            TreeMap key = new TreeMap(params);
            key.put("method", method);
            return cache.isEnabled() && cache.store(response.getRawContent(), key);
        }
        return false;
    }

    /**
     * Each call starts its own thread: with a listener, a RequestTask reports through a
     * ResponseHandler; without one, a PrefetchTask is started instead.
     */
    public void requestAsync(String api, Map controllerParams, ResponseListener listener) {
        if (listener != null) {
            ResponseHandler handler = new ResponseHandler(this, listener);
            new Thread(new RequestTask(this, controllerParams, api, handler)).start();
        } else {
            new Thread(new PrefetchTask(this, controllerParams, api)).start();
        }
    }

    /**
     * Always goes through CachedRequestTask, which receives both the SafeResponseHandler wrapper
     * and the bare listener.
     */
    public void requestAsyncWrapped(String api, Map controllerParams, ResponseListener listener) {
        SafeResponseHandler wrappedlistener = new SafeResponseHandler(this, listener);
        new Thread(new CachedRequestTask(this, controllerParams, api, wrappedlistener, listener))
                .start();
    }

    private HttpRequestBase buildRequest(String api, Map controllerParams) {
        HttpRequestBase request = null;
        // For GET, the whole signed and encoded payload is URL-encoded into a single q query
        // parameter; for POST, the same payload becomes the body.
        if (getMethods.contains(api)) {
            try {
                String url = ApiBase.url(getApi) + "?q=" + URLEncoder.encode(buildSignedQuery(controllerParams, api), "UTF-8");
                request = new HttpGet(url);
                request.setHeader("content_type", "text/xml");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                HttpPost httppost = new HttpPost(ApiBase.url(postApi));
                request = httppost;
                request.setHeader("content_type", "text/xml");
                byte[] body = buildBody(controllerParams, api);
                httppost.setEntity(new ByteArrayEntity(body));
            }
        } else {
            HttpPost httppost = new HttpPost(ApiBase.url(postApi));
            request = httppost;
            request.setHeader("content_type", "text/xml");
            byte[] body = buildBody(controllerParams, api);
            httppost.setEntity(new ByteArrayEntity(body));
        }
        return request;
    }

    private byte[] buildBody(Map controllerParams, String method) {
        return buildSignedQuery(controllerParams, method).getBytes();
    }

    private String buildSignedQuery(Map controllerParams, String method) {
        // Works on a copy, so the removals and additions below do not touch the caller's map;
        // _method is dropped and the real name is set under method.
        TreeMap params = new TreeMap(controllerParams);

        params.remove("_method");
        params.put("method", method);
        // GET requests lose the per-user fields and carry no timestamp; POST requests get the
        // current time in milliseconds.
        if (getMethods.contains(method)) {
            params.remove("token");
            params.remove("device_id");
            params.remove("mode");
        } else {
            String timestamp = String.valueOf(System.currentTimeMillis());
            params.put("timestamp", timestamp);
        }

        // The signature covers every other entry before sign is added; then all entries, sign
        // included, are turned into JSON and passed through Codec.encode.
        String sign = signParams(params);
        params.put("sign", sign);
        return Codec.encode(new JSONObject(params).toString().getBytes());
    }

    /**
     * Returns null when caching is off, no file exists, reading or JSON parsing fails, the decoded
     * text is empty, or it starts with neither { nor [.
     */
    final NetworkResponse readCache(String method, Map params) {
        String rawContent = null;
        ApiCache cache = cacheInterface;
        File file = cache.isEnabled() ? cache.getFile(method, params) : null;
        if (file != null && file.isFile()) {
            try {
                DataInputStream in = new DataInputStream(new FileInputStream(file));
                // The whole file is read into one array sized from its length, then taken as
                // UTF-8.
                byte[] data = new byte[(int) file.length()];
                in.readFully(data);
                in.close();
                rawContent = new String(data, "UTF-8");
            } catch (IOException e) {
                return null;
            }
        }
        if (!StringUtils.isEmpty(rawContent)) {
            String content = decodeResponse(rawContent);
            if (!StringUtils.isEmpty(content)) {
                NetworkResponse response = new NetworkResponse();
                response.setContent(content);
                if (content.startsWith("{")) {
                    JSONObject obj;
                    try {
                        obj = new JSONObject(content.toString());
                        response.parseObject(obj);
                    } catch (JSONException e) {
                        return null;
                    }

                    // The object is parsed first; a cached body carrying the token-invalid code is
                    // then marked ERROR_SERVER.
                    if (obj.optInt("code") == tokenInvalidCode) {
                        response.status = ResultCode.ERROR_SERVER;
                    }
                } else if (content.startsWith("[")) {
                    try {
                        JSONArray jarray = new JSONArray(content.toString());
                        response.parseArray(jarray);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        return null;
                    }
                } else {
                    return null;
                }
                return response;
            }
        }
        return null;
    }
}
