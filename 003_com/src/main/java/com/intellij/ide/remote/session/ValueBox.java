/*
 * Wraps a value so that a box holding null can be told apart from having no box at all.
 */
package com.intellij.ide.remote.session;

/** A value held under a key of a {@link Handle}, which may itself be null. */
final class ValueBox<T> {
  final T value;

  ValueBox(T value) {
    this.value = value;
  }

  T get() {
    return value;
  }
}
