/*
 * A key listener on the consent panel's server field that lets Escape empty the field.
 */
package com.intellij.ide.consent;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import javax.swing.text.JTextComponent;

/** Handles the keys of the server field of the consent panel. */
final class FieldKeyHandler extends KeyAdapter {
  private final ConsentPanel panel;
  private final JTextComponent field;

  FieldKeyHandler(ConsentPanel panel, JTextComponent field) {
    this.panel = panel;
    this.field = field;
  }

  /** Escape clears the server field. */
  @Override
  public void keyPressed(KeyEvent event) {
    // Only Escape is handled, on the key press itself, and other keys are left alone. Setting the
    // text to empty replaces whatever was typed.
    if (event.getKeyCode() == KeyEvent.VK_ESCAPE) field.setText("");
  }
}
