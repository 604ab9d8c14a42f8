/*
 * A Swing action labelled with its text; each time it fires, it asks the presenter to open the
 * support page and passes 0L as the key.
 */
package com.intellij.ide.remote.session;

import java.awt.event.ActionEvent;
import javax.swing.AbstractAction;

/** The feedback dialog's action that opens the support page. */
final class ActionOpenHelp extends AbstractAction {
  private final FeedbackPresenter presenter;

  ActionOpenHelp(FeedbackPresenter presenter, String text) {
    super(text);
    this.presenter = presenter;
  }

  @Override
  public void actionPerformed(ActionEvent event) {
    presenter.openSupportPage(0L);
  }
}
