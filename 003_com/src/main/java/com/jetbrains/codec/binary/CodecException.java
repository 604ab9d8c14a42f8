/*
 * Unchecked, because it extends IllegalStateException; keeps the message and cause and passes
 * nothing of the key on.
 */
package com.jetbrains.codec.binary;

/** Thrown when a value cannot be encoded. */
public class CodecException extends IllegalStateException {

  public CodecException(String message, long key, Throwable cause) {
    super(message, cause);
  }
}
