package com.intellij.ide.remote.session;

/** Binds the actions of the code-with-me panel. */
public interface ActionBinder {
}
