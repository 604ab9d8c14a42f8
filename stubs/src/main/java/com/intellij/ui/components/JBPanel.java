// Stand-in for the host IDE platform's panel: a Swing panel (its type parameter names the subclass).
package com.intellij.ui.components;

import javax.swing.JPanel;
import java.awt.FlowLayout;
import java.awt.LayoutManager;

public class JBPanel<T extends JBPanel<T>> extends JPanel {
  public JBPanel() {
    this(new FlowLayout());
  }

  public JBPanel(LayoutManager layout) {
    super(layout);
  }
}
