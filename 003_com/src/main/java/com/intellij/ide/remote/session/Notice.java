package com.intellij.ide.remote.session;

/** A notice of the code-with-me panel. */
public interface Notice {
}
