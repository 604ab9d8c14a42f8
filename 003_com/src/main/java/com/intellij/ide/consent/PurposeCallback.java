/*
 * A Runnable that revalidates the progress row each time it runs, so Swing lays it out again; the
 * run touches only the row.
 */
package com.intellij.ide.consent;

import javax.swing.JComponent;

/** Follows the sign-in state with the progress row of the consent panel. */
final class PurposeCallback implements Runnable {
  private final ConsentPanel panel;
  private final JComponent progress;

  PurposeCallback(ConsentPanel panel, JComponent progress) {
    this.panel = panel;
    this.progress = progress;
  }

  @Override
  public void run() {
    progress.revalidate();
  }
}
