package com.intellij.ide.o;

/** The licence configuration a handle reports. */
public interface B {
}
