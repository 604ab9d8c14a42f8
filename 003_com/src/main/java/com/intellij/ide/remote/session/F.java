package com.intellij.ide.remote.session;

/** A state of a licence step that its parts are told of. */
public class F {
}
