package com.intellij.ide.remote;

/** A licence asset that holds a token. */
public interface TokenAsset {
}
