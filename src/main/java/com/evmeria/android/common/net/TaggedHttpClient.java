/*
 * Wraps one DefaultHttpClient together with its tag and forwards requests to it. The POST overload
 * first removes any default proxy from the client's parameters, while other requests are sent
 * unchanged.
 */
package com.evmeria.android.common.net;

import java.io.IOException;

import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * 封装HttpClient
 */
public final class TaggedHttpClient {
    protected String tag;
    private DefaultHttpClient client;

    public TaggedHttpClient(DefaultHttpClient client, String tag) {
        this.client = client;
        this.tag = tag;
    }

    /**
     * 通过网络发送POST请求
     *
     * @param post POST请求
     * @return 见<code>{@link DefaultHttpClient#execute(org.apache.http.client.methods.HttpUriRequest)}</code>
     */
    public HttpResponse execute(HttpPost post) throws IOException {
        // The parameters belong to the wrapped client, so removing the proxy also affects every
        // later request through this client.
        HttpHost host = (HttpHost) client.getParams().getParameter(
                ConnRoutePNames.DEFAULT_PROXY);
        if(host != null) {
            client.getParams().removeParameter(ConnRoutePNames.DEFAULT_PROXY);
        }
        return client.execute(post);
    }

    /**
     * 通过网络发送GET请求
     *
     * @param request GET请求
     * @return 见<code>{@link DefaultHttpClient#execute(org.apache.http.client.methods.HttpUriRequest)}</code>
     */
    public HttpResponse execute(HttpUriRequest request) throws IOException {
        // IOExceptions propagate; executeTagged catches them and aborts the request.
        return client.execute(request);
    }
}
