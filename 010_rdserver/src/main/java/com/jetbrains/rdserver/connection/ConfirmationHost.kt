package com.jetbrains.rdserver.connection

import com.intellij.platform.split.connection.creation.TransportInfo
import com.intellij.platform.split.connection.o.A
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.IScheduler
import com.jetbrains.rdserver.handshake.ConfirmState
import com.jetbrains.rdserver.handshake.ConnectionHandshake
import java.util.concurrent.CompletableFuture

/** What the host does with the connections that reach it and the users who ask to join over them. */
interface ConfirmationHost {
  /** Takes on a started [connection] for its [lifetime]; its protocol runs on [scheduler]. */
  fun acceptConnection(lifetime: Lifetime, connection: TransportInfo, scheduler: IScheduler, isClient: Boolean)

  /** Asks whether [userId] may join over [wire] where that needs asking; completes [state] with the answer. */
  fun askForConfirmationIfNeeded(userId: String, info: ClientInfo, wire: A, state: CompletableFuture<ConfirmState>)

  /** Forgets a [handshake] that ended. */
  fun onHandshakeTerminated(handshake: ConnectionHandshake)
}
