/*
 * Checked exception carrying only a message, so callers must declare it or handle it.
 */
package com.jetbrains.beaninfo;

/** A licence asset that does not pass validation. */
public class ValidationException extends Exception {

  public ValidationException(String message) {
    super(message);
  }
}
