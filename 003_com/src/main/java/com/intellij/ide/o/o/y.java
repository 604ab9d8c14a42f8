/*
 * Not instantiable; o_3 always returns a fresh empty array, never null.
 */
package com.intellij.ide.o.o;

/** The state of the account connection. */
public final class y {
  private y() {
  }

  /** Branch flags: not null selects the branch that does the evident job. */
  static int[] o_3() {
    return new int[0];
  }
}
