package com.intellij.ide.remote.session;

/** The model of the join session panel. */
public interface JoinSession extends Handle {
  /** Joins the session at the address entered. */
  void connect();
}
