// Stand-in for the host IDE platform's ClientId: the id of the client (the local user or a guest) a call is made for.
package com.intellij.codeWithMe

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

data class ClientId(val value: String) {
  companion object {
    /** The local user's client. */
    @JvmStatic
    val localId: ClientId = ClientId("Host")

    /** The client of the running call: the local one in a host without guests. */
    @JvmStatic
    val currentOrNull: ClientId?
      get() = localId

    /** The client of the running call. */
    @JvmStatic
    val current: ClientId
      get() = localId

    /** Runs [action] for [clientId]; there is no other client than the local one to switch to, so it just runs. */
    @JvmStatic
    fun <T> withClientId(clientId: ClientId?, action: () -> T): T = action()

    /** The coroutine context that carries the current client: nothing to carry, as it is always the local one. */
    @JvmStatic
    fun coroutineContext(): CoroutineContext = EmptyCoroutineContext
  }
}
