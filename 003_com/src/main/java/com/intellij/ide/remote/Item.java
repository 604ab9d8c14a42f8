package com.intellij.ide.remote;

/** An entry of the licence list a session's licence dialog offers. */
public final class Item {
}
