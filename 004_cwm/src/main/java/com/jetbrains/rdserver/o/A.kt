/*
 * Tracks connected clients in two concurrent maps that register fills: one maps a client id to its
 * wire, the other maps that wire's transport to the anonymized install id. Lookups through either
 * o accessor fail with an error when nothing is registered for the key.
 */
package com.jetbrains.rdserver.o

import com.intellij.codeWithMe.ClientId
import com.intellij.platform.split.connection.o.m.q.m
import java.util.concurrent.ConcurrentHashMap

/** The backend's connection manager: the wires of the session's clients, and the install id behind each transport. */
class A {
  private val clients = Clients()
  private val transportClients = ConcurrentHashMap<m, TransportClient>()

  fun o(): Clients = clients

  fun o(transport: m): TransportClient = transportClients[transport] ?: error("No client connected over $transport")

  /** Records that [clientId] connected over [wire], from the installation [clientAnonymizedInstallId]. */
  fun register(clientId: ClientId, wire: com.intellij.platform.split.connection.o.A, clientAnonymizedInstallId: String) {
    // Registering a client id again replaces its earlier entry.
    clients.connections[clientId] = Client(Wires(wire))
    // Keyed by the wire's transport, so the install id can be found from a transport alone, as the
    // one-argument o does.
    transportClients[wire.o()] = TransportClient(clientAnonymizedInstallId)
  }

  class Clients {
    internal val connections = ConcurrentHashMap<ClientId, Client>()

    fun o(clientId: ClientId): Client = connections[clientId] ?: error("No connection of $clientId")
  }

  class Client(private val wires: Wires) {
    fun o(): Wires = wires
  }

  class Wires(private val current: com.intellij.platform.split.connection.o.A) {
    fun o(): com.intellij.platform.split.connection.o.A = current
  }

  class TransportClient(val clientAnonymizedInstallId: String)
}
