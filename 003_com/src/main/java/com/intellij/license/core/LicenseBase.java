/*
 * Every query is abstract and takes a long key, so each subclass decides every answer, from the
 * product code and dates to the licence kind and seat count.
 */
package com.intellij.license.core;

import java.util.Date;

/** A licence: its product, holder, dates, kind and seats, and whether the licence server accepts it. */
public abstract class LicenseBase {

  public abstract String getProductCode(long key);

  public abstract Object getToken(long key);

  public abstract String getUserName(long key);

  public abstract Date getStartDate(long key);

  public abstract Date getExpiryDate(long key);

  public abstract boolean isValid(long key);

  /**
   * verify alone takes another input, a flag for whether the licence should be enabled; it comes
   * before the key.
   */
  public abstract boolean verify(boolean enableLicense, long key);

  public abstract String getDisplayName(long key);

  public abstract boolean isPerpetual(long key);

  public abstract boolean isCommercial(long key);

  public abstract boolean isAccepted(long key);

  public abstract boolean isPaid(long key);

  public abstract boolean isStudent(long key);

  public abstract boolean isOpenSource(long key);

  public abstract int getSeats(long key);

  public abstract Date getDeadline(long key);
}
