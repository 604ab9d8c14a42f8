package com.intellij.ide.remote.session;

import com.intellij.ide.license.ui.StepKind;
import java.util.function.Consumer;

/** The model of a step of the licence dialog: its content, its back action and its action. */
public interface Observer {
  /** Runs the action of the step. */
  void dispatchAction(long key);

  /** Tells the consumer the back action of the step whenever it changes (null when there is none). */
  void rebuildWithBackButton(long key, StepKind kind, Consumer<Runnable> consumer);

  /** Tells the consumer the model of the step's content whenever it changes (null when there is none). */
  void populateItems(long key, StepKind kind, Consumer<Handle> consumer);
}
