package com.intellij.ide.statistics.events;

/** The data a logged usage event carries. */
public final class EventData {
}
