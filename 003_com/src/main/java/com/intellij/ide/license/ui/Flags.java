/*
 * A single static method that returns a new, empty, non-null array on every call.
 */
package com.intellij.ide.license.ui;

/** The branch guard of the remote access panel. */
final class Flags {
  private Flags() {
  }

  /** Branch guard: not null selects the branch that does the evident job. */
  static String[] get() {
    return new String[0];
  }
}
