package com.intellij.ide.remote;

/** The user a licensing panel acts for. */
public final class ModelItem {
}
