// Stand-in for the host IDE platform's input event of a usage record: this host collects no usage statistics.
package com.intellij.internal.statistic.eventLog.events;

import java.awt.event.InputEvent;

public final class FusInputEvent {
  private FusInputEvent() {
  }

  public static FusInputEvent from(InputEvent event) {
    return new FusInputEvent();
  }
}
