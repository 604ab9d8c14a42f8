/*
 * Holds the callback, the backend and the user item, all fixed at construction; the class has no
 * methods of its own.
 */
package com.intellij.ide.dialog;

import com.intellij.ide.consent.ActionCallback2;
import com.intellij.ide.remote.ModelItem;

/** The links and tips a licensing panel offers to a user, and the client that opens them. */
public final class RemoteBrowserService {
  private final ActionCallback2 actionCallback;
  private final Backend backend;
  private final ModelItem user;

  public RemoteBrowserService(ActionCallback2 actionCallback, Backend backend, ModelItem user, long key) {
    this.actionCallback = actionCallback;
    this.backend = backend;
    this.user = user;
  }
}
