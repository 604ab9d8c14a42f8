/*
 * A panel model that wraps one Runnable; a() runs it on every call, on the caller's thread.
 */
package com.intellij.ide.remote.session;

/** The model of a licence panel: the action its button runs. */
public class P implements d {
  private final Runnable action;

  public P(Runnable action) {
    this.action = action;
  }

  /** Runs the action of the panel's button. */
  public void a() {
    action.run();
  }
}
