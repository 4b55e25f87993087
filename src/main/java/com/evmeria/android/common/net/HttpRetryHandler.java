/*
 * Decides whether HttpClient retries a request after an I/O error. It allows at most one retry:
 * always when the server sent no response, never after an SSL handshake failure, and otherwise
 * only for requests without a body.
 */
package com.evmeria.android.common.net;

import java.io.IOException;

import javax.net.ssl.SSLHandshakeException;

import org.apache.http.HttpEntityEnclosingRequest;
import org.apache.http.HttpRequest;
import org.apache.http.NoHttpResponseException;
import org.apache.http.client.HttpRequestRetryHandler;
import org.apache.http.protocol.ExecutionContext;
import org.apache.http.protocol.HttpContext;

/**
 * 重试机制
 */
final class HttpRetryHandler implements HttpRequestRetryHandler {
    @Override
    public boolean retryRequest(IOException exception, int executionCount,
                                HttpContext context) {
        // 如果已连接超过2次，则不再连接
        if (executionCount >= 2) {
            return false;
        }
        // 如果服务器无响应，则重试
        if (exception instanceof NoHttpResponseException) {
            return true;
        }
        // 如果是SSL握手失败，则不重试
        if (exception instanceof SSLHandshakeException) {
            return false;
        }
        // 判断请求是否是可重试的（HTTP/1.1规范）
        HttpRequest request = (HttpRequest) context
                .getAttribute(ExecutionContext.HTTP_REQUEST);
        // GET carries no entity and is retried; POST does, so it is not sent a second time.
        boolean idempotent = !(request instanceof HttpEntityEnclosingRequest);
        return idempotent;
    }
}
