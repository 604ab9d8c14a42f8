package com.intellij.ide.remote;

/** Branch flags of the remote licensing package: each selects the branch that does the evident job. */
final class Flags {

  private Flags() {
  }

  static boolean enabled() {
    return true;
  }

  static boolean disabled() {
    return false;
  }
}
