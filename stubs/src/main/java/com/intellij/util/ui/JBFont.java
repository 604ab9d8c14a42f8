// Stand-in for the host IDE platform's fonts: the look and feel's label font and sizes derived from it.
package com.intellij.util.ui;

import javax.swing.UIManager;
import java.awt.Font;

public class JBFont extends Font {
  private JBFont(Font font) {
    super(font);
  }

  public static JBFont regular() {
    Font font = UIManager.getFont("Label.font");
    return new JBFont(font != null ? font : new Font(Font.DIALOG, Font.PLAIN, 13));
  }

  public static JBFont medium() {
    return regular().biggerOn(1f);
  }

  public static JBFont h1() {
    return regular().biggerOn(9f).asBold();
  }

  /**
   * The size is added unscaled; the platform scales the increase.
   */
  public JBFont biggerOn(float size) {
    return new JBFont(deriveFont(getSize2D() + size));
  }

  public JBFont asBold() {
    return new JBFont(deriveFont(Font.BOLD));
  }

  @Override
  public JBFont deriveFont(float size) {
    return new JBFont(super.deriveFont(size));
  }
}
