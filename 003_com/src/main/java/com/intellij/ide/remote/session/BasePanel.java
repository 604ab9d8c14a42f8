/*
 * The base of the panel models: it hands the context and key to RemoteModelProxy and keeps the
 * service, user, backend and action callback as protected final fields, set once, for subclasses.
 */
package com.intellij.ide.remote.session;

import com.intellij.ide.consent.ActionCallback2;
import com.intellij.ide.dialog.Backend;
import com.intellij.ide.dialog.Context;
import com.intellij.ide.remote.AbstractRemoteService;
import com.intellij.ide.remote.ModelItem;

/** The model of a licensing panel shown for a user: the service, licensing session and client it works with. */
public abstract class BasePanel extends RemoteModelProxy {
  protected final AbstractRemoteService service;
  protected final ModelItem user;
  protected final Backend backend;
  protected final ActionCallback2 actionCallback;

  protected BasePanel(AbstractRemoteService service, ModelItem user, Backend backend, long key, ActionCallback2 actionCallback, Context context) {
    // The super constructor takes the context first and the key second, the reverse of the order
    // in this constructor.
    super(context, key);
    this.service = service;
    this.user = user;
    this.backend = backend;
    this.actionCallback = actionCallback;
  }
}
