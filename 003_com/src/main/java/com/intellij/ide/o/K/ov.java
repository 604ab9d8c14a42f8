/*
 * Keeps only the product name; the constructor's key argument is discarded.
 */
package com.intellij.ide.o.K;

/** Asks a licence document the expiry date of the product named. */
public final class ov {
  private final String name;

  public ov(long key, String name) {
    this.name = name;
  }
}
