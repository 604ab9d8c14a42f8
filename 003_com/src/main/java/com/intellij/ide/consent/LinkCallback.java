/*
 * A Runnable that revalidates the back-link component on each run, so Swing lays it out again; it
 * fits ListenerBinding.addChangeListener, which takes a Runnable.
 */
package com.intellij.ide.consent;

import javax.swing.JComponent;

/** Follows the sign-in state with the back link of the consent panel. */
final class LinkCallback implements Runnable {
  private final ConsentPanel panel;
  private final JComponent link;

  LinkCallback(ConsentPanel panel, JComponent link) {
    this.panel = panel;
    this.link = link;
  }

  @Override
  public void run() {
    link.revalidate();
  }
}
