/*
 * A JList of licence entries over a DefaultListModel; when expandable items are enabled, it can
 * show a whole entry as a tool tip.
 */
package com.intellij.ide.license.ui;

import com.intellij.ide.dialog.Backend;
import com.intellij.ide.license.LicenseEntry;
import java.awt.event.MouseEvent;
import javax.swing.DefaultListModel;
import javax.swing.JList;

/** The list of licences of the licence list step. */
final class LicenseList extends JList<LicenseEntry> {
  private final Backend backend;
  /**
   * Off by default, so tool tips come from JList until this is enabled.
   */
  private boolean expandableItems;

  LicenseList(DefaultListModel<LicenseEntry> model, long key, Backend backend) {
    super(model);
    this.backend = backend;
  }

  /** Whether an entry too long for the list shows whole in a tool tip. */
  void setExpandableItemsEnabled(boolean enabled) {
    expandableItems = enabled;
  }

  @Override
  public String getToolTipText(MouseEvent event) {
    if (!expandableItems) return super.getToolTipText(event);
    // locationToIndex returns the nearest cell, so a point below the last row still maps to that
    // row; it returns -1 only for an empty list.
    int index = locationToIndex(event.getPoint());
    // The tip is the entry's toString; String.valueOf turns a null element into the text null.
    return index < 0 ? null : String.valueOf(getModel().getElementAt(index));
  }
}
