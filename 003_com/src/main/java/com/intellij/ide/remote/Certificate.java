/*
 * Holds one untyped value; the key given to the constructor is dropped.
 */
package com.intellij.ide.remote;

/** A licence certificate, over the value it was made from. */
public class Certificate {

  private final Object value;

  public Certificate(long key, Object value) {
    this.value = value;
  }
}
