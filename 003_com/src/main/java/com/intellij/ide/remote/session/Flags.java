package com.intellij.ide.remote.session;

/** A property of a licence panel model. */
public interface Flags {
}
