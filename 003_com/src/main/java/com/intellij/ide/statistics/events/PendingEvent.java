/*
 * Captures what one started usage event needs: the logger it goes back to, its context and data,
 * its id and the FusInputEvent it carries. All of these are final and fixed at construction.
 */
package com.intellij.ide.statistics.events;

import com.intellij.internal.statistic.eventLog.events.FusInputEvent;

/** An event a {@link RemoteEventLogger} has started and not logged yet. */
final class PendingEvent {
  private final RemoteEventLogger logger;
  private final EventContext context;
  private final EventData data;
  private final String id;
  private final FusInputEvent inputEvent;

  PendingEvent(RemoteEventLogger logger, EventContext context, EventData data, long key, String id, FusInputEvent inputEvent) {
    this.logger = logger;
    this.context = context;
    this.data = data;
    this.id = id;
    this.inputEvent = inputEvent;
  }
}
