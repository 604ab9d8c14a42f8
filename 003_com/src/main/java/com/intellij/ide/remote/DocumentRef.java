package com.intellij.ide.remote;

/** A licence read from a signed licence document. */
public interface DocumentRef {
}
