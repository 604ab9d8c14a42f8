package com.intellij.ide.o.m;

/** The owner of licence messages: the licence server they are about. */
public interface ox extends com.intellij.ide.dialog.ox {
}
