// Stand-in for the host IDE platform's screen reader announcer: no screen reader is attached here.
package com.intellij.util.ui.accessibility;

import java.awt.Component;

public final class AccessibleAnnouncerUtil {
  private AccessibleAnnouncerUtil() {
  }

  public static boolean isAnnouncingAvailable() {
    return false;
  }

  /**
   * Does nothing, unlike the platform's screen reader announcement.
   */
  public static void announce(Component component, String message, boolean interruptCurrentOutput) {
  }
}
