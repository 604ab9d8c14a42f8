/*
 * A LicenseException built only from a message string.
 */
package com.intellij.ide.remote;

/** A licence that does not pass its checks. */
public class InvalidLicenseException extends LicenseException {

  public InvalidLicenseException(String message) {
    super(message);
  }
}
