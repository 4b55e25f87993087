/*
 * Creates one configured DefaultHttpClient per tag, wraps it as a TaggedHttpClient and caches it,
 * so every call with the same tag shares one client and its connection pool. Each client gets a
 * single-connection thread-safe pool, HTTP/1.1 with UTF-8, redirects, HttpRetryHandler and
 * KeepAliveStrategy. Its HTTPS sockets check certificates against the platform's default trust
 * store.
 */
package com.evmeria.android.common.net;

import java.security.KeyStore;
import java.util.HashMap;

import org.apache.http.HttpVersion;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.HTTP;

/**
 * HttpClient工厂类，以Map存放对应的HttpClient实例
 */
public final class HttpClientFactory {
    /**
     * Keyed by tag; entries are never removed, so a client lasts as long as the class stays
     * loaded.
     */
    private static HashMap clientCache = new HashMap(2);

    /**
     * 提供一个HttpClient实例
     *
     * @param tag 指定的标签名（唯一）
     * @return 若之前存在此标签名的HttpClient，则返回之前的，否则新建一个
     */
    public static TaggedHttpClient getClient(String tag) {
        // A cached client is returned as is; the settings below apply only when a tag is first
        // seen.
        TaggedHttpClient client = (TaggedHttpClient) clientCache.get(tag);
        if (client != null) {
            return client;
        }
        client = new TaggedHttpClient(createClient(), tag);
        clientCache.put(tag, client);
        return client;
    }

    /*根据配置生成HttpClient */
    private static DefaultHttpClient createClient() {
        // 定义连接池
        HttpParams params = new BasicHttpParams();
        // With one connection in total, a request on a busy client waits up to 20 s to get it;
        // connecting may take up to 10 s and each read up to 7 s.
        ConnManagerParams.setMaxTotalConnections(params, 1);
        ConnManagerParams.setTimeout(params, 20000);
        HttpConnectionParams.setConnectionTimeout(params, 10000);
        HttpConnectionParams.setSoTimeout(params, 7000);
        HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
        HttpProtocolParams.setContentCharset(params, HTTP.UTF_8);
        HttpConnectionParams.setStaleCheckingEnabled(params, true);
        HttpClientParams.setRedirecting(params, true);
        HttpProtocolParams.setUserAgent(params, "Android client");
        HttpConnectionParams.setTcpNoDelay(params, true);
        HttpConnectionParams.setSocketBufferSize(params, 8192);
        // 设置支持的协议
        SchemeRegistry schemeRegistry = new SchemeRegistry();
        Scheme httpScheme = new Scheme("http",
                PlainSocketFactory.getSocketFactory(), 80);
        schemeRegistry.register(httpScheme);
        // Any failure in this block is swallowed, leaving only the http scheme registered.
        try {
            KeyStore trustStore = KeyStore.getInstance(KeyStore
                    .getDefaultType());
            // Loading with null creates an empty key store; trust decisions come from
            // SystemTrustManager rather than this store.
            trustStore.load(null, null);
            SSLSocketFactory factory = new SystemTrustSocketFactory(trustStore);
            // The certificate's host name must still match the request host, using
            // browser-compatible matching.
            factory.setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);
            Scheme sch = new Scheme("https", factory, 443);
            schemeRegistry.register(sch);
        } catch (Exception e) {
        }

        // 创建连接池组件以及应用HttpClient
        ClientConnectionManager manager = new ThreadSafeClientConnManager(
                params, schemeRegistry);
        DefaultHttpClient client = new DefaultHttpClient(manager, params);

        // 设置重连与保持连接策略
        client.setHttpRequestRetryHandler(new HttpRetryHandler());
        client.setKeepAliveStrategy(new KeepAliveStrategy());
        return client;
    }
}
