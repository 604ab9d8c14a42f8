/*
 * Pairs a dialog key with its backend as a ContextHolder; both are final fields set once.
 */
package com.intellij.ide.dialog;

/** The access dialog's context holder: its licensing backend under the dialog's key. */
class RemoteModelProxy implements ContextHolder {
  private final long key;
  private final Backend backend;

  RemoteModelProxy(long key, Backend backend) {
    this.key = key;
    this.backend = backend;
  }
}
