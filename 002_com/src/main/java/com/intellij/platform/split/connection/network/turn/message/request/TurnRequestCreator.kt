package com.intellij.platform.split.connection.network.turn.message.request

import org.ice4j.message.Message
import org.ice4j.stack.TransactionID

/** Makes STUN/TURN requests ready to send. */
object TurnRequestCreator {
  /** The request [build] makes, [name]d for logs, with a new transaction id. */
  fun create(name: String, build: () -> Message): Message =
    build().apply { transactionID = TransactionID.createNewTransactionID().bytes }
}
