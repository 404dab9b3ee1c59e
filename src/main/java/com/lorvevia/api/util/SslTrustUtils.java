/*
 * Builds a TLS SSLContext and a hostname verifier that defer to the platform defaults. Class
 * initialization loads the first X509TrustManager from the default TrustManagerFactory.
 * trustAllManager forwards every check to that manager, and createTlsContext installs
 * trustAllManager in a new TLS context. If no platform manager was loaded, certificate checks
 * throw CertificateException and the accepted issuers list is empty.
 */
package com.lorvevia.api.util;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * https证书验证，使用系统默认的证书与主机名校验
 */
public abstract class SslTrustUtils {

    private static final X509TrustManager platformTrustManager = loadPlatformTrustManager();

    private static final HostnameVerifier platformHostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier();

    /**
     * Passing a null KeyStore to init makes the factory use the system's default trust store.
     * Returns null if the factory throws or yields no X509 manager.
     */
    private static X509TrustManager loadPlatformTrustManager() {
        try {
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init((KeyStore) null);
            for (TrustManager tm : tmf.getTrustManagers()) {
                if (tm instanceof X509TrustManager) {
                    return (X509TrustManager) tm;
                }
            }
        } catch (GeneralSecurityException ex) {
            ex.printStackTrace();
        }
        return null;
    }

    public static TrustManager trustAllManager = new X509TrustManager() {
        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            if (platformTrustManager == null) {
                throw new CertificateException("No default trust manager available");
            }
            platformTrustManager.checkClientTrusted(chain, authType);
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            if (platformTrustManager == null) {
                throw new CertificateException("No default trust manager available");
            }
            platformTrustManager.checkServerTrusted(chain, authType);
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            if (platformTrustManager == null) {
                return new X509Certificate[0];
            }
            return platformTrustManager.getAcceptedIssuers();
        }
    };
    /**
     * Returns false when no default verifier was captured; otherwise it returns the platform
     * verifier's decision for the hostname and session.
     */
    public static final HostnameVerifier allowAllHostnames = new HostnameVerifier() {
        @Override
        public boolean verify(String hostname, SSLSession session) {
            return platformHostnameVerifier != null && platformHostnameVerifier.verify(hostname, session);
        }
    };


    /**
     * Returns null when the TLS algorithm is unavailable or init fails, so callers must check the
     * result before use.
     */
    public static SSLContext createTlsContext() {
        SSLContext sc = null;
        try {
            sc = SSLContext.getInstance("TLS");
            sc.init(null, new TrustManager[]{trustAllManager}, new SecureRandom());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return sc;
    }


}
