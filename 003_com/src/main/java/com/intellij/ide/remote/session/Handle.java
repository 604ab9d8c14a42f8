package com.intellij.ide.remote.session;

/** The model behind a licence panel. */
public interface Handle {
}
