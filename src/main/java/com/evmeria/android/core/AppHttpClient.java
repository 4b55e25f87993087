/*
 * Wraps a DefaultHttpClient on a thread-safe pooled connection manager with 20 s connect and read
 * timeouts, 8 KB socket buffers, no automatic redirects and a fixed user agent. Each request
 * passes through the two interceptors added when the client builds its processor, and the logging
 * interceptor receives this instance. Callers build the client with create, send requests with
 * execute, and call release once to shut the pool down.
 */
package com.evmeria.android.core;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.conn.ClientConnectionManager;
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
import org.apache.http.protocol.BasicHttpProcessor;

/**
 * The app's copy of the platform's old AndroidHttpClient: a pooled DefaultHttpClient whose requests
 * pass NoHttpInterceptor and LoggingInterceptor.
 */
public final class AppHttpClient {
	/** Set to TRUE on a thread that must not make HTTP requests. */
	static final ThreadLocal forbidHttp = new ThreadLocal();

	/**
	 * Package-visible so code in this package holding the client, such as the interceptors it is
	 * handed to, can reach these settings.
	 */
	LogConfig logConfig;

	private final DefaultHttpClient delegate;

	private AppHttpClient(ClientConnectionManager manager, HttpParams params) {
		delegate = new DefaultHttpClient(manager, params) {
			@Override
			protected BasicHttpProcessor createHttpProcessor() {
				// These interceptors are appended after the defaults and run in the order added,
				// so the NoHttpInterceptor check comes before logging.
				BasicHttpProcessor processor = super.createHttpProcessor();
				processor.addRequestInterceptor(new NoHttpInterceptor());
				processor.addRequestInterceptor(new LoggingInterceptor(AppHttpClient.this));
				return processor;
			}
		};
	}

	public static AppHttpClient create(String userAgent) {
		HttpParams params = new BasicHttpParams();
		// Stale checking is off, which skips checking each pooled connection before it is reused.
		HttpConnectionParams.setStaleCheckingEnabled(params, false);
		HttpConnectionParams.setConnectionTimeout(params, 20000);
		HttpConnectionParams.setSoTimeout(params, 20000);
		HttpConnectionParams.setSocketBufferSize(params, 8192);
		// Redirects are not followed, so a 3xx response reaches the caller as it is.
		HttpClientParams.setRedirecting(params, false);
		HttpProtocolParams.setUserAgent(params, userAgent);
		SchemeRegistry registry = new SchemeRegistry();
		registry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
		registry.register(new Scheme("https", SSLSocketFactory.getSocketFactory(), 443));
		// The same params object configures both the connection manager and the client.
		return new AppHttpClient(new ThreadSafeClientConnManager(params, registry), params);
	}

	public HttpParams getParams() {
		return delegate.getParams();
	}

	public ClientConnectionManager getConnectionManager() {
		return delegate.getConnectionManager();
	}

	public HttpResponse execute(HttpUriRequest request) throws IOException {
		return delegate.execute(request);
	}

	public void release() {
		// Shuts down the pooled connections; requests through this client cannot work after this.
		delegate.getConnectionManager().shutdown();
	}

	static String getRequestUrl(HttpUriRequest request) {
		// Gives the method, a space, then the full URI, e.g. "GET " followed by the URL.
		return request.getMethod() + " " + request.getURI();
	}
}
