/*
 * Handler that keeps the flags and ConnectionInfo owner given at construction; the key is not
 * retained.
 */
package com.intellij.ide.remote;

/** The session handler of a licence key kept in a file. */
public class FileItem extends Handler<Object> {

  private final Flags flags;
  private final ConnectionInfo owner;

  public FileItem(Flags flags, ConnectionInfo owner, long key) {
    this.flags = flags;
    this.owner = owner;
  }
}
