package com.intellij.ide.statistics.events;

/** Where a logged usage event comes from. */
public final class EventContext {
}
