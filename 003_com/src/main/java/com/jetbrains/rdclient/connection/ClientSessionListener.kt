/*
 * Subscribers to the topic get the session along with a lifetime; the default does nothing, so
 * implementers override it only when they need it.
 */
package com.jetbrains.rdclient.connection

import com.intellij.openapi.client.ClientAppSession
import com.intellij.util.messages.Topic
import com.jetbrains.rd.util.lifetime.Lifetime

/** Told when the frontend's session of the application is set up on its connection to the host. */
interface ClientSessionListener {
  fun appSessionInitialized(lifetime: Lifetime, session: ClientAppSession) {}

  companion object {
    @JvmField
    val TOPIC: Topic<ClientSessionListener> = Topic(ClientSessionListener::class.java)
  }
}
