/*
 * Checked exception carrying only a message, passed to Exception unchanged.
 */
package com.intellij.ide.remote;

/** A licence asset could not be stored or read. */
public class AssetException extends Exception {

  public AssetException(String message) {
    super(message);
  }
}
