// Stand-in for the host IDE platform's mutable reference.
package com.intellij.openapi.util;

public class Ref<T> {
  private T value;

  public T get() {
    return value;
  }

  public void set(T value) {
    this.value = value;
  }
}
