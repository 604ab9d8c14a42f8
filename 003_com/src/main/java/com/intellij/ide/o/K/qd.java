/*
 * Pairs a failure with a value, keeping both exactly as given, with no null check.
 */
package com.intellij.ide.o.K;

/** A started sign-in: its value, or the failure that ended it. */
public class qd<T> {
  private final oP failure;
  private final T value;

  public qd(long key, oP failure, T value) {
    this.failure = failure;
    this.value = value;
  }
}
