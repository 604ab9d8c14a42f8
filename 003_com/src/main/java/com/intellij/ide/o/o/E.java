package com.intellij.ide.o.o;

/** An entry of the account connection that is told of its changes. */
public interface E {
}
