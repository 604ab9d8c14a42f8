package com.intellij.ide.remote;

/** A component of a session that a feedback report can be sent through. */
public interface SessionComponent {
}
