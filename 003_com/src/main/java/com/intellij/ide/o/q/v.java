package com.intellij.ide.o.q;

/** A request a part of a licence step hands to the step. */
public class v {
}
