package com.intellij.ide.o;

/** A product a licence is asked for. */
public class R {
}
