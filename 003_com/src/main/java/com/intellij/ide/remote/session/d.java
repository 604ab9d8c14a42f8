package com.intellij.ide.remote.session;

/** A part of a licence step: the model of one of its panels. */
public interface d {
}
