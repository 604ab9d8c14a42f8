/*
 * A checked exception that carries only a message and no cause.
 */
package com.intellij.ide.o.K;

/** A licence check that failed. */
public class ok extends Exception {
  public ok(String message) {
    super(message);
  }
}
