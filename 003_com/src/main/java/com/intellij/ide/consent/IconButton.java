/*
 * A JButton tied to one consent panel and drawn without a painted border.
 */
package com.intellij.ide.consent;

import javax.swing.JButton;

/** A sign-in provider button. */
final class IconButton extends JButton {
  private final ConsentPanel panel;

  IconButton(ConsentPanel panel) {
    this.panel = panel;
    setBorderPainted(false);
  }
}
