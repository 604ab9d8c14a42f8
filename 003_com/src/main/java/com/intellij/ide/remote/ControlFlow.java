/*
 * Not instantiable; bypass always returns false and enabled always returns true.
 */
package com.intellij.ide.remote;

/** Branch flags of the licensing session code: the full paths run. */
final class ControlFlow {

  private ControlFlow() {
  }

  static boolean bypass() {
    return false;
  }

  static boolean enabled() {
    return true;
  }
}
