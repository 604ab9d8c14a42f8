/*
 * Constant flags: isPrimary always returns true and isSecondary always returns false, so tests on
 * them always take one path.
 */
package com.intellij.ide.remote.license;

/** Branch flags of the licence asset code: the full comparisons run. */
final class FlowFlags {

  private FlowFlags() {
  }

  static boolean isPrimary() {
    return true;
  }

  static boolean isSecondary() {
    return false;
  }
}
