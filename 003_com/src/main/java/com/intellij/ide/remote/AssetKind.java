package com.intellij.ide.remote;

/**
 * The kind of licence asset a request asks for. Its constants are hidden data: the code reaches them through
 * the reflection tables, which are empty here.
 */
public enum AssetKind {
}
