/*
 * One callback that receives the new asset together with a seed value.
 */
package com.intellij.ide.remote;

import com.intellij.assets.model.Asset;

/** Told when the licence asset of a cache changes. */
public interface AssetCacheListener {

  void setAsset(Asset asset, long seed);
}
