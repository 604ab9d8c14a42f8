package com.intellij.ide.dialog;

/** A file attached to a feedback. */
public class AssetInfo {
}
