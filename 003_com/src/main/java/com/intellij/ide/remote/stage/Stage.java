package com.intellij.ide.remote.stage;

/** The stage a licensing panel's action has reached. */
public final class Stage {
}
