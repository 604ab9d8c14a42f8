package com.intellij.ide.tasks.model;

/**
 * Something that releases what it holds when disposed.
 */
public interface Disposable {
}
