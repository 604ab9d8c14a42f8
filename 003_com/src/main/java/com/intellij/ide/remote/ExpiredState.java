/*
 * Adds nothing to CheckedError beyond passing its message up.
 */
package com.intellij.ide.remote;

/** The licence has expired. */
public class ExpiredState extends CheckedError {

  public ExpiredState(String message) {
    super(message);
  }
}
