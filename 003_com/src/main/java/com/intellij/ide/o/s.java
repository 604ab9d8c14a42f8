package com.intellij.ide.o;

/** The licence service of the client. */
public class s {
  /** Branch counter: zero selects the branch that does the evident job. */
  public static int o() {
    return 0;
  }

  /** Bookkeeping of the branch counter; it stays zero. */
  public static void o(int value) {
  }
}
