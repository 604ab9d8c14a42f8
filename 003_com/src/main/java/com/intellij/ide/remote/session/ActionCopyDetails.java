/*
 * A Swing action whose label and clipboard content are the same text, given at construction.
 */
package com.intellij.ide.remote.session;

import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import javax.swing.AbstractAction;

/** The feedback dialog's action that copies the report's details, which its text names, to the clipboard. */
final class ActionCopyDetails extends AbstractAction {
  private final FeedbackPresenter presenter;
  private final String text;

  ActionCopyDetails(FeedbackPresenter presenter, String text) {
    super(text);
    this.presenter = presenter;
    this.text = text;
  }

  @Override
  public void actionPerformed(ActionEvent event) {
    // Puts the text on the system clipboard as a StringSelection; with a null owner, nothing is
    // called back when another program later takes the clipboard.
    Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new StringSelection(text), null);
  }
}
