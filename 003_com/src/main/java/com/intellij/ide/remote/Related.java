package com.intellij.ide.remote;

/** The kind of session handler whose licence a paid plug-in's licence check accepts. */
public abstract class Related<T> extends Handler<T> {
}
