package com.intellij.ide.remote.session;

/** A holder of a value a licence panel shows. */
public interface Holder {
}
