package com.intellij.ide.remote;

/** The key under which a licence asset is stored. */
public class AssetKey {
}
