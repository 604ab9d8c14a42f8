package com.intellij.ide.remote.session;

import java.util.concurrent.CompletionStage;

/** The model of the remote access panel: the consents it asks for. */
public interface ConsentModel extends Handle {
  /** Gives the consents asked for; the stage completes when the remote side has them. */
  CompletionStage performAction();
}
