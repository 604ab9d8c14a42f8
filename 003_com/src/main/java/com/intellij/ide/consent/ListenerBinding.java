/*
 * StateListener registrations receive the new state, while change listeners are plain Runnables
 * that are not told what changed.
 */
package com.intellij.ide.consent;

/** The sign-in state of the consent panel and its listeners. */
interface ListenerBinding extends BaseNode {
  void addStateListener(long key, StateListener listener);

  /** Runs the listener whenever the sign-in state changes. */
  void addChangeListener(Runnable listener, long key);
}
