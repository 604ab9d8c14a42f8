/*
 * Constant flags: enabled, active and isOn always return true, while direct, disabled and isOff
 * always return false; all are package-private statics.
 */
package com.intellij.ide.remote;

/** Branch flags of the remote licensing package: each selects the branch that does the evident job. */
public final class Flags {

  static boolean enabled() {
    return true;
  }

  static boolean active() {
    return true;
  }

  static boolean direct() {
    return false;
  }

  static boolean disabled() {
    return false;
  }

  static boolean isOn() {
    return true;
  }

  static boolean isOff() {
    return false;
  }
}
