package com.intellij.ide.tasks.model;

/**
 * An entry of an item registry.
 */
public interface Item {
}
