/*
 * A Handle model with one more call, which loads its list of items again.
 */
package com.intellij.ide.remote.session;

/** A panel model whose list of items is loaded again on request. */
public interface ArrayHolder extends Handle {
  void refreshItems();
}
