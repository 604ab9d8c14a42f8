/*
 * An error for an ended trial, which only passes its message on.
 */
package com.intellij.ide.remote;

/** The trial has ended. */
public class TrialState extends CheckedError {

  public TrialState(String message) {
    super(message);
  }
}
