// Stand-in for the host IDE platform's busy icon: a still circle.
package com.intellij.ui;

import javax.swing.Icon;
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

public class AnimatedIcon implements Icon {
  /**
   * Paints once and schedules no repaint, unlike the platform's animation.
   */
  @Override
  public void paintIcon(Component component, Graphics graphics, int x, int y) {
    graphics.setColor(Color.GRAY);
    graphics.drawOval(x + 2, y + 2, 12, 12);
  }

  @Override
  public int getIconWidth() {
    return 16;
  }

  @Override
  public int getIconHeight() {
    return 16;
  }

  public static final class Default extends AnimatedIcon {
    public static final AnimatedIcon INSTANCE = new Default();
  }
}
