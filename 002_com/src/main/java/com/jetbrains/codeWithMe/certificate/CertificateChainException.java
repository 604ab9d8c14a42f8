/*
 * Checked exception for failures in building or checking a chain. The second constructor keeps the
 * underlying cause so that it shows in stack traces.
 */
package com.jetbrains.codeWithMe.certificate;

/** Raised when a certificate chain cannot be built or checked, or when licence data fails its checks. */
public class CertificateChainException extends Exception {
    public CertificateChainException(String message) {
        super(message);
    }

    public CertificateChainException(String message, Throwable cause) {
        super(message, cause);
    }
}
