package com.intellij.ide.remote;

/**
 * Receives the events of a {@link JsonWalker} walk. The begin callbacks return whether the walk descends
 * into the container just seen; a {@code false} result from an end or scalar callback stops the walk.
 */
public interface JsonVisitor {

  /** A scalar value; {@code name} is the field name, {@code null} inside an array. */
  boolean invokeProperty(String name, long key, String value);

  /** The start of an array. */
  boolean increment(long key, String name);

  /** The end of an array. */
  boolean decrement(String name, long key);

  /** The start of an object. */
  boolean acquire(String name, long key);

  /** The end of an object. */
  boolean release(String name, long key);
}
