/*
 * Subclasses CertPathValidator to reach its protected constructor, so a validator can be made from
 * a given spi, provider and algorithm name without a provider lookup.
 */
package com.jetbrains.codeWithMe.certificate;

import java.security.Provider;
import java.security.cert.CertPathValidator;
import java.security.cert.CertPathValidatorSpi;

/** The PKIX validator that a {@link CertificateChainBuilder} runs over the path it built. */
class PkixPathValidator extends CertPathValidator {
    PkixPathValidator(CertificateChainBuilder builder, CertPathValidatorSpi spi, Provider provider, String algorithm) {
        super(spi, provider, algorithm);
    }
}
