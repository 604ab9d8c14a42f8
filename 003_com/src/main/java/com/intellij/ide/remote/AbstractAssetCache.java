/*
 * Abstract base that keeps the cache context for subclasses and leaves everything else to them.
 * Two operations declare checked failures: adding an entry may throw AssetException, and applying
 * an option may throw CancelledException. The constructor's key is not kept.
 */
package com.intellij.ide.remote;

import com.intellij.assets.model.Asset;

/** A handler that keeps the licence asset obtained for its context, refreshing and storing it. */
public abstract class AbstractAssetCache extends Handler<Asset> {

  protected final CacheContext context;

  protected AbstractAssetCache(long key, CacheContext context) {
    this.context = context;
  }

  public abstract void addEntry(Asset asset, long seed) throws AssetException;

  public abstract void refresh(int high, int low);

  public abstract void flush(long seed);

  public abstract boolean isPersistent();

  public abstract void clean(long seed);

  public abstract void updateEntry(long seed, boolean force);

  public abstract Asset fetchAsset();

  public abstract void applyOption(Object option) throws CancelledException;
}
