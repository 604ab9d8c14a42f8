package com.intellij.ide.remote.session;

/** What a licence request resolved to, as a licensing panel shows it. */
public final class Holder<T> {
}
