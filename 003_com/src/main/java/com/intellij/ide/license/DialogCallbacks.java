package com.intellij.ide.license;

/** What the licence confirmation panel tells its dialog. */
public interface DialogCallbacks {
}
