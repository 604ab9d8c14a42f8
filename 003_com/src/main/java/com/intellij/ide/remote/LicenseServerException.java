/*
 * Checked exception, not a LicenseException, carrying only its message.
 */
package com.intellij.ide.remote;

/** The licence server refused a request. */
public class LicenseServerException extends Exception {

  public LicenseServerException(String message) {
    super(message);
  }
}
