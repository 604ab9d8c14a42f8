package com.intellij.ide.remote.session;

import java.util.concurrent.CompletionStage;

/** The model of the remote access panel: the consents it asks for. */
public interface ConsentModel extends Handle {
  /** Gives the consents asked for; the stage completes when the remote side has them. */
  CompletionStage<Void> showTipsAsync();

  /** Checks or unchecks the consent of the given id. */
  void setFlag(long key, String id, boolean value);

  /** Whether the consent of the given id is checked. */
  boolean isFlagSet(long key, String id);

  /** Whether the user may subscribe to the tips at all. */
  boolean isSubscriptionEnabled(long key);
}
