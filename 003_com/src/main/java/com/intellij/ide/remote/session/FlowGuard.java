/*
 * Constants: primary always returns 1 and secondary always returns 0, so branches on them always
 * take the same path.
 */
package com.intellij.ide.remote.session;

/** Branch flags of the feedback presenter, each with the value under which it does its evident job. */
final class FlowGuard {
  private FlowGuard() {
  }

  static int primary() {
    return 1;
  }

  static int secondary() {
    return 0;
  }
}
