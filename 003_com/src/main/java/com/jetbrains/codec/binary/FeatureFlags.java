/*
 * Package-private constants: isActive always returns true and isBypassed always returns false, so
 * branches guarded by them take the same path every time.
 */
package com.jetbrains.codec.binary;

/** Flags of the codec's branches: parameters are checked and never bypassed. */
final class FeatureFlags {

  private FeatureFlags() {
  }

  static boolean isActive() {
    return true;
  }

  static boolean isBypassed() {
    return false;
  }
}
