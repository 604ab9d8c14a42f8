/*
 * Holds the owning h and the oZ result it was created with, neither checked for null.
 */
package com.intellij.ide.o.o;

/** A sign-in of the account connection that a source started. */
final class M extends d {
  private final h owner;
  private final com.intellij.ide.o.K.oZ result;

  M(h owner, com.intellij.ide.o.K.oZ result) {
    this.owner = owner;
    this.result = result;
  }
}
