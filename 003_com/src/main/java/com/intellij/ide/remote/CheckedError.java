/*
 * Abstract checked exception base; its subclasses only forward a message to Exception.
 */
package com.intellij.ide.remote;

/** Why the licence found does not serve: a stale ticket, an ended trial, an expired licence or an error. */
public abstract class CheckedError extends Exception {

  protected CheckedError(String message) {
    super(message);
  }
}
