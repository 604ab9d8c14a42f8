/*
 * Carries no message, since it calls the no-argument LicenseException constructor.
 */
package com.intellij.ide.remote;

/** A licence that may no longer be used. */
public class LicenseDeniedException extends LicenseException {

  public LicenseDeniedException() {
    super();
  }
}
