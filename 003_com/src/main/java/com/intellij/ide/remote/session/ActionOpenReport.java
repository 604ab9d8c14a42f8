/*
 * A Swing action labelled with its text; each time it fires, it asks the presenter to open the
 * report's address and passes 0L as the key argument.
 */
package com.intellij.ide.remote.session;

import java.awt.event.ActionEvent;
import javax.swing.AbstractAction;

/** The feedback dialog's action that opens the report the user sent. */
final class ActionOpenReport extends AbstractAction {
  private final FeedbackPresenter presenter;

  ActionOpenReport(FeedbackPresenter presenter, String text) {
    super(text);
    this.presenter = presenter;
  }

  @Override
  public void actionPerformed(ActionEvent event) {
    presenter.openReportUrl(0L);
  }
}
