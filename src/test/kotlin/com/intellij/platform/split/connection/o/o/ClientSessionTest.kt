package com.intellij.platform.split.connection.o.o

import com.intellij.codeWithMe.ClientId
import com.intellij.platform.split.connection.o.R
import com.intellij.platform.split.connection.o.m.q.r
import com.intellij.platform.split.connection.o.o.o.WireSessions
import com.intellij.platform.split.connection.o.o.o.q
import com.intellij.platform.split.connection.q.g
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rd.util.lifetime.isAlive
import com.jetbrains.rd.util.reactive.IScheduler
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import java.net.URI

class ClientSessionTest {
  private val alice = ClientId("alice")
  private val host = g(URI("tcp://localhost:5990"), isUnattended = false, protocolSupport = null)
  private val scheduler = object : IScheduler {
    override fun queue(action: () -> Unit) = action()
  }

  private fun wire(connection: LifetimeDefinition): V<Any> {
    val transport = r(LifetimeDefinition()).o(host).o(connection)
    return V(connection, scheduler, "alice-key", alice, transport, false, { _, _, _ -> }, null, null)
  }

  @Test
  fun `a client gets one connected session at a time, and its wire is connected once started`() {
    val sessions = WireSessions()
    val firstLifetime = LifetimeDefinition()
    val first = wire(firstLifetime)
    assertEquals(m, a.o(alice, sessions, first.o()))

    val firstSession = q(M(first, firstLifetime))
    sessions.o(alice, firstSession)
    first.o().set(R)
    sessions.A(firstSession)
    assertFalse(first.connected.value)
    first.q()
    assertTrue(first.connected.value)

    val secondLifetime = LifetimeDefinition()
    val second = wire(secondLifetime)
    assertEquals(u, a.o(alice, sessions, second.o()))

    sessions.o(alice, q(M(second, secondLifetime)))
    assertFalse(firstLifetime.isAlive)
    assertFalse(first.connected.value)
    assertEquals(m, a.o(alice, sessions, second.o()))

    secondLifetime.terminate()
    assertNull(a.o(alice, sessions, second.o()))
  }
}
