/*
 * A document listener on the server field. An insert, a removal or an attribute change all run one
 * handler, which clears the outline on the field.
 */
package com.intellij.ide.consent;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.JTextComponent;

/** Follows the edits of the server field of the consent panel. */
final class DocumentHandler implements DocumentListener {
  private final ConsentPanel panel;
  private final JTextComponent field;

  DocumentHandler(ConsentPanel panel, JTextComponent field) {
    this.panel = panel;
    this.field = field;
  }

  /** An edited address clears the error shown on the field. */
  private void changed() {
    // Setting the client property to null removes it, so the field goes back to its normal border.
    field.putClientProperty("JComponent.outline", null);
  }

  @Override
  public void insertUpdate(DocumentEvent event) {
    changed();
  }

  @Override
  public void removeUpdate(DocumentEvent event) {
    changed();
  }

  /**
   * Attribute changes clear the outline too, not only text edits.
   */
  @Override
  public void changedUpdate(DocumentEvent event) {
    changed();
  }
}
