package com.intellij.common.assets;

/** An image or text the licence server sends for a dialog. */
public class Asset {
}
