package com.intellij.ide.remote.session;

/** Binds the changes of a licence panel to its model. */
public interface ChangeBinder {
}
