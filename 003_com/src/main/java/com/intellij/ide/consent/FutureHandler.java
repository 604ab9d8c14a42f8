/*
 * Wraps one CompletableFuture of any result type, fixed at construction and never replaced.
 */
package com.intellij.ide.consent;

import java.util.concurrent.CompletableFuture;

/** Completes the future of a feedback with its answer. */
final class FutureHandler {
  private final CompletableFuture<Object> future;

  FutureHandler(long key, CompletableFuture<Object> future) {
    this.future = future;
  }
}
