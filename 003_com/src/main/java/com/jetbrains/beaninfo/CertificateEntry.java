/*
 * Wraps one value in a volatile field, so a set on one thread is seen by a later get on another;
 * the long key arguments play no part.
 */
package com.jetbrains.beaninfo;

/** A mutable holder of one value, read and replaced by the code that hands it on. */
public class CertificateEntry<T> {

  private volatile T value;

  public CertificateEntry(long key, T value) {
    this.value = value;
  }

  public T get(long key) {
    return this.value;
  }

  public void set(long key, T value) {
    this.value = value;
  }
}
