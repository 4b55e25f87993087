/*
 * An Apache SSLSocketFactory whose sockets come from its own TLS context, initialised with a
 * SystemTrustManager rather than the key store passed to the superclass. Both createSocket
 * overloads delegate to that context's socket factory, so new sockets and sockets layered over an
 * existing connection get the same trust checks.
 */
package com.evmeria.android.guestfeedback.network;

import java.io.IOException;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

import org.apache.http.conn.ssl.SSLSocketFactory;

final class SystemTrustSocketFactory extends SSLSocketFactory
{
    // =========================
    // ===== Instance Variables
    // =========================

    SSLContext sslContext = SSLContext.getInstance("TLS");

    // ===========================
    // ===== Constructors
    // ===========================

    public SystemTrustSocketFactory(KeyStore keyStore) throws KeyManagementException,
            KeyStoreException, NoSuchAlgorithmException, UnrecoverableKeyException
    {
        super(keyStore);
        SystemTrustManager tm = new SystemTrustManager(this);

        // Null key managers send no client certificate, and a null SecureRandom takes the default
        // source.
        sslContext.init(null, new TrustManager[] { tm }, null);
    }

    // ==========================
    // ===== Override Methods
    // ==========================

    @Override
    public final Socket createSocket() throws IOException
    {
        return sslContext.getSocketFactory().createSocket();
    }

    @Override
    public final Socket createSocket(Socket socket, String host, int port, boolean autoClose)
            throws IOException
    {
        return sslContext.getSocketFactory().createSocket(socket, host, port, autoClose);
    }

}
