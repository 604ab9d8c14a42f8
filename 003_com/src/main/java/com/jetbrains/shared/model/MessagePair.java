/*
 * Holds a title and a message of any two types, both fixed at construction.
 */
package com.jetbrains.shared.model;

/** A message with its title. */
public class MessagePair<T, M> {

  private final T title;
  private final M message;

  public MessagePair(T title, M message) {
    this.title = title;
    this.message = message;
  }

}
