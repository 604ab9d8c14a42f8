/*
 * A Runnable that, each time it runs, tells its PersistentAssetCache to update the entry for the
 * seed it was built with.
 */
package com.intellij.ide.remote;

import com.intellij.ide.remote.license.CachedAsset;

/** The periodic refresh of the licence asset of a cache. */
public class RefreshTask implements Runnable {

  private final PersistentAssetCache cache;
  private final long seed;
  private final CachedAsset asset;
  private final long period;

  public RefreshTask(PersistentAssetCache cache, long seed, CachedAsset asset, long period) {
    this.cache = cache;
    this.seed = seed;
    this.asset = asset;
    this.period = period;
  }

  @Override
  public void run() {
    // Every run makes the same call with true, and the task keeps no state between runs.
    cache.updateEntry(seed, true);
  }
}
