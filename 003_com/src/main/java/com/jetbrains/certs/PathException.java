/*
 * Extends the standard CertPathValidatorException, so code that catches that type also catches
 * this one; the constructor passes only the message to the superclass.
 */
package com.jetbrains.certs;

import java.security.cert.CertPathValidatorException;

/** Thrown when a certificate chain does not validate. */
public class PathException extends CertPathValidatorException {

  public PathException(CertPathValidator validator, String message) {
    super(message);
  }
}
