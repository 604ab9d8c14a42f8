/*
 * CheckedError subclass that only forwards its message to the base.
 */
package com.intellij.ide.remote;

/** The licence server answered with an error. */
public class ErrorState extends CheckedError {

  public ErrorState(String message) {
    super(message);
  }
}
