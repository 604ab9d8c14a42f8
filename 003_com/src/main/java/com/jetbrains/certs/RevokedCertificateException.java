/*
 * Subtype of PathException, so handlers for path failures also catch revocations; both arguments
 * go straight to the superclass.
 */
package com.jetbrains.certs;

/** Thrown when a certificate of the chain is on a revocation list. */
public class RevokedCertificateException extends PathException {

  public RevokedCertificateException(CertPathValidator validator, String message) {
    super(validator, message);
  }
}
