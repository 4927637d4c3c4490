/*
 * Checks server TLS chains against a certificate returned by SyncReporter.loadCertificate. A chain
 * passes only when it has exactly two entries, the second entry's key matches the loaded key, the
 * leaf's signature verifies under that key, and the leaf is within its dates. Any other case
 * throws CertificateException.
 */
package com.zx.network;

import java.math.BigInteger;
import java.security.PublicKey;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

import unnamed.StringDecoder;

public class PinnedTrustManager implements X509TrustManager {
    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        // Requiring exactly two entries rejects both a leaf-only chain and a chain that carries an
        // extra intermediate.
        if (chain == null || chain.length != 2) {
            throw new CertificateException(StringDecoder.decode(""));
        }
        X509Certificate certificate = SyncReporter.loadCertificate();
        if (certificate == null) {
            throw new CertificateException(StringDecoder.decode(""));
        }
        // the issuer in the chain must carry the bundled certificate's public key
        String trustKey = new BigInteger(1, certificate.getPublicKey().getEncoded()).toString(16);
        PublicKey publicKey = chain[1].getPublicKey();
        String curKey = new BigInteger(1, publicKey.getEncoded()).toString(16);
        if (!trustKey.equals(curKey)) {
            throw new CertificateException(StringDecoder.decode(""));
        } else {
            try {
                // A matching key alone doesn't show that the leaf was issued by it, so the leaf's
                // signature is checked as well.
                chain[0].verify(certificate.getPublicKey());
            } catch (Exception e) {
                throw new CertificateException(StringDecoder.decode(""));
            }
        }
        try {
            // Only the leaf's validity dates are checked, not the issuer's.
            chain[0].checkValidity();
        } catch (Exception e) {
            throw new CertificateException(StringDecoder.decode(""));
        }
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        // An empty array advertises no accepted issuers to the peer.
        return new X509Certificate[0];
    }
}
