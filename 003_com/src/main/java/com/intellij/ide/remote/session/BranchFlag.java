/*
 * A constant flag: value always returns 0, so tests on it always go one way.
 */
package com.intellij.ide.remote.session;

/** Branch flag of the shared links panel: 0, under which the panel does its evident job. */
final class BranchFlag {
  private BranchFlag() {
  }

  static int value() {
    return 0;
  }
}
