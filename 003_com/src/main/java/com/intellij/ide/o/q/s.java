package com.intellij.ide.o.q;

/** The licence state of the remote host. */
public class s {
}
