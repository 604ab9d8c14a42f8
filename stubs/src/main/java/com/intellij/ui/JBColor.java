// Stand-in for the host IDE platform's theme colour: a colour with a light and a dark variant (the light one is used).
package com.intellij.ui;

import javax.swing.UIManager;
import java.awt.Color;

public class JBColor extends Color {
  public static final JBColor GRAY = new JBColor(Color.GRAY, Color.GRAY);
  public static final JBColor gray = GRAY;
  public static final JBColor PINK = new JBColor(Color.PINK, Color.PINK);

  private final Color darkVariant;

  public JBColor(int rgba, int darkRgba) {
    this(new Color(rgba, true), new Color(darkRgba, true));
  }

  public JBColor(Color regular, Color dark) {
    super(regular.getRGB(), true);
    darkVariant = dark;
  }

  public Color getDarkVariant() {
    return darkVariant;
  }

  public static JBColor namedColor(String propertyName, Color defaultColor) {
    Color color = UIManager.getColor(propertyName);
    Color value = color != null ? color : defaultColor;
    return new JBColor(value, value);
  }

  public static Color background() {
    Color color = UIManager.getColor("Panel.background");
    return color != null ? color : Color.WHITE;
  }

  public static Color border() {
    Color color = UIManager.getColor("Separator.foreground");
    return color != null ? color : Color.GRAY;
  }
}
