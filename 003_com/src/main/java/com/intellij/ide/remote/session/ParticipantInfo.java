package com.intellij.ide.remote.session;

import java.util.concurrent.CompletionStage;

/** A participant of a shared session. */
public interface ParticipantInfo {
  /** The stage that completes when the request of the participant is answered. */
  CompletionStage getCompletionStage();
}
