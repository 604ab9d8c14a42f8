package com.intellij.ide.remote.session;

/** A panel model that also keeps the state flags of the dialog step it belongs to. */
public interface FlagHolder extends Handle {
  /** Builds the result for the request the model holds again and sets it. */
  void R(long key);
}
