/*
 * Keeps the expiry date but no message, since it calls the no-argument super constructor.
 */
package com.intellij.ide.remote;

import java.util.Date;

/** A licence that has expired, with the date it did. */
public class LicenseExpiredException extends LicenseException {

  private final Date date;

  public LicenseExpiredException(long key, Date date) {
    super();
    this.date = date;
  }
}
