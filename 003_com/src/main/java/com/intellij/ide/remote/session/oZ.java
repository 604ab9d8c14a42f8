/*
 * Constants: q always returns 0 and o always returns 1, so tests on them never vary.
 */
package com.intellij.ide.remote.session;

/** Branch flags of the licence step, each with the value under which the step does its evident job. */
final class oZ {
  private oZ() {
  }

  static int q() {
    return 0;
  }

  static int o() {
    return 1;
  }
}
