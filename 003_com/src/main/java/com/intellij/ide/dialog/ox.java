package com.intellij.ide.dialog;

/** The owner of licence messages. */
public interface ox {
}
