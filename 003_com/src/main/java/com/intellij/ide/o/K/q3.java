/*
 * Wraps another session of the same base type; the key argument is not retained.
 */
package com.intellij.ide.o.K;

/** An account session read back from the stored preferences. */
final class q3 extends com.intellij.ide.dialog.m {
  private final com.intellij.ide.dialog.m stored;

  q3(com.intellij.ide.dialog.m stored, long key) {
    this.stored = stored;
  }
}
