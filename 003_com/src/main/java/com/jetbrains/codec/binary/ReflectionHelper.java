/*
 * Keeps the owning class, member count and long key in final fields set once by the constructor,
 * with no checks on any of them.
 */
package com.jetbrains.codec.binary;

/** The reflective helper of a codec class: the class, its member count and its key. */
public class ReflectionHelper implements ReflectionSupport {

  private final Class owner;
  private final int memberCount;
  private final long key;

  public ReflectionHelper(Class owner, int memberCount, long key) {
    this.owner = owner;
    this.memberCount = memberCount;
    this.key = key;
  }
}
