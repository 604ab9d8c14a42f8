/*
 * A Runnable that lays out and repaints the consent panel so it shows a failed sign-in.
 */
package com.intellij.ide.consent;

/** Told when the sign-in of the consent panel fails. */
final class AccessFailure implements Runnable {
  private final ConsentPanel panel;

  AccessFailure(ConsentPanel panel) {
    this.panel = panel;
  }

  @Override
  public void run() {
    panel.revalidate();
    panel.repaint();
  }
}
