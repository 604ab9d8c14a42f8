package com.intellij.ide.remote;

/** The feedback report being shown to the user. */
public final class ActiveReport {
}
