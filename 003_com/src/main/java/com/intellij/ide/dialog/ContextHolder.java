package com.intellij.ide.dialog;

/** What a licence panel is shown in. */
public interface ContextHolder {
}
