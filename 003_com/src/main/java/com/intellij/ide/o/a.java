/*
 * Keeps the requested product for the exit action; the key argument is not stored.
 */
package com.intellij.ide.o;

/** The exit action of a handle: what is done for the product asked for when its licence is refused. */
public final class a {
  private final R request;

  public a(long key, R request) {
    this.request = request;
  }
}
