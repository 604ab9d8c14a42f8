// Stand-in for the host IDE platform's coroutine context element of a client id: the coroutine's code runs with
// that client as the current one.
@file:JvmName("ClientIdContext")

package com.intellij.codeWithMe

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext

fun ClientId.asContextElement(): CoroutineContext = ClientIdElement(this)

private class ClientIdElement(private val clientId: ClientId) : ThreadContextElement<ClientId?> {
  companion object Key : CoroutineContext.Key<ClientIdElement>

  override val key: CoroutineContext.Key<ClientIdElement> get() = Key

  override fun updateThreadContext(context: CoroutineContext): ClientId? = ClientId.swap(clientId)

  override fun restoreThreadContext(context: CoroutineContext, oldState: ClientId?) {
    ClientId.swap(oldState)
  }
}
