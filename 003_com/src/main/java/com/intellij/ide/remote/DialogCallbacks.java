package com.intellij.ide.remote;

/** The licensing service's widget: what the licence dialogs call back. */
public interface DialogCallbacks {
}
