// Stand-in for the host IDE platform's field of a usage event: this host collects no usage statistics.
package com.intellij.internal.statistic.eventLog.events;

public class EventField<T> {
}
