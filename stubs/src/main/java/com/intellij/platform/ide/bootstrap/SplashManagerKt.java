// Stand-in for the host IDE platform's splash screen: this host shows none, so there is nothing to hide.
package com.intellij.platform.ide.bootstrap;

import java.awt.Window;

public final class SplashManagerKt {
  private SplashManagerKt() {
  }

  public static void hideSplash() {
  }

  public static void hideSplashBeforeShow(Window window) {
  }
}
