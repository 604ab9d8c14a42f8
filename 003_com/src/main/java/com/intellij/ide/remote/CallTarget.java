package com.intellij.ide.remote;

import com.intellij.ide.remote.access.ProductProperty;

/** Selects the JSON fields a {@link JsonWalker} call collects. */
public interface CallTarget extends ProductProperty {
}
