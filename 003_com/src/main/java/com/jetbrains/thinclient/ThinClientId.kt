/*
 * A fresh random id is made once per process, while the protocol id is the same fixed value
 * everywhere.
 */
package com.jetbrains.thinclient

import com.intellij.codeWithMe.ClientId
import java.util.UUID

/** The client id of this thin client, and the one its sessions go under on the protocol before the host names it. */
object ThinClientId {
  private val instance = ClientId(UUID.randomUUID().toString())

  val fakeProtocolId: ClientId = ClientId("ThinClientProtocol")

  fun getInstance(): ClientId = instance
}
