/*
 * Builds TLS pieces from the platform's default trust store: a socket factory, the default
 * hostname verifier and the default X509 trust manager. getTrustManagers feeds both the socket
 * factory and the trust manager lookup, so all use the same trusted certificates.
 */
package com.pelbemex.loversGame.retrofit;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public abstract class SslUtils {

    public static SSLSocketFactory getSslSocketFactory() {
        try {
            // A null key manager array means no client certificate is offered; trust comes only
            // from the default trust managers.
            SSLContext sslContext = SSLContext.getInstance("SSL");
            TrustManager[] trustManagers = getTrustManagers();
            sslContext.init(null, trustManagers, new SecureRandom());
            return sslContext.getSocketFactory();
        } catch (Exception e) {
            // Checked security exceptions are wrapped so callers need no throws clause.
            throw new RuntimeException(e);
        }
    }

    // The platform's default X509 trust manager
    public static final X509TrustManager TRUST_MANAGER = getDefaultTrustManager();

    public static HostnameVerifier getHostnameVerifier() {
        return HttpsURLConnection.getDefaultHostnameVerifier();
    }

    public static TrustManager[] getTrustManagers() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the system's default trusted certificates.
            factory.init((KeyStore) null);
            return factory.getTrustManagers();
        } catch (GeneralSecurityException e) {
            throw new RuntimeException(e);
        }
    }

    private static X509TrustManager getDefaultTrustManager() {
        // Returns the first X509 manager found; since TRUST_MANAGER calls this when the class
        // loads, a failure here surfaces as an ExceptionInInitializerError.
        for (TrustManager trustManager : getTrustManagers()) {
            if (trustManager instanceof X509TrustManager) {
                return (X509TrustManager) trustManager;
            }
        }
        throw new IllegalStateException("No X509TrustManager available");
    }
}
