/*
 * Two calls: acquiring takes the Application, while releasing takes only a key.
 */
package com.intellij.ide.licensing.dialog;

import com.intellij.openapi.application.Application;

/** Takes a licence ticket from the licence server and hands it back. */
public interface LicenseTicketHandler {

  void acquireTicket(Application application);

  void releaseTicket(long key);
}
