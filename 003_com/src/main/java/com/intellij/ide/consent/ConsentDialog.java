/*
 * A DialogWrapper whose centre shows one consent's HTML text, read-only, inside a scroll pane.
 */
package com.intellij.ide.consent;

import com.intellij.ide.gdpr.Consent;
import com.intellij.openapi.ui.DialogWrapper;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JScrollPane;

/** The dialog that asks the user for a data-sharing consent. */
final class ConsentDialog extends DialogWrapper {
  private final Consent consent;

  ConsentDialog(String name, long key, Consent consent) {
    super(true);
    this.consent = consent;
    // init must come after the consent is stored, because init builds the centre panel, which
    // reads the consent.
    init();
  }

  /** The text of the consent asked for. */
  @Override
  protected JComponent createCenterPanel() {
    // The text/html content type makes the pane render the consent text as HTML.
    JEditorPane text = new JEditorPane("text/html", consent.getText());
    text.setEditable(false);
    return new JScrollPane(text);
  }
}
