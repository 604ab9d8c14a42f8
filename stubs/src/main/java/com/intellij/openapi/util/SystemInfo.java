// Stand-in for the host IDE platform's operating system facts.
package com.intellij.openapi.util;

public final class SystemInfo {
  public static final boolean isWindows = SystemInfoRt.isWindows;

  private SystemInfo() {
  }
}
