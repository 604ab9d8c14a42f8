// Stand-in for the host IDE platform's input event of a usage record: this host collects no usage statistics.
package com.intellij.internal.statistic.eventLog.events;

import java.awt.AWTEvent;

public final class FusInputEvent {
  private FusInputEvent() {
  }

  public static FusInputEvent from(AWTEvent event) {
    return new FusInputEvent();
  }
}
