package com.intellij.o.m;

/** A licence message sent by the licence server. */
public class o {
}
