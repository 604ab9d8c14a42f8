/*
 * Wraps a Supplier; get calls it again each time, so nothing is cached.
 */
package com.intellij.ide.o.K;

import java.util.function.Supplier;

/** Supplies the stored licence state a handle starts from, when there is one. */
public final class oi {
  private final Supplier<?> source;

  public oi(Supplier<?> source) {
    this.source = source;
  }

  public Object get() {
    return source.get();
  }
}
