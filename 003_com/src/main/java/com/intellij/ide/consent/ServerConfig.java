/*
 * A Runnable that revalidates and then repaints the panel, so a settings change is both laid out
 * again and redrawn.
 */
package com.intellij.ide.consent;

/** Follows the server settings of the consent panel. */
final class ServerConfig implements Runnable {
  private final ConsentPanel panel;

  ServerConfig(ConsentPanel panel) {
    this.panel = panel;
  }

  @Override
  public void run() {
    panel.revalidate();
    panel.repaint();
  }
}
