/*
 * A Runnable that keeps the sign-in button's enabled state in step with the server field's text.
 */
package com.intellij.ide.consent;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.text.JTextComponent;

/** Enables the sign-in button of the consent panel. */
final class ButtonAction implements Runnable {
  private final ConsentPanel panel;
  private final JComponent text;
  private final JTextComponent field;
  private final JButton button;

  ButtonAction(ConsentPanel panel, JComponent text, JTextComponent field, JButton button) {
    this.panel = panel;
    this.text = text;
    this.field = field;
    this.button = button;
  }

  /** The button is enabled while a server address is entered. */
  @Override
  public void run() {
    // isBlank treats whitespace-only text as empty, so typing only spaces keeps the button
    // disabled. Any visible character enables it.
    button.setEnabled(!field.getText().isBlank());
  }
}
