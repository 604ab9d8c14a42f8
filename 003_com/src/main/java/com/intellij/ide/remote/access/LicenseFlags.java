/*
 * Constant flags: isEnabled always returns true and isActive always returns false, so branches on
 * them always take one path.
 */
package com.intellij.ide.remote.access;

/** Branch flags of the access package: the full checks run. */
final class LicenseFlags {

  private LicenseFlags() {
  }

  static boolean isEnabled() {
    return true;
  }

  static boolean isActive() {
    return false;
  }
}
