/*
 * Both properties look the session up again on each access; the non-null one throws when the
 * frontend has no session.
 */
package com.jetbrains.thinclient

import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.client.ClientAppSession
import com.jetbrains.rdclient.client.getFrontendSessionOrNull

val frontendAppSessionOrNull: ClientAppSession?
  get() = getFrontendSessionOrNull(ApplicationManager.getApplication())

val frontendAppSession: ClientAppSession
  get() = frontendAppSessionOrNull ?: error("The frontend has no application session")
