/*
 * Sends TURN refresh and channel-bind requests to the server through the socket's shared datagram
 * wrapper. Each request is encoded with this client's own StunStack, and any send failure becomes
 * a TurnError that keeps its cause. The local refresh and binding timestamps are reset right after
 * the send, without waiting for a reply.
 */
package com.intellij.platform.split.connection.network.turn

import com.intellij.openapi.diagnostic.Logger
import com.intellij.platform.split.connection.network.turn.message.request.TurnRequestCreator
import org.ice4j.TransportAddress
import org.ice4j.message.MessageFactory
import org.ice4j.message.Message
import org.ice4j.stack.StunStack
import org.ice4j.stack.TransactionID
import java.net.InetSocketAddress
import java.util.concurrent.atomic.AtomicBoolean

/** A client of the TURN [server]: keeps its allocation and channel bindings refreshed through [socket]. */
class TurnClient(val socket: TurnSocket, private val server: InetSocketAddress) {
  val isKeepAliveThreadRunning: AtomicBoolean = AtomicBoolean(false)

  /** The allocation the server gave, once it gave one. */
  @Volatile
  var allocation: TurnAllocation? = null

  private val stunStack = StunStack()

  fun getActiveAllocationOrNull(): TurnAllocation? = allocation

  /** Asks the server to keep the allocation. */
  fun refreshAllocation() {
    // Throws before sending anything when no allocation is set. Copying the allocation to a local
    // keeps the same one for the timestamp reset even if the field changes meanwhile.
    val allocation = allocation ?: throw TurnError("No allocation to refresh")
    send("refresh", TurnRequestCreator.create("refresh") { MessageFactory.createRefreshRequest() })
    allocation.refreshed()
  }

  /** Binds (again) [channelNumber] to [peer] on the allocation. */
  fun channelBind(channelNumber: Char, peer: TransportAddress) {
    val transactionId = TransactionID.createNewTransactionID().bytes
    val request = MessageFactory.createChannelBindRequest(channelNumber, peer, transactionId).apply { transactionID = transactionId }
    send("channel bind", request)
    // Only a channel already in the socket's map gets its timestamp reset; a number missing from
    // the map is still sent but tracked nowhere.
    socket.peersByChannel[channelNumber]?.bound()
  }

  private fun send(name: String, request: Message) {
    try {
      socket.wrapper.send(request.encode(stunStack), server)
    }
    catch (e: Exception) {
      throw TurnError("$name: ${e.message}", e)
    }
  }

  companion object {
    val logger: Logger = Logger.getInstance(TurnClient::class.java)
  }
}
