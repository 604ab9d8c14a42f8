/*
 * Holds the owning h, the started qd of any value type, a flag and a text; the key argument is not
 * kept.
 */
package com.intellij.ide.o.o;

/** A sign-in of the account connection that was started with a login. */
final class L extends d {
  private final h owner;
  private final com.intellij.ide.o.K.qd<?> started;
  private final boolean flag;
  private final String text;

  L(h owner, com.intellij.ide.o.K.qd<?> started, boolean flag, long key, String text) {
    this.owner = owner;
    this.started = started;
    this.flag = flag;
    this.text = text;
  }
}
