package com.intellij.ide.o;

/** The choice the user makes in a licence message. */
public class V {
}
