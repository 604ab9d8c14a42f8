/*
 * Subclasses CertStore to reach its protected constructor, so a store can be built straight from a
 * given spi, provider, type and parameters; the spi does all of the store's work.
 */
package com.jetbrains.codeWithMe.certificate;

import java.security.Provider;
import java.security.cert.CertStore;
import java.security.cert.CertStoreParameters;
import java.security.cert.CertStoreSpi;

/** The store of candidate chain certificates that a {@link CertificateChainBuilder} hands to the path builder. */
class CollectionCertStore extends CertStore {
    CollectionCertStore(CertificateChainBuilder builder, CertStoreSpi spi, Provider provider, String type, CertStoreParameters parameters) {
        super(spi, provider, type, parameters);
    }
}
