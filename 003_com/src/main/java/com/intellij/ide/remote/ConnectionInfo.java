/*
 * Extends CacheContext, so any ConnectionInfo can serve as a cache context. In createLicense the
 * key comes after name, whereas the LicenseData constructor takes it after owner.
 */
package com.intellij.ide.remote;

import java.util.Date;

/** What the licensing code needs from the running product: its build dates and how licences are made and checked. */
public interface ConnectionInfo extends CacheContext {

  LicenseData createLicense(String id, long timestamp, String name, long key, String owner, int type,
                            String code, String data, String signature);

  Date getMajorReleaseDate(long key);

  Date getBuildDate(long key);

  ValueChecker createChecker();
}
