// Stand-in for the host IDE platform's list group header: a separator with a caption.
package com.intellij.ui;

import java.awt.Insets;

public class GroupHeaderSeparator extends SeparatorWithText {
  private boolean hideLine;

  public GroupHeaderSeparator(Insets labelInsets) {
    setBorder(javax.swing.BorderFactory.createEmptyBorder(labelInsets.top, labelInsets.left, labelInsets.bottom,
                                                           labelInsets.right));
  }

  public void setHideLine(boolean hideLine) {
    this.hideLine = hideLine;
  }

  public boolean isHideLine() {
    return hideLine;
  }
}
