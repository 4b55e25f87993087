/*
 * Keeps pooled connections alive for the time the server's Keep-Alive header gives, or for 30
 * seconds when the parent returns -1 because no such header was sent.
 */
package com.evmeria.android.common.net;

import org.apache.http.HttpResponse;
import org.apache.http.impl.client.DefaultConnectionKeepAliveStrategy;
import org.apache.http.protocol.HttpContext;

/**
 * 连接保持策略，服务器未指定时保持30秒
 */
final class KeepAliveStrategy extends DefaultConnectionKeepAliveStrategy {
    @Override
    public long getKeepAliveDuration(HttpResponse response, HttpContext context) {
        long keepAlive = super.getKeepAliveDuration(response, context);
        if (keepAlive == -1) {
            keepAlive = 30000;
        }
        return keepAlive;
    }
}
