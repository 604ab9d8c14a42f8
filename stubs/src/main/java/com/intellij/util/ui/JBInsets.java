// Stand-in for the host IDE platform's scaled insets: plain AWT insets.
package com.intellij.util.ui;

import java.awt.Insets;
import java.util.function.Supplier;

public class JBInsets extends Insets {
  /**
   * Not scaled, unlike the platform, which scales each value.
   */
  public JBInsets(int top, int left, int bottom, int right) {
    super(top, left, bottom, right);
  }

  public static JBInsets emptyInsets() {
    return new JBInsets(0, 0, 0, 0);
  }

  /** Insets taken from the supplier when made; the default is used when it gives none. */
  public static JBInsets create(Supplier<? extends Insets> supplier, Insets defaultInsets) {
    Insets insets = supplier.get();
    if (insets == null) insets = defaultInsets;
    return new JBInsets(insets.top, insets.left, insets.bottom, insets.right);
  }
}
