/*
 * Wraps the platform's default X509 trust manager and forwards every check and issuer query to it,
 * so SystemTrustSocketFactory's TLS context judges certificate chains as the default would. The
 * constructor looks that manager up once. If none exists, construction fails with
 * KeyStoreException.
 */
package com.evmeria.android.guestfeedback.network;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

final class SystemTrustManager implements X509TrustManager
{
    // =========================
    // ===== Instance Variables
    // =========================

    final SystemTrustSocketFactory factory;

    // 证书校验交给系统默认的信任管理器
    private final X509TrustManager systemManager;

    // ===========================
    // ===== Constructors
    // ===========================

    SystemTrustManager(SystemTrustSocketFactory factory) throws NoSuchAlgorithmException, KeyStoreException
    {
        this.factory = factory;
        systemManager = findSystemManager();
    }

    private static X509TrustManager findSystemManager() throws NoSuchAlgorithmException, KeyStoreException
    {
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // A null KeyStore makes the factory use the system's default trusted certificates.
        tmf.init((KeyStore) null);
        // Returns the first X509 manager the factory offers and ignores any others.
        for (TrustManager manager : tmf.getTrustManagers())
        {
            if (manager instanceof X509TrustManager)
            {
                return (X509TrustManager) manager;
            }
        }
        throw new KeyStoreException("No X509TrustManager available");
    }

    // ===========================
    // ===== Methods
    // ===========================
    @Override
    public final X509Certificate[] getAcceptedIssuers()
    {
        return systemManager.getAcceptedIssuers();
    }

    @Override
    public final void checkClientTrusted(X509Certificate[] certs, String authType) throws CertificateException
    {
        systemManager.checkClientTrusted(certs, authType);
    }

    @Override
    public final void checkServerTrusted(X509Certificate[] certs, String authType) throws CertificateException
    {
        // Throws CertificateException for a chain the default manager rejects, which aborts the
        // handshake.
        systemManager.checkServerTrusted(certs, authType);
    }
}
