/*
 * An Asset that answers questions about a licence; every method is abstract and takes a long key,
 * so each subclass decides the date, expiry, kind flags and suffix it reports.
 */
package com.intellij.license.model;

import com.intellij.assets.model.Asset;

import java.util.Date;

/** What a licence tells about itself: its date, kind and whether it has expired. */
public abstract class LicenseInfo extends Asset {

  public abstract Date getDate(long key);

  public abstract boolean isExpired(long key);

  public abstract boolean isPerpetual(long key);

  public abstract boolean isOfflineAllowed(long key);

  public abstract boolean isCommercial(long key);

  public abstract boolean isEvaluation(long key);

  public abstract String getSuffix(long key);
}
