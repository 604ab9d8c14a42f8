// Stand-in for the host IDE platform's consent options: this host keeps no consents, each query finds none.
package com.intellij.ide.gdpr;

import com.intellij.openapi.util.Pair;

import java.util.List;
import java.util.function.Predicate;

public final class ConsentOptions {
  private static final ConsentOptions INSTANCE = new ConsentOptions();

  private ConsentOptions() {
  }

  public static ConsentOptions getInstance() {
    return INSTANCE;
  }

  public static Predicate<Consent> condEAPFeedbackConsent() {
    return consent -> false;
  }

  /** The consents that match, and whether the user still has to confirm them. */
  public Pair<List<Consent>, Boolean> getConsents(Predicate<Consent> filter) {
    return new Pair<>(List.of(), false);
  }
}
