package com.intellij.ide.o.K;

/** A licence message that carries a licence document. */
public class q4 extends com.intellij.o.m.o {
}
