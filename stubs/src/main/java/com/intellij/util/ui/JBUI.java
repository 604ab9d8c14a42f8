// Stand-in for the host IDE platform's UI scaling helpers: sizes at scale 1, plain Swing borders, insets and fonts.
package com.intellij.util.ui;

import javax.swing.BorderFactory;
import javax.swing.UIManager;
import javax.swing.border.Border;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Insets;
import java.util.function.Supplier;

public final class JBUI {
  private JBUI() {
  }

  /**
   * Returns size as is; the platform multiplies it by its UI scale factor.
   */
  public static int scale(int size) {
    return size;
  }

  public static float scale(float size) {
    return size;
  }

  /**
   * Unscaled, unlike the platform, which returns a scaled JBDimension.
   */
  public static Dimension size(int width, int height) {
    return new Dimension(width, height);
  }

  public static JBInsets insets(int top, int left, int bottom, int right) {
    return new JBInsets(top, left, bottom, right);
  }

  public static JBInsets insets(int topBottom, int leftRight) {
    return new JBInsets(topBottom, leftRight, topBottom, leftRight);
  }

  public static JBInsets insetsTop(int top) {
    return new JBInsets(top, 0, 0, 0);
  }

  public static JBInsets insetsBottom(int bottom) {
    return new JBInsets(0, 0, bottom, 0);
  }

  public static JBInsets emptyInsets() {
    return new JBInsets(0, 0, 0, 0);
  }

  public static final class Borders {
    private Borders() {
    }

    public static Border empty() {
      return BorderFactory.createEmptyBorder();
    }

    public static Border empty(int offset) {
      return empty(offset, offset, offset, offset);
    }

    public static Border empty(int topBottom, int leftRight) {
      return empty(topBottom, leftRight, topBottom, leftRight);
    }

    /**
     * Unscaled empty border; the platform's Borders scale each side.
     */
    public static Border empty(int top, int left, int bottom, int right) {
      return BorderFactory.createEmptyBorder(top, left, bottom, right);
    }

    public static Border empty(Insets insets) {
      return BorderFactory.createEmptyBorder(insets.top, insets.left, insets.bottom, insets.right);
    }

    public static Border emptyTop(int offset) {
      return empty(offset, 0, 0, 0);
    }

    public static Border emptyRight(int offset) {
      return empty(0, 0, 0, offset);
    }

    /**
     * Widths are unscaled here; the platform scales line widths.
     */
    public static Border customLine(Color color, int top, int left, int bottom, int right) {
      return BorderFactory.createMatteBorder(top, left, bottom, right, color);
    }

    public static Border customLine(Color color) {
      return customLine(color, 1, 1, 1, 1);
    }

    public static Border compound(Border outside, Border inside) {
      return BorderFactory.createCompoundBorder(outside, inside);
    }
  }

  public static final class Fonts {
    private Fonts() {
    }

    public static JBFont label() {
      return JBFont.regular();
    }

    public static JBFont smallFont() {
      return JBFont.regular().deriveFont(JBFont.regular().getSize2D() - 2);
    }
  }

  public static final class CurrentTheme {
    private CurrentTheme() {
    }

    public static final class LicenseDialog {
      private LicenseDialog() {
      }

      public static Color getSeparatorColor() {
        return separatorColor();
      }

      public static final class LicenseServer {
        private LicenseServer() {
        }

        public static Color getSeparatorColor() {
          return separatorColor();
        }
      }
    }

    public static final class StatusBar {
      private StatusBar() {
      }

      public static final class Widget {
        private Widget() {
        }

        public static String borderName() {
          return "StatusBar.Widget.border";
        }

        public static String iconBorderName() {
          return "StatusBar.Widget.iconBorder";
        }
      }
    }

    public static final class Popup {
      private Popup() {
      }

      public static final class Selection {
        private Selection() {
        }

        /**
         * Fixed here; the platform reads these from the current theme.
         */
        public static final Supplier<Integer> ARC = () -> 8;
        public static final Supplier<Integer> LEFT_RIGHT_INSET = () -> 12;
      }
    }

    public static final class MainToolbar {
      private MainToolbar() {
      }

      public static final class Dropdown {
        private Dropdown() {
        }

        public static Insets borderInsets() {
          return insets(3, 8);
        }
      }

      public static final class Button {
        private Button() {
        }

        public static JBValue hoverArc() {
          return new JBValue(8);
        }
      }
    }

    public static final class Validator {
      private Validator() {
      }

      /** The pale yellow behind warnings. */
      public static Color warningBackgroundColor() {
        return new Color(0xFFF8E1);
      }
    }

    private static Color separatorColor() {
      Color color = UIManager.getColor("Separator.foreground");
      return color != null ? color : Color.GRAY;
    }
  }
}
