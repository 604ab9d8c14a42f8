// Stand-in for the host IDE platform's proxy settings page: this host has no proxy settings, it says so.
package com.intellij.util.net;

import java.awt.Component;

public final class HttpConfigurable {
  private HttpConfigurable() {
  }

  /**
   * Prints a note and returns false, unlike the platform, which opens its proxy dialog.
   */
  public static boolean editConfigurable(Component parent) {
    System.err.println("No proxy settings in this host");
    return false;
  }
}
