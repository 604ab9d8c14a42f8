/*
 * Stores the licence server it presents errors for, fixed at construction.
 */
package com.intellij.ide.dialog;

import com.intellij.ide.session.LicenseServer;

/** Shows the licence errors of a licence server to the user. */
public class ErrorDialogPresenter {

  private final LicenseServer server;

  public ErrorDialogPresenter(LicenseServer server, long key) {
    this.server = server;
  }
}
