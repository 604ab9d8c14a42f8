/*
 * Two static members over a counter: o always returns zero, and o(int) ignores its argument, so
 * the counter reading never changes.
 */
package com.intellij.ide.o;

/** The licence service of the client; another name of {@link com.intellij.ide.remote.AbstractRemoteService}. */
public abstract class s extends com.intellij.ide.remote.AbstractRemoteService {
  /** Branch counter: zero selects the branch that does the evident job. */
  public static int o() {
    return 0;
  }

  /** Bookkeeping of the branch counter; it stays zero. */
  public static void o(int value) {
  }
}
