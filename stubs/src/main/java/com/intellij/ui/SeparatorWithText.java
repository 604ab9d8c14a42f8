// Stand-in for the host IDE platform's separator with a caption: a label with a line.
package com.intellij.ui;

import javax.swing.JLabel;
import javax.swing.SwingConstants;

/**
 * Shows only the caption; the platform's separator also draws a line beside it.
 */
public class SeparatorWithText extends JLabel {
  public void setCaption(String caption) {
    setText(caption);
  }

  public void setCaptionCentered(boolean centered) {
    setHorizontalAlignment(centered ? SwingConstants.CENTER : SwingConstants.LEADING);
  }
}
