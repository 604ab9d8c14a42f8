package com.intellij.ide.remote.dialog;

/** The state of the licence dialog's view that its controller reads before it acts. */
public final class ViewModel {
}
