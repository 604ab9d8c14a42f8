package com.intellij.ide.remote;

/** The pending answer of a feedback session. */
public interface Callback {
}
