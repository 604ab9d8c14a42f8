// Stand-in for the host IDE platform's list group header: a separator with a caption.
package com.intellij.ui;

import java.awt.Insets;

public class GroupHeaderSeparator extends SeparatorWithText {
  public GroupHeaderSeparator(Insets labelInsets) {
    setBorder(javax.swing.BorderFactory.createEmptyBorder(labelInsets.top, labelInsets.left, labelInsets.bottom,
                                                           labelInsets.right));
  }

  /** This separator draws no line to hide. */
  public void setHideLine(boolean hideLine) {
  }
}
