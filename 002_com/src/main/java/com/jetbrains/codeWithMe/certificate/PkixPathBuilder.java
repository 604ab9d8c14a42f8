/*
 * Subclasses CertPathBuilder to reach its protected constructor, so a path builder can be made
 * from a given spi, provider and algorithm name without a provider lookup.
 */
package com.jetbrains.codeWithMe.certificate;

import java.security.Provider;
import java.security.cert.CertPathBuilder;
import java.security.cert.CertPathBuilderSpi;

/** The PKIX path builder that a {@link CertificateChainBuilder} runs over its store and anchors. */
class PkixPathBuilder extends CertPathBuilder {
    PkixPathBuilder(CertificateChainBuilder builder, CertPathBuilderSpi spi, Provider provider, String algorithm) {
        super(spi, provider, algorithm);
    }
}
