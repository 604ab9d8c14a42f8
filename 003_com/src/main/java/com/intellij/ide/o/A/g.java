package com.intellij.ide.o.A;

/** A plug-in of the remote host that a licence is checked for. */
public class g {
}
