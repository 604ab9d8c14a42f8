package com.intellij.ide.remote;

/** What a licence asset cache is kept for: the product's licensing configuration. */
public interface CacheContext {
}
