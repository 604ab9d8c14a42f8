/*
 * Disposal contract for parts of the sign-in state, with a query for whether disposal already
 * happened.
 */
package com.intellij.ide.consent;

/** A part of the sign-in state that is disposed of with the consent panel. */
interface BaseNode {
  boolean isDisposed(long key);

  void dispose(long key);
}
