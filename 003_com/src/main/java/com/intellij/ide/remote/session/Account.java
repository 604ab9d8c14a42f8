package com.intellij.ide.remote.session;

/** The account a code-with-me session runs under. */
public interface Account {
}
