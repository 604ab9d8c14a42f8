/*
 * A suspend function object that, when invoked, hands the settings flow and the loop's user name
 * to the sender. It returns once the sender's tracing ends.
 */
package com.jetbrains.thinclient.link

import com.jetbrains.thinclient.connection.ConnectionSettings
import com.jetbrains.thinclient.fingerprint.ClientFingerprintSender
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

/** The job of one link's connection: connects and traces it, following the link's later changes. */
internal class ConnectionTrackerJob(
  private val loop: LinkConnectionLoop,
  private val urlFlow: StateFlow<ConnectionSettings>,
  private val sender: ClientFingerprintSender,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    sender.connectAndTrace(urlFlow, loop.userName)
  }
}
