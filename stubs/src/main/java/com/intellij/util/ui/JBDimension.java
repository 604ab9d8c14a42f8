// Stand-in for the host IDE platform's scaled dimension: a plain AWT dimension.
package com.intellij.util.ui;

import java.awt.Dimension;

public class JBDimension extends Dimension {
  /**
   * Unscaled, unlike the platform's.
   */
  public JBDimension(int width, int height) {
    super(width, height);
  }
}
