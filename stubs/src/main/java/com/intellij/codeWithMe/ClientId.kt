// Stand-in for the host IDE platform's ClientId: the id of the client (the local user or a guest) a call is made for.
package com.intellij.codeWithMe

import kotlin.coroutines.CoroutineContext

data class ClientId(val value: String) {
  companion object {
    /** The local user's client. */
    @JvmStatic
    val localId: ClientId = ClientId("Host")

    /**
     * Because an unset thread falls back to localId, currentOrNull is never null in this stub,
     * unlike the platform, where it is null when no client is set.
     */
    private val currentId = ThreadLocal<ClientId?>()

    /** The client of the running call: the one [withClientId] runs it for, else the local one. */
    @JvmStatic
    val currentOrNull: ClientId?
      get() = currentId.get() ?: localId

    /** The client of the running call. */
    @JvmStatic
    val current: ClientId
      get() = currentOrNull!!

    /** Runs [action] for [clientId]: it is the current client until [action] returns. */
    @JvmStatic
    fun <T> withClientId(clientId: ClientId?, action: () -> T): T {
      val previous = swap(clientId)
      try {
        return action()
      }
      finally {
        swap(previous)
      }
    }

    /** Makes [clientId] the current client of this thread; returns the one it replaces. */
    internal fun swap(clientId: ClientId?): ClientId? = currentId.get().also { currentId.set(clientId) }

    /** The coroutine context that carries the current client. */
    @JvmStatic
    fun coroutineContext(): CoroutineContext = current.asContextElement()
  }
}
