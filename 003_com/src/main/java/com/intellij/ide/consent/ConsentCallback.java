/*
 * A Runnable that lays out and repaints the consent panel once sign-in ends.
 */
package com.intellij.ide.consent;

/** Told when the sign-in of the consent panel ends. */
final class ConsentCallback implements Runnable {
  private final ConsentPanel panel;

  ConsentCallback(ConsentPanel panel) {
    this.panel = panel;
  }

  @Override
  public void run() {
    panel.revalidate();
    panel.repaint();
  }
}
