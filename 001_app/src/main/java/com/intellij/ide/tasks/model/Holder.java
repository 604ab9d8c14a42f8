package com.intellij.ide.tasks.model;

/**
 * A slot for a value of the given type, shared through the interfaces that declare it.
 */
public final class Holder<T> {
}
