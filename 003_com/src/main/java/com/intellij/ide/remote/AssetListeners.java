/*
 * Keeps the flags and cache context given to it; the key argument is not stored.
 */
package com.intellij.ide.remote;

/** The listeners told about the licence asset of a cache. */
public class AssetListeners {

  private final Flags flags;
  private final CacheContext context;

  public AssetListeners(Flags flags, long key, CacheContext context) {
    this.flags = flags;
    this.context = context;
  }
}
