/*
 * Package-private DialogCallbacks implementation that keeps the remote application service and the
 * error dialog presenter it is given, checking neither for null.
 */
package com.intellij.ide.remote;

import com.intellij.ide.dialog.ErrorDialogPresenter;

/** The widget of a licensing service, showing its errors through the presenter. */
class ReflectiveRemoteProxy implements DialogCallbacks {

  private final RemoteApplicationService service;
  private final ErrorDialogPresenter presenter;

  ReflectiveRemoteProxy(RemoteApplicationService service, ErrorDialogPresenter presenter) {
    this.service = service;
    this.presenter = presenter;
  }
}
