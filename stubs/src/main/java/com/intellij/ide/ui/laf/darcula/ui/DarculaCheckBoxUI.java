// Stand-in for the host IDE platform's check box look: a Swing basic check box UI that tells where its text goes.
package com.intellij.ide.ui.laf.darcula.ui;

import javax.swing.AbstractButton;
import javax.swing.plaf.basic.BasicCheckBoxUI;
import java.awt.Rectangle;

public class DarculaCheckBoxUI extends BasicCheckBoxUI {
  public Rectangle getTextRect(AbstractButton button) {
    int iconWidth = getDefaultIcon() != null ? getDefaultIcon().getIconWidth() : 0;
    return new Rectangle(button.getInsets().left + iconWidth + button.getIconTextGap(), 0,
                         button.getWidth(), button.getHeight());
  }
}
