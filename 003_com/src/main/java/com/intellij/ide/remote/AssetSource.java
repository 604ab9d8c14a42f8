package com.intellij.ide.remote;

/** The source a licence asset is obtained from. */
public class AssetSource {
}
