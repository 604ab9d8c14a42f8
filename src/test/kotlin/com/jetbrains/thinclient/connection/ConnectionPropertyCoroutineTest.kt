/*
 * Checks that ConnectionPropertyCoroutine logs each state of a client connection to stderr and
 * keeps running until the connection's lifetime ends. The test builds a Protocol and a
 * ClientConnection over a wire whose scheduler runs each action at once, points the connection
 * service at the host's URL, and captures System.err. It then waits for the first log line and
 * sets a new state through the wire. It checks the coroutine is still running, terminates the
 * lifetime and expects the coroutine to finish, all within five seconds.
 */
package com.jetbrains.thinclient.connection

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.client.ClientAppSession
import com.intellij.platform.split.connection.o.R
import com.intellij.platform.split.connection.o.m.q.r
import com.intellij.platform.split.connection.o.o.V
import com.intellij.platform.split.connection.q.g
import com.jetbrains.codeWithMe.model.CodeWithMeDiagnosticsModel
import com.jetbrains.rd.framework.IdKind
import com.jetbrains.rd.framework.Identities
import com.jetbrains.rd.framework.Protocol
import com.jetbrains.rd.framework.Serializers
import com.jetbrains.rd.protocol.IdeRootMarshallersProvider
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rd.util.reactive.IScheduler
import com.jetbrains.thinclient.diagnostics.ProtocolPingTracker
import com.jetbrains.thinclient.dispatch.ServiceHolder
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.yield
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Test
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.net.URI

class ConnectionPropertyCoroutineTest {
  @Test
  fun `follows the connection's state until its wire closes`() = runBlocking {
    val lifetime = LifetimeDefinition()
    val scheduler = object : IScheduler {
      // Runs each action on the calling thread straight away, so state changes take effect before
      // the next statement of the test.
      override fun queue(action: () -> Unit) = action()
    }
    val host = g(URI("tcp://localhost:5990"), isUnattended = false, protocolSupport = null)
    val wire = V<Any>(lifetime, scheduler, "key", ClientId("alice"), r(lifetime).o(host).o(lifetime), false, { _, _, _ -> }, null, null)
    val protocol = Protocol("test", Serializers(IdeRootMarshallersProvider), Identities(IdKind.Client), scheduler, wire, lifetime)
    val connection = ClientConnection(lifetime, protocol, ThinClientProtocolExtListenerManager(lifetime, ClientAppSession(), protocol, "test"),
                                      host, CompletableDeferred(), ProtocolSupport(null, emptySet()), wire,
                                      ProtocolPingTracker(lifetime, CodeWithMeDiagnosticsModel(), wire.connected))

    // Sets the connection target to the same URL that the log lines are matched against at the
    // end.
    ServiceHolder.instance.connectionService().setConnectionTarget(host.url)

    val log = ByteArrayOutputStream()
    val stderr = System.err
    // Autoflush is on, so each printed line is in log straight away and the polling loop below can
    // see it.
    System.setErr(PrintStream(log, true))
    try {
      // 5000 ms bounds both waits, so a coroutine that never logs or never ends fails the test
      // with a timeout instead of hanging.
      withTimeout(5000) {
        val following = async { ConnectionPropertyCoroutine(connection).start() }
        // runBlocking runs everything on one thread, so yield is what lets the async coroutine run
        // until its first line appears.
        while ("Connection to" !in log.toString()) yield()
        wire.o().set(R)
        yield()
        // A state change alone must not end the coroutine.
        assertFalse(following.isCompleted)

        lifetime.terminate()
        following.await()
      }
    }
    finally {
      // Restored in finally, so a failure does not leave stderr captured for later code.
      System.setErr(stderr)
    }
    // Keeps only this connection's lines and takes the text after the last ": ".
    val followed = log.toString().lines().filter { "Connection to ${host.url}: " in it }.map { it.substringAfterLast(": ") }
    // Three entries, in order: the state logged first, the one set through the wire, and the one
    // logged as the lifetime ends.
    assertEquals(listOf("a", "R", "O"), followed)
  }
}
