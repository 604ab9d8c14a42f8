package com.intellij.ide.remote;

/** A request for a licence asset. */
public class AssetRequest {
}
