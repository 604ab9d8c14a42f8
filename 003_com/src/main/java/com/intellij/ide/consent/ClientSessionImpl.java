package com.intellij.ide.consent;

import com.intellij.ide.remote.ClientContext;
import com.intellij.ide.remote.SessionFactory;

/** The client side of a feedback report: the session it is sent through, opened by a factory for a client. */
public final class ClientSessionImpl implements ActionCallback2 {
  private final SessionFactory factory;
  private final ClientContext context;

  public ClientSessionImpl(SessionFactory factory, ClientContext context) {
    this.factory = factory;
    this.context = context;
  }
}
