package com.intellij.ide.o.o;

/** A listener of the account connection. */
public interface R {
}
