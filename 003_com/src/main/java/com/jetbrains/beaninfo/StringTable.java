/*
 * Checked exception carrying only a message, so callers must declare it or handle it.
 */
package com.jetbrains.beaninfo;

/** Thrown when a server response cannot be read. */
public class StringTable extends Exception {

  public StringTable(String message) {
    super(message);
  }
}
