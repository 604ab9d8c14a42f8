/*
 * Pairs the component the report was sent through, typed only as Object, with the stored asset;
 * both fields are final and set once.
 */
package com.intellij.ide.remote.session;

import com.intellij.assets.model.Asset;

/** What sending a feedback report gave: the component it went through and the asset stored for it. */
final class SubmitResult {
  private final Object provider;
  private final Asset asset;

  SubmitResult(Object provider, Asset asset) {
    this.provider = provider;
    this.asset = asset;
  }
}
