/*
 * Handler typed on Object that keeps its ConnectionInfo owner; the key is discarded.
 */
package com.intellij.ide.remote;

/** The last session handler: closes the product when no licence serves. */
public class CloseHandler extends Handler<Object> {

  private final ConnectionInfo owner;

  public CloseHandler(ConnectionInfo owner, long key) {
    this.owner = owner;
  }
}
