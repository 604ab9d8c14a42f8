package com.intellij.ide.remote.session;

/** An action of the code-with-me panel. */
public interface Action2 {
}
