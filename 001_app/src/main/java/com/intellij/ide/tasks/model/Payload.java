package com.intellij.ide.tasks.model;

/**
 * Data handed to a task.
 */
public interface Payload {
}
