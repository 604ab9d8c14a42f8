/*
 * A feedback form that holds the session factory and client context it sends through; it adds no
 * methods of its own.
 */
package com.intellij.ide.consent;

import com.intellij.ide.remote.ClientContext;
import com.intellij.ide.remote.SessionFactory;

/** A feedback form that sends through a session of the factory given, for the client given. */
public final class ClientSessionImpl implements FeedbackForm {
  private final SessionFactory sessionFactory;
  private final ClientContext context;

  public ClientSessionImpl(SessionFactory sessionFactory, ClientContext context) {
    this.sessionFactory = sessionFactory;
    this.context = context;
  }
}
