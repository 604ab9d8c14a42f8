/*
 * Holds the name, the start and expiry dates and the enable flag, and drops the key. The Date
 * objects are stored by reference, so later changes to them show through.
 */
package com.intellij.ide.remote;

import java.util.Date;

/** A request to the licence server about a licence: its name, dates and whether it is to be enabled. */
public class LicenseRequest {

  private final String name;
  private final Date startDate;
  private final Date expiryDate;
  private final boolean enable;

  public LicenseRequest(String name, long key, Date startDate, Date expiryDate, boolean enable) {
    this.name = name;
    this.startDate = startDate;
    this.expiryDate = expiryDate;
    this.enable = enable;
  }
}
