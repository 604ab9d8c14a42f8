package com.intellij.ide.dialog;

/** The state the licence dialog leaves a licensing session in. */
public final class SessionState {
}
