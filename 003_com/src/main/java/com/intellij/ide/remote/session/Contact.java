package com.intellij.ide.remote.session;

/** A contact of the code-with-me panel. */
public interface Contact {
}
