package com.intellij.ide.remote;

/** The answer of a feedback session. */
public interface Listener {
}
