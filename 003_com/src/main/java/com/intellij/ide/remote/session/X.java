package com.intellij.ide.remote.session;

/** A state of the notice part of a licence step. */
public class X {
}
