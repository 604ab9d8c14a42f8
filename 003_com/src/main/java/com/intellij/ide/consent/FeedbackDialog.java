/*
 * A DialogWrapper whose centre is a word-wrapping text area where the feedback message is typed.
 */
package com.intellij.ide.consent;

import com.intellij.openapi.ui.DialogWrapper;
import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/** The dialog the user writes a feedback in. */
final class FeedbackDialog extends DialogWrapper {
  private final FeedbackForm form;
  private final DialogSettings settings;
  /**
   * 12 rows by 48 columns sets the text area's preferred size.
   */
  private final JTextArea message = new JTextArea(12, 48);

  FeedbackDialog(FeedbackForm form, DialogSettings settings, String name, long key) {
    super(true);
    this.form = form;
    this.settings = settings;
    // init builds the centre panel, which uses the text area. Field initialisers run before this
    // constructor body, so the area already exists by then.
    init();
  }

  /** The text the user writes. */
  @Override
  protected JComponent createCenterPanel() {
    message.setLineWrap(true);
    // Lines wrap at word boundaries, not mid-word.
    message.setWrapStyleWord(true);
    return new JScrollPane(message);
  }
}
