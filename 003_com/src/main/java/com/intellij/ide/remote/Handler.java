package com.intellij.ide.remote;

/** One of the handlers a licensing session consults in turn, each for its kind of licence. */
public abstract class Handler<T> {
}
