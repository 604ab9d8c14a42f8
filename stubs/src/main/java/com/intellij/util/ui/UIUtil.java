// Stand-in for the host IDE platform's UI helpers: the look and feel's list and label colours.
package com.intellij.util.ui;

import javax.swing.UIManager;
import java.awt.Color;
import java.awt.Font;

public final class UIUtil {
  private UIUtil() {
  }

  public static boolean isUnderDarcula() {
    return false;
  }

  public static Color getListBackground() {
    return color("List.background", Color.WHITE);
  }

  public static Color getListBackground(boolean selected, boolean focused) {
    return selected ? color("List.selectionBackground", Color.LIGHT_GRAY) : getListBackground();
  }

  public static Color getListForeground(boolean selected, boolean focused) {
    return selected ? color("List.selectionForeground", Color.BLACK) : color("List.foreground", Color.BLACK);
  }

  public static Color getLabelDisabledForeground() {
    return color("Label.disabledForeground", Color.GRAY);
  }

  /** A CSS rule body with the font and colours given (the link colour when one is given). */
  public static String getCssFontDeclaration(Font font, Color foreground, Color linkColor, String liImg) {
    StringBuilder css = new StringBuilder("<style>body, div, td, p {font-family:'").append(font.getFamily())
      .append("'; font-size:").append(font.getSize()).append("pt;");
    if (foreground != null) css.append(" color:").append(hex(foreground)).append(';');
    css.append("}");
    if (linkColor != null) css.append(" a {color:").append(hex(linkColor)).append(";}");
    return css.append("</style>").toString();
  }

  private static String hex(Color color) {
    return String.format("#%06x", color.getRGB() & 0xffffff);
  }

  private static Color color(String key, Color fallback) {
    Color color = UIManager.getColor(key);
    return color != null ? color : fallback;
  }
}
