/*
 * X509 trust manager that throws on null or empty chains and hands every other check to the
 * platform's default X509 manager. Each check fetches that manager afresh through
 * platformTrustManager. Any lookup failure becomes a CertificateException, so a chain passes only
 * when the platform manager itself returns without throwing. The constructor keeps the
 * ActivityHelper it is given in owner.
 */
package com.elvelor.api;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Rejects empty chains and otherwise leaves the decision to the platform's
 * default trust manager.
 */
final class DelegatingTrustManager implements X509TrustManager {

	final ActivityHelper owner;

    DelegatingTrustManager(ActivityHelper helper)
    {
        super();
        owner = helper;
    }

    // Certificate checks are handed to the platform's default trust manager
    private static X509TrustManager platformTrustManager() throws CertificateException
    {
        try {
            // A null keystore makes the factory use the platform's default trusted certificates.
            // The manager is looked up again on every check.
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            // The first X509TrustManager in the factory's array is used and any later ones are
            // ignored.
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
            throw new CertificateException(e);
        }
        // Reached only if the factory offers no X509 manager. Failures surface as
        // CertificateException, so callers see a rejected chain.
        throw new CertificateException("No default X509TrustManager");
    }

    @Override
    public final void checkClientTrusted(X509Certificate chain[], String authType) throws CertificateException
    {
        // A null or empty chain is rejected before delegation.
        if (chain == null || chain.length == 0) {
            throw new CertificateException("Empty client certificate chain");
        }
        platformTrustManager().checkClientTrusted(chain, authType);
    }

    @Override
    public final void checkServerTrusted(X509Certificate chain[], String authType) throws CertificateException
    {
        if (chain == null || chain.length == 0) {
            throw new CertificateException("Empty server certificate chain");
        }
        // authType passes through unchanged. A rejection from the platform manager propagates out
        // of this method, and the TLS handshake fails.
        platformTrustManager().checkServerTrusted(chain, authType);
    }

    @Override
    public final X509Certificate[] getAcceptedIssuers()
    {
        return null;
    }
}
