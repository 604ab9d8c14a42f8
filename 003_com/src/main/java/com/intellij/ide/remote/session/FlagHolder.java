package com.intellij.ide.remote.session;

/** A panel model that also keeps the state flags of the dialog step it belongs to. */
public interface FlagHolder extends Handle {
}
