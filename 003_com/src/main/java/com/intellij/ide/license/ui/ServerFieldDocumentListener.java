/*
 * Any edit to the server field, whether an insert, a removal or an attribute change, resets the
 * join session panel, passing 0 as the key.
 */
package com.intellij.ide.license.ui;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/** Resets the join session panel when its server address is edited. */
final class ServerFieldDocumentListener implements DocumentListener {
  private final JoinSessionPanel panel;

  ServerFieldDocumentListener(JoinSessionPanel panel) {
    this.panel = panel;
  }

  @Override
  public void insertUpdate(DocumentEvent event) {
    panel.reset(0L);
  }

  @Override
  public void removeUpdate(DocumentEvent event) {
    panel.reset(0L);
  }

  @Override
  public void changedUpdate(DocumentEvent event) {
    // changedUpdate is fired for attribute changes rather than text changes; resetting here as
    // well keeps all three paths the same.
    panel.reset(0L);
  }
}
