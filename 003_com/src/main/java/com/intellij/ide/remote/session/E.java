package com.intellij.ide.remote.session;

/** A part of a licence step: the model of its consent panel. */
public interface E extends d {
}
