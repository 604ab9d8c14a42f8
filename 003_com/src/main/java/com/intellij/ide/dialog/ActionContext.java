package com.intellij.ide.dialog;

/** What a licence notification action runs in. */
public interface ActionContext {
}
