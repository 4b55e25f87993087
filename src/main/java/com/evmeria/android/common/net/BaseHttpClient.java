/*
 * Sends prepared HTTP requests and turns their replies into NetworkResponse objects, and provides
 * the signing and decoding helpers that ApiClient uses. executeRequest sends a request through
 * either a pooled tagged client from HttpClientFactory or a throwaway DefaultHttpClient, and sorts
 * the outcome into a ResultCode. It logs failures with StatsAgent, and for 200 replies decodes the
 * body with decodeResponse before parsing the JSON. initialize must run first, because it sets the
 * key that signParams and decodeResponse depend on and the Context used for logging.
 */
package com.evmeria.android.common.net;

import android.content.Context;

import com.evmeria.android.common.data.stats.StatsAgent;
import com.evmeria.android.common.util.StringUtils;
import com.evmeria.android.guestfeedback.network.ApiRequests;
import com.evmeria.android.guestfeedback.network.Codec;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.TreeMap;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 封装HttpClient
 */
public class BaseHttpClient {
    /**
     * A JSON object whose code field equals this value marks an invalid token; a live reply
     * carrying it becomes ERROR_TOKEN_INVALIDATE.
     */
    protected final int tokenInvalidCode = -1011;
    private byte[] iv;
    private String skey;
    private Context context;

    public BaseHttpClient() {
        // AES needs a 16-byte IV, and this 16-character ASCII string gives exactly that.
        iv = "gcsbbisagoodfath".getBytes();
        // Empty until initialize sets it.
        skey = "";
    }

