package com.intellij.ide.remote.session;

/** A code-with-me session. */
public interface Session {
}
