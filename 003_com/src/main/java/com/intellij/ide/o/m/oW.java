/*
 * Two constant flags: o always returns true and q always returns false, so the branches they guard
 * never vary.
 */
package com.intellij.ide.o.m;

/** Branch flags of the licence messages. */
final class oW {
  private oW() {
  }

  /** Branch flag: selects the branch that does the evident job. */
  static boolean o() {
    return true;
  }

  /** Branch flag: the branch it guards is the one left out. */
  static boolean q() {
    return false;
  }
}
