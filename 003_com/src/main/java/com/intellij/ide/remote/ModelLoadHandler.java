package com.intellij.ide.remote;

/** A session handler that loads its licence asset when it becomes current. */
public interface ModelLoadHandler {
}
