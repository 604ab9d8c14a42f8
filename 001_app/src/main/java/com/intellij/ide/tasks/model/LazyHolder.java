package com.intellij.ide.tasks.model;

/**
 * One of the permitted kinds of StringArrayHolder; it shares the holder's one array.
 */
public final class LazyHolder extends StringArrayHolder {
}
