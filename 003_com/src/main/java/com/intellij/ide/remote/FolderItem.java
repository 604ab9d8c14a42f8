/*
 * Handler that keeps the ConnectionInfo owner and flags, taking them in the reverse order of
 * FileItem's constructor; the key is dropped.
 */
package com.intellij.ide.remote;

/** The session handler of licences kept in a folder of the product's configuration. */
public class FolderItem extends Handler<Object> {

  private final ConnectionInfo owner;
  private final Flags flags;

  public FolderItem(ConnectionInfo owner, Flags flags, long key) {
    this.owner = owner;
    this.flags = flags;
  }
}
