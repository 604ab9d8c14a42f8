/*
 * Checked exception carrying only the message passed to it.
 */
package com.intellij.ide.remote;

/** A request to the licence server could not be made. */
public class LicenseRequestException extends Exception {

  public LicenseRequestException(String message) {
    super(message);
  }
}
