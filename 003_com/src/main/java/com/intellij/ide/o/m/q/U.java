/*
 * Not instantiable; o always returns a new empty array, which is never null.
 */
package com.intellij.ide.o.m.q;

/** The branch guard of the licence panels. */
final class U {
  private U() {
  }

  /** Branch guard: not null selects the branch that does the evident job. */
  static String[] o() {
    return new String[0];
  }
}
