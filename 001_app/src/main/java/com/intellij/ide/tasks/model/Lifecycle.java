package com.intellij.ide.tasks.model;

/**
 * Something that is started and stopped with its owner.
 */
public interface Lifecycle {
}
