/*
 * Holds a reference, set once at construction, to the RemoteEventLogger it works for.
 */
package com.intellij.ide.statistics.events;

/** Sends the events a {@link RemoteEventLogger} holds back. */
final class Flusher {
  private final RemoteEventLogger logger;

  Flusher(RemoteEventLogger logger, long key) {
    this.logger = logger;
  }
}
