package com.intellij.ide.remote;

/** Opens the sessions feedback is sent through. */
public interface SessionFactory {
}
