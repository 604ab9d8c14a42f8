/*
 * Holds a consumer and a runnable together, in final fields set once, so both can be handed on as
 * one value.
 */
package com.intellij.ide.remote.dialog;

import java.util.function.Consumer;

/** A task and the callback that follows it, handed on together. */
final class CallbackFollower {
  private final Consumer<?> consumer;
  private final Runnable runnable;

  CallbackFollower(Consumer<?> consumer, Runnable runnable) {
    this.consumer = consumer;
    this.runnable = runnable;
  }
}
