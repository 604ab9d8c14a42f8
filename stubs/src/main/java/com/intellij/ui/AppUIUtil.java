// Stand-in for the host IDE platform's application UI helpers: an application icon that is an empty square of the
// size asked for, and the default fractional metrics hint.
package com.intellij.ui;

import com.intellij.ui.scale.ScaleContext;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;

public final class AppUIUtil {
  private AppUIUtil() {
  }

  public static Icon loadApplicationIcon(ScaleContext context, int size) {
    return new ImageIcon(new BufferedImage(size, size, BufferedImage.TYPE_INT_ARGB));
  }

  public static Object getAdjustedFractionalMetricsValue() {
    return RenderingHints.VALUE_FRACTIONALMETRICS_OFF;
  }
}
