/*
 * A Runnable that revalidates the consent panel's server field so its layout follows changes in
 * sign-in state.
 */
package com.intellij.ide.consent;

import javax.swing.text.JTextComponent;

/** Follows the sign-in state with the server field of the consent panel. */
final class BoxUpdater implements Runnable {
  private final ConsentPanel panel;
  private final JTextComponent field;

  BoxUpdater(ConsentPanel panel, JTextComponent field) {
    this.panel = panel;
    this.field = field;
  }

  @Override
  public void run() {
    field.revalidate();
  }
}