    /**
     * tagged chooses the pooled client, and method is used only to time one API. Results:
     * ERROR_CONN when no reply arrives, ERROR_SERVER for non-200 replies or an empty or non-JSON
     * 200 body, ERROR_TOKEN_INVALIDATE for the token code, and ERROR_PARSE for any exception.
     */
    private NetworkResponse executeRequest(String method, HttpRequestBase request, boolean tagged) {
        NetworkResponse result = new NetworkResponse();
        HttpResponse response = null;
        try {
            long start = System.currentTimeMillis();
            if (tagged) {
                response = executeTagged(request);
            } else {
                response = executePlain(request);
            }

            // Both execute helpers return null instead of throwing, so null here means no reply
            // reached the client.
            if (response == null) {
                result.status = ResultCode.ERROR_CONN;
                StatsAgent.logEvent(context, "err_request_code", "rsp_null");
                String time = StringUtils.currentTime();
                StatsAgent.logEvent(context, "err_request_time", time);
                return result;
            }

            // 200时，解析返回的JSON串
            int respCode = response.getStatusLine().getStatusCode();
            String content = "";
            try {
                content = EntityUtils.toString(response.getEntity()).trim();
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            }
            if (respCode == 200) {
                result.status = ResultCode.NORMAL;

                // The elapsed time, which includes the network and the body read, is logged in
                // half-second buckets; for example, 1200 ms is 1.2 s and falls in 1.0~1.5.
                if (method.equals("ilisten.getAudioList")) {
                    long end = System.currentTimeMillis();
                    float time = (float) (end - start) / 1000; //单位秒
                    String seg = "";
                    if (time < 0.5f) {
                        seg = "0.0~0.5";
                    } else if (time < 1f) {
                        seg = "0.5~1.0";
                    } else if (time < 1.5f) {
                        seg = "1.0~1.5";
                    } else if (time < 2f) {
                        seg = "1.5~2.0";
                    } else if (time < 2.5f) {
                        seg = "2.0~2.5";
                    } else if (time < 3f) {
                        seg = "2.5~3.0";
                    } else if (time < 4f) {
                        seg = "3.0~4.0";
                    } else if (time < 5f) {
                        seg = "4.0~5.0";
                    } else if (time >= 5f) {
                        seg = "5.0~n";
                    }

                    StatsAgent.logEvent(context, "time_request_api", seg);
                }
                if (StringUtils.isEmpty(content)) {
                    StatsAgent.logEvent(context, "err_request_code", "content_null");
                    String time = StringUtils.currentTime();
                    StatsAgent.logEvent(context, "err_request_time", time);
                    result.status = ResultCode.ERROR_SERVER;
                    return result;
                }
                // The still-encoded text is kept as the raw content; ApiClient caches it, and
                // readCache decodes it again later.
                result.setRawContent(content);
                String contentString = decodeResponse(content);
                result.setContent(contentString.trim());

                if (contentString.startsWith("{")) {
                    JSONObject obj = new JSONObject(contentString.toString());
                    // The token check runs before parseObject, so a token-invalid reply carries no
                    // parsed object.
                    if (obj.optInt("code") == tokenInvalidCode) {
                        result.status = ResultCode.ERROR_TOKEN_INVALIDATE;
                        return result;
                    }
                    result.parseObject(obj);
                } else if (contentString.startsWith("[")) {
                    JSONArray jarray = new JSONArray(contentString.toString());
                    result.parseArray(jarray);
                } else {
                    result.status = ResultCode.ERROR_SERVER;
                    StatsAgent.logEvent(context, "err_request_code", "200_formaterr");
                    String time = StringUtils.currentTime();
                    StatsAgent.logEvent(context, "err_request_time", time);
                }
                return result;
            } else {
                // Aborting releases the connection for non-200 replies without reading anything
                // further.
                request.abort();
                result.status = ResultCode.ERROR_SERVER;
                StatsAgent.logEvent(context, "err_request_code", String.valueOf(respCode));
                String time = StringUtils.currentTime();
                StatsAgent.logEvent(context, "err_request_time", time);
                return result;
            }
        } catch (Exception e) {
            // JSON syntax errors and RuntimeExceptions from decryption in decodeResponse both end
            // here as ERROR_PARSE.
            result.status = ResultCode.ERROR_PARSE;
            request.abort();
        } finally {
            // 释放HTTPCLIENT管道
            if (response != null) {
                try {
                    // Consuming the entity frees the connection; the pooled clients allow only one
                    // connection each.
                    response.getEntity().consumeContent();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    /**
     * Builds a new default client on every call, without the pool, timeouts or retry handler of
     * the tagged clients; any failure aborts the request and returns null.
     */
    private static HttpResponse executePlain(HttpRequestBase request) {
        HttpResponse response = null;

        if (request == null) {
            return response;
        }
        HttpParams params = new BasicHttpParams();
        HttpClient client = new DefaultHttpClient(params);
        try {
            response = client.execute(request);
        } catch (IOException e) {
            request.abort();
        } catch (Exception e) {
            request.abort();
        }
        return response;
    }

    /**
     * POST goes to the tag_http_post client and GET to tag_http_get; any other request type, and
     * any failure, returns null.
     */
    private static HttpResponse executeTagged(HttpRequestBase request) {
        HttpResponse response = null;

        if (request == null) {
            return response;
        }
        try {
            if (request instanceof HttpPost) {
                TaggedHttpClient client = HttpClientFactory.getClient("tag_http_post");
                response = client.execute((HttpPost) request);
            } else if (request instanceof HttpGet) {
                TaggedHttpClient client = HttpClientFactory.getClient("tag_http_get");
                response = client.execute(request);
            }
        } catch (IOException e) {
            e.printStackTrace();
            request.abort();
        } catch (Exception e) {
            e.printStackTrace();
            request.abort();
        }
        return response;
    }

    protected final NetworkResponse sendRequest(String method, HttpRequestBase request) {
        return executeRequest(method, request, true);
    }

    protected final NetworkResponse sendPlainRequest(String method, HttpRequestBase request) {
        return executeRequest(method, request, false);
    }

    /**
     * Signs with the key set by initialize, which is empty until initialize runs.
     */
    protected final String signParams(TreeMap params) {
        return ApiRequests.signParams(params, skey);
    }

    protected final void initialize(String skey, Context context) {
        this.skey = skey;
        // Creates both clients so the factory cache is filled before the first request.
        HttpClientFactory.getClient("tag_http_get");
        HttpClientFactory.getClient("tag_http_post");
        this.context = context;
    }

    /**
     * Strips a UTF-8 byte-order mark, then decrypts the text only if its first character is in the
     * Base64 alphabet; empty input gives empty output.
     */
    protected final String decodeResponse(String src) {
        String dest;
        if (StringUtils.isEmpty(src)) {
            dest = "";
        } else {
            // 兼容UTF8等编码问题导致的头部干扰，去除头部3个byte
            byte[] srcBytes = null;
            try {
                srcBytes = src.getBytes("UTF-8");
                if (srcBytes == null) {
                    return "";
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                return "";
            }

            // EF BB BF is the UTF-8 byte-order mark; dropping these three bytes lets the
            // first-character test see the real content.
            if (srcBytes.length >= 3
                    && "EF".equals(Integer.toHexString(srcBytes[0] & 0xFF).toUpperCase())
                    && "BB".equals(Integer.toHexString(srcBytes[1] & 0xFF).toUpperCase())
                    && "BF".equals(Integer.toHexString(srcBytes[2] & 0xFF).toUpperCase())) {
                dest = new String(srcBytes, 3, srcBytes.length - 3);
            } else {
                dest = src;
            }

            // 解密：仅当首字符属于Base64字符集时才视为加密数据
            boolean invalid = (dest == null || dest.trim().length() == 0);
            if (!invalid) {
                char c = dest.charAt(0);
                // For example, a body starting with { fails this test and is returned unchanged,
                // while one starting with Q passes and is decoded and decrypted.
                if (!(('A' <= c && c <= 'Z') || ('a' <= c && c <= 'z')
                        || ('0' <= c && c <= '9') || c == '+' || c == '/')) {
                    invalid = true;
                }
            }
            if (!invalid) {
                // The key is skey's bytes, so it must be 16, 24 or 32 bytes long; a failure here
                // throws a RuntimeException, which executeRequest turns into ERROR_PARSE.
                byte[] decrypted = AesDecryptor.decrypt(skey.getBytes(),
                        iv, Codec.decode(dest));
                if (decrypted == null) {
                    return "";
                }
                try {
                    dest = new String(decrypted, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    dest = "";
                }
            }
        }
        return dest;
    }
}
