package com.jetbrains.rdserver.core

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.project.Project
import com.jetbrains.rd.ide.model.Solution

/** The session of a connected client in one project, whose models hang off [solution]. */
open class RemoteProjectSessionImpl(project: Project, appSession: ClientAppSession, val solution: Solution) :
  ClientProjectSession(project, appSession)

/** The root protocol model of a remote project session. */
val ClientProjectSession.protocolModel: Solution
  get() = (this as RemoteProjectSessionImpl).solution
