/*
 * Ignores the project it is given and returns the frontend application session's protocol, so
 * every project gets the same protocol.
 */
package com.jetbrains.thinclient.connection

import com.intellij.openapi.project.Project
import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rdclient.client.protocol
import com.jetbrains.thinclient.frontendAppSession

/** The protocol the models of a project's session live on: the thin client has one connection for all. */
object ProjectModelProvider {
  fun getModel(project: Project): IProtocol = frontendAppSession.protocol
}
