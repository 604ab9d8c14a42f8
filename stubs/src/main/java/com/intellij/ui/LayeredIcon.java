// Stand-in for the host IDE platform's layered icon: icons painted on top of each other, each at its
// SwingConstants position (CENTER, NORTH ... SOUTH_WEST) within the largest layer.
package com.intellij.ui;

import javax.swing.Icon;
import javax.swing.SwingConstants;
import java.awt.Component;
import java.awt.Graphics;

/**
 * Unlike the platform's layered icon, which can be scaled, this stub always paints its layers at
 * their given sizes.
 */
public class LayeredIcon implements Icon {
  private final Icon[] icons;
  private final int[] positions;

  public LayeredIcon(int layerCount) {
    icons = new Icon[layerCount];
    positions = new int[layerCount];
  }

  public void setIcon(Icon icon, int layer, int position) {
    icons[layer] = icon;
    positions[layer] = position;
  }

  @Override
  public void paintIcon(Component component, Graphics graphics, int x, int y) {
    int width = getIconWidth();
    int height = getIconHeight();
    for (int i = 0; i < icons.length; i++) {
      Icon icon = icons[i];
      if (icon == null) continue;
      int freeX = width - icon.getIconWidth();
      int freeY = height - icon.getIconHeight();
      int dx = switch (positions[i]) {
        case SwingConstants.NORTH_WEST, SwingConstants.WEST, SwingConstants.SOUTH_WEST -> 0;
        case SwingConstants.NORTH_EAST, SwingConstants.EAST, SwingConstants.SOUTH_EAST -> freeX;
        default -> freeX / 2;
      };
      int dy = switch (positions[i]) {
        case SwingConstants.NORTH_WEST, SwingConstants.NORTH, SwingConstants.NORTH_EAST -> 0;
        case SwingConstants.SOUTH_WEST, SwingConstants.SOUTH, SwingConstants.SOUTH_EAST -> freeY;
        default -> freeY / 2;
      };
      icon.paintIcon(component, graphics, x + dx, y + dy);
    }
  }

  @Override
  public int getIconWidth() {
    int width = 0;
    for (Icon icon : icons) {
      if (icon != null) width = Math.max(width, icon.getIconWidth());
    }
    return width;
  }

  @Override
  public int getIconHeight() {
    int height = 0;
    for (Icon icon : icons) {
      if (icon != null) height = Math.max(height, icon.getIconHeight());
    }
    return height;
  }
}
