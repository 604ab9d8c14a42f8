package com.intellij.ide.remote.session;

/** What the code-with-me panel tells of the session. */
public interface Info {
}
