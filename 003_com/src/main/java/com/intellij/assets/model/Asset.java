package com.intellij.assets.model;

/** A licence asset: what a licence grants for a product. */
public abstract class Asset {
}
