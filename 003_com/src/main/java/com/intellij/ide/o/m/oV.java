package com.intellij.ide.o.m;

/** The licence service of the remote host, as the client sees it. */
public interface oV {
}
