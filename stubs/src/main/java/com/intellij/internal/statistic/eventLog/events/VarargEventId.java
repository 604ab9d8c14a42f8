// Stand-in for the host IDE platform's usage event with any fields: this host collects no usage statistics.
package com.intellij.internal.statistic.eventLog.events;

import java.util.List;

public class VarargEventId {
  public void log(List<?> pairs) {
  }
}
