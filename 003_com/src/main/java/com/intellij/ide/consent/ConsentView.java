/*
 * A checkbox for one consent, labelled with the consent's name and ticked when the consent is
 * already accepted.
 */
package com.intellij.ide.consent;

import com.intellij.ide.gdpr.Consent;
import javax.swing.JCheckBox;

/** The data-sharing consent a consent panel asks for. */
final class ConsentView extends JCheckBox {
  private final Consent consent;

  ConsentView(long key, Consent consent) {
    super(consent.getName(), consent.isAccepted());
    // The consent is stored after super because Java requires the super call to come first.
    this.consent = consent;
  }

  /** Applies the choice made: this client keeps no consents, like the host's consent options. */
  void apply(long key) {
  }
}
