/*
 * A JPanel built with the layout given; it keeps the PluginListCellRenderer passed in for its
 * whole lifetime.
 */
package com.intellij.ide.dialog;

import java.awt.LayoutManager;
import javax.swing.JPanel;

/** A row of the product list that opens a group: the group header above the row. */
final class GroupPanel extends JPanel {
  private final PluginListCellRenderer renderer;

  GroupPanel(PluginListCellRenderer renderer, LayoutManager layout) {
    super(layout);
    this.renderer = renderer;
  }
}
