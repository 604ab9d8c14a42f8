/*
 * A BorderLayout panel that holds the backend and the dialog interface it drives; disposing it
 * removes all its child components.
 */
package com.intellij.ide.dialog;

import com.intellij.openapi.Disposable;
import java.awt.BorderLayout;
import javax.swing.JPanel;

/** The content of the licence confirmation dialog. */
final class DialogContentPanel extends JPanel implements Disposable {
  private final Backend backend;
  private final Flags dialog;

  DialogContentPanel(Backend backend, Flags dialog, long key) {
    super(new BorderLayout());
    this.backend = backend;
    this.dialog = dialog;
  }

  @Override
  public void dispose() {
    // Drops every child so that none stays attached to the panel after disposal.
    removeAll();
  }
}
