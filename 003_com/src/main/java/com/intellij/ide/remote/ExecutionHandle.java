/*
 * Keeps the value it is built from, untyped; the key argument is dropped.
 */
package com.intellij.ide.remote;

/** A licence's token: the value it was made from, visited by the licence queries. */
public class ExecutionHandle {

  private final Object value;

  public ExecutionHandle(long key, Object value) {
    this.value = value;
  }
}
