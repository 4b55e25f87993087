/*
 * Builds a new DefaultHttpClient on a single-connection manager for each call, with 10 s connect
 * and 20 s read timeouts, and executes one POST. The response goes back to the caller to read. The
 * https scheme uses SystemTrustSocketFactory, whose TLS context checks server chains with the
 * platform's default trust manager.
 */
package com.evmeria.android.guestfeedback.network;

import android.content.Context;

import com.evmeria.android.core.MyApplication;

import java.io.IOException;
import java.security.KeyStore;

import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.SingleClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

/**
 * Sends one request of the guest book on a client of its own; https checks the certificate against
 * the system's trusted ones but accepts any host name, a mobile network goes through the carrier's
 * proxy.
 */
public final class HttpExecutor {

	public static HttpResponse execute(Context context, HttpPost request) throws IOException {
		HttpParams params = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(params, 10000);
		HttpConnectionParams.setSoTimeout(params, 20000);
		SchemeRegistry registry = new SchemeRegistry();
		registry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
		try {
			KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
			// The empty key store is only what the superclass constructor receives; the factory's
			// own TLS context creates the sockets.
			trustStore.load(null, null);
			SSLSocketFactory factory = new SystemTrustSocketFactory(trustStore);
			factory.setHostnameVerifier(SSLSocketFactory.ALLOW_ALL_HOSTNAME_VERIFIER);
			registry.register(new Scheme("https", factory, 443));
		} catch (Exception e) {
			e.printStackTrace();
		}
		DefaultHttpClient client = new DefaultHttpClient(new SingleClientConnManager(params, registry), params);
		// Connections go direct unless ApiRequests.isMobileConnected is true and
		// MyApplication.getProxyHost returns a host.
		if (ApiRequests.isMobileConnected(context)) {
			HttpHost proxy = MyApplication.getProxyHost();
			if (proxy != null) {
				client.getParams().setParameter(ConnRoutePNames.DEFAULT_PROXY, proxy);
			}
		}
		// The caller owns the returned response and its entity.
		return client.execute(request);
	}
}
