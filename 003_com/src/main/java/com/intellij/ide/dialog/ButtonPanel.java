package com.intellij.ide.dialog;

import com.intellij.ide.consent.ActionCallback2;
import java.awt.FlowLayout;
import javax.swing.JPanel;

/** The row of buttons at the foot of a consent panel. */
public class ButtonPanel extends JPanel {
  private final ActionCallback2 host;

  public ButtonPanel(ActionCallback2 host, long key) {
    super(new FlowLayout(FlowLayout.LEFT));
    this.host = host;
  }
}
