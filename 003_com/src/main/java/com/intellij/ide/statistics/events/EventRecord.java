package com.intellij.ide.statistics.events;

/** One usage event being put together, field by field, before it is logged. */
final class EventRecord {
}
