/*
 * Checked base of the licence exceptions, built with or without a message.
 */
package com.intellij.ide.remote;

/** A licence that cannot be used. */
public class LicenseException extends Exception {

  public LicenseException(String message) {
    super(message);
  }

  public LicenseException() {
    super();
  }
}
