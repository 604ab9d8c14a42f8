/*
 * Feeds connect and disconnect requests through an unbounded channel to one coroutine, which
 * handles them in order through a tracker collector.
 */
package com.jetbrains.thinclient.link

import com.intellij.openapi.diagnostic.Logger
import com.jetbrains.thinclient.connection.ConnectionSettings
import java.net.URI
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/** Keeps the client connected to the link it was last given, until it is told to disconnect or is terminated. */
class LinkConnectionLoop(val userName: String, scope: CoroutineScope) {
  /**
   * With unlimited capacity, trySend never fails for lack of space. After terminate closes the
   * channel, sends fail and the request is silently dropped.
   */
  private val events = Channel<ConnectionEvent>(Channel.UNLIMITED)

  /**
   * Launched at construction, so events are handled as soon as the loop exists. Both refs start
   * out empty.
   */
  private val job: Job = scope.launch {
    events.receiveAsFlow().collect(ConnectionTrackerCollector(Ref.ObjectRef(), Ref.ObjectRef(), this@LinkConnectionLoop, this))
  }

  fun connect(url: URI) {
    events.trySend(NewConnection(url))
  }

  fun disconnect() {
    events.trySend(Disconnect)
  }

  fun terminate() {
    events.close()
    // Closing first stops new events from coming in, and cancelling then stops the collector even
    // in the middle of an event.
    job.cancel()
  }

  /** The running connection of a link, and the settings it follows. */
  class ConnectionProcess(val urlFlow: MutableStateFlow<ConnectionSettings>, val job: Job)

  data object Disconnect : ConnectionEvent

  data class NewConnection(val url: URI) : ConnectionEvent

  companion object {
    val logger: Logger = Logger.getInstance(LinkConnectionLoop::class.java)
  }
}
