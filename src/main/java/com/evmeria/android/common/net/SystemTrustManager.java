/*
 * Passes every certificate check to the platform's default X509 trust manager, so server chains
 * are accepted only if they lead to a CA the system trusts. The constructor finds that manager
 * once, and the three interface methods forward to it unchanged.
 */
package com.evmeria.android.common.net;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * 将证书校验交给系统默认的X509TrustManager
 */
final class SystemTrustManager implements X509TrustManager {
    final SystemTrustSocketFactory owner;
    private final X509TrustManager systemManager;

    SystemTrustManager(SystemTrustSocketFactory socketFactory)
            throws NoSuchAlgorithmException, KeyStoreException {
        owner = socketFactory;
        TrustManagerFactory factory = TrustManagerFactory.getInstance(
                TrustManagerFactory.getDefaultAlgorithm());
        // A null KeyStore makes the factory use the platform's default trusted CA certificates.
        factory.init((KeyStore) null);
        X509TrustManager found = null;
        // Takes the first X509 manager; if there is none, the KeyStoreException passes up through
        // SystemTrustSocketFactory, and HttpClientFactory then leaves https unregistered.
        for (TrustManager manager : factory.getTrustManagers()) {
            if (manager instanceof X509TrustManager) {
                found = (X509TrustManager) manager;
                break;
            }
        }
        if (found == null) {
            throw new KeyStoreException("no X509TrustManager available");
        }
        systemManager = found;
    }

    @Override
    public void checkClientTrusted(X509Certificate[] cert, String authType)
            throws CertificateException {
        systemManager.checkClientTrusted(cert, authType);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] cert, String authType)
            throws CertificateException {
        // Throws CertificateException for an untrusted or invalid chain, which fails the TLS
        // handshake.
        systemManager.checkServerTrusted(cert, authType);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return systemManager.getAcceptedIssuers();
    }
}
