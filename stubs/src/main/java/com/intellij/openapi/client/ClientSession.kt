// Stand-in for the host IDE platform's client session: the local user's or a guest's connection, with its services.
package com.intellij.openapi.client

import com.intellij.codeWithMe.ClientId

/**
 * Controller means local here, so every remote session is also a guest; the platform lets a remote
 * client control the host.
 */
interface ClientSession {
  val clientId: ClientId
  val isDisposed: Boolean

  fun <T> getService(serviceClass: Class<T>): T

  /** The session of the local user (not a guest's). */
  val isLocal: Boolean
    get() = clientId == ClientId.localId

  /** The session that controls the host: the local one, or the guest that runs it remotely. */
  val isController: Boolean
    get() = isLocal

  /** A client connected from elsewhere: every one but the local user. */
  val isRemote: Boolean
    get() = !isLocal

  /** The session of the host's owner, the local user. */
  val isOwner: Boolean
    get() = isLocal

  /** The client's name as shown to others. */
  val name: String
    get() = clientId.value

  /** A remote client that does not control the host. */
  val isGuest: Boolean
    get() = !isLocal && !isController
}
