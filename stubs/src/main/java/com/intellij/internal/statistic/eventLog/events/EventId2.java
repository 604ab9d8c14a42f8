// Stand-in for the host IDE platform's usage event with two fields: this host collects no usage statistics.
package com.intellij.internal.statistic.eventLog.events;

public class EventId2<T1, T2> {
  public void log(T1 value1, T2 value2) {
  }
}
