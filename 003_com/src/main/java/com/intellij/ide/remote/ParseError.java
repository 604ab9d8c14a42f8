/*
 * Extends IOException, so catch blocks for I/O errors also catch it.
 */
package com.intellij.ide.remote;

import java.io.IOException;

/** Thrown when a JSON payload does not have the expected shape. */
public class ParseError extends IOException {

  public ParseError(String message) {
    super(message);
  }
}
