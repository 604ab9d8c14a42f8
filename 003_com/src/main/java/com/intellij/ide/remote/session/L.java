package com.intellij.ide.remote.session;

/** A part of a licence step that the step also needs: the model of its notice panel. */
public interface L extends d {
}
