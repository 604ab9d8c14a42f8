// Stand-in for the host IDE platform's scale context: everything is drawn at scale 1 here.
package com.intellij.ui.scale;

import java.awt.Component;

public final class ScaleContext {
  private static final ScaleContext DEFAULT = new ScaleContext();

  private ScaleContext() {
  }

  public static ScaleContext create() {
    return DEFAULT;
  }

  /**
   * The component is ignored; the platform takes the scale from it.
   */
  public static ScaleContext create(Component component) {
    return DEFAULT;
  }
}
