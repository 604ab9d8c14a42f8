/*
 * One object over one panel serves as both a Runnable and a StateListener: running it revalidates
 * the whole panel, and a state change switches the CardLayout to the matching card.
 */
package com.intellij.ide.consent;

import java.awt.CardLayout;
import javax.swing.JPanel;

/** Shows the card of the consent panel that fits the sign-in state. */
final class Resources implements Runnable, StateListener {
  private final ConsentPanel panel;
  private final CardLayout layout;
  private final JPanel cards;

  Resources(ConsentPanel panel, CardLayout layout, JPanel cards) {
    this.panel = panel;
    this.layout = layout;
    this.cards = cards;
  }

  @Override
  public void run() {
    panel.revalidate();
  }

  /** Shows the card of the new state. */
  @Override
  public void stateChanged(AbstractLicensePanel state) {
    // Cards must be added under the constraint equal to state.name(); CardLayout.show does nothing
    // for a name it does not know.
    layout.show(cards, state.name());
  }
}
