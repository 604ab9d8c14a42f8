package com.intellij.ide.dialog;

/** An account session. */
public class m {
}
