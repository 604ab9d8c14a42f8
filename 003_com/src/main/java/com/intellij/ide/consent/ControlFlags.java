/*
 * Holds a static flags helper; flags returns a new empty array on each call, never null.
 */
package com.intellij.ide.consent;

/** Branch flags of the feedback dialogs. */
final class ControlFlags {
  private ControlFlags() {
  }

  /** Branch flags: not null selects the branch that does the evident job. */
  static int[] flags() {
    return new int[0];
  }
}
