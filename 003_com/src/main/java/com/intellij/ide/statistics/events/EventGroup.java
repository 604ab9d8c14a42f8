package com.intellij.ide.statistics.events;

/** The group a logged usage event belongs to. */
public final class EventGroup {
}
