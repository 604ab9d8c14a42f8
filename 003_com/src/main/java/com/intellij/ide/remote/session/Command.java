package com.intellij.ide.remote.session;

import java.util.concurrent.CompletionStage;

/** A command of the code-with-me panel. */
public interface Command {
  /** Runs the command; the stage completes when it ends. */
  CompletionStage start();
}
