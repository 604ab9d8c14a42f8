package com.intellij.ide.o.K;

/** A licence message about a licence that is not valid yet. */
public class qc extends com.intellij.o.m.o {
}
