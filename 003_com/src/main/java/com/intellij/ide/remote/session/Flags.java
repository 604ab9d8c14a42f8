/*
 * A typed key for values in a Handle; its static methods are constants, primary 0 and secondary
 * and mode 1, so tests on them never change their outcome.
 */
package com.intellij.ide.remote.session;

/**
 * A key of a value in a {@link Handle}. Also holds the branch flags of the session package, each with the value
 * under which the code does its evident job.
 */
public final class Flags<T> {

  static int primary() {
    return 0;
  }

  static int secondary() {
    return 1;
  }

  static int mode() {
    return 1;
  }
}
