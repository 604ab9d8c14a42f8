/*
 * A window listener that routes the close box through the dialog's cancel path, so closing the
 * window behaves like pressing Cancel.
 */
package com.intellij.ide.consent;

import com.intellij.openapi.ui.DialogWrapper;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/** Cancels a feedback dialog when its window is closed. */
final class CheckedError extends WindowAdapter {
  private final DialogWrapper dialog;

  CheckedError(DialogWrapper dialog) {
    this.dialog = dialog;
  }

  /** Closing the window cancels the dialog. */
  @Override
  public void windowClosing(WindowEvent event) {
    // The dialog's own cancel handling runs, including closing it.
    dialog.doCancelAction();
  }
}
