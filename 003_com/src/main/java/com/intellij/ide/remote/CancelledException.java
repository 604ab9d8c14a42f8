/*
 * Checked exception whose details serve as both the Exception message and a separate field;
 * getDetails ignores its key and returns that field.
 */
package com.intellij.ide.remote;

/** Thrown when a licence cannot be obtained or does not pass its checks; carries details for the user. */
public class CancelledException extends Exception {

  private final String details;

  public CancelledException(long key, String details) {
    super(details);
    this.details = details;
  }

  public String getDetails(long key) {
    return this.details;
  }
}
