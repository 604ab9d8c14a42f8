package com.intellij.ide.dialog;

/** Another name, in the licence steps, of {@link Backend}. */
public interface oV extends Backend {
}
