/*
 * Picks the panel for a step model by testing it against six model types in a fixed order, then
 * initialises the panel and registers it for disposal with the parent. A model of any other type
 * is rejected with an exception, so a new model type needs a new branch here.
 */
package com.intellij.ide.license.ui;

import com.intellij.ide.dialog.Context;
import com.intellij.ide.dialog.ContextHolder;
import com.intellij.ide.remote.session.ActionListener2;
import com.intellij.ide.remote.session.CallbackMarker;
import com.intellij.ide.remote.session.ChainLink;
import com.intellij.ide.remote.session.ConsentModel;
import com.intellij.ide.remote.session.Handle;
import com.intellij.ide.remote.session.JoinSession;
import com.intellij.ide.remote.session.PanelModel;
import com.intellij.openapi.Disposable;
import com.intellij.openapi.util.Disposer;

/** Makes the licence panel for the model of a step. */
final class PanelDecorator {
  private PanelDecorator() {
  }

  /** The licence panel that shows the model given, built and disposed of with the parent. */
  static PanelBase decorate(Handle handle, ContextHolder context, Disposable parent, long key) {
    PanelBase panel;
    // The first match wins, so a model that implements several of these types gets the panel of
    // the earliest one.
    if (handle instanceof ChainLink) {
      panel = new CodeWithMePanel((ChainLink)handle, key);
    }
    else if (handle instanceof PanelModel) {
      panel = new ConfirmDialogPanel((PanelModel)handle, context, key);
    }
    else if (handle instanceof ConsentModel) {
      panel = new RemoteAccessPanel((ConsentModel)handle, key);
    }
    else if (handle instanceof CallbackMarker) {
      panel = new SharedSessionPanel((CallbackMarker)handle, key);
    }
    else if (handle instanceof ActionListener2) {
      panel = new SharingOptionsPanel(key, (ActionListener2)handle);
    }
    else if (handle instanceof JoinSession) {
      // Only this panel receives the parent, and it is always built in the NORMAL context.
      panel = new JoinSessionPanel(Context.NORMAL, (JoinSession)handle, parent, key);
    }
    else {
      // Fails at once; the handle's toString goes into the message.
      throw new IllegalArgumentException("No licence panel for " + handle);
    }
    // init runs before registration, so the content is built before the parent can dispose of the
    // panel.
    if (panel instanceof AbstractLicensePanel) {
      ((AbstractLicensePanel<?>)panel).init(key);
    }
    if (panel instanceof Disposable) {
      // Disposing the parent disposes the panel; panels that are not Disposable are not tracked
      // here.
      Disposer.register(parent, (Disposable)panel);
    }
    return panel;
  }
}
