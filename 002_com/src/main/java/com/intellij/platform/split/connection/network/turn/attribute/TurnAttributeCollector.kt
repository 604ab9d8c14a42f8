/*
 * Turns a STUN or TURN response into the public transport address that the server saw for the
 * request, and throws when the response has no usable mapped address.
 */
package com.intellij.platform.split.connection.network.turn.attribute

import org.ice4j.TransportAddress
import org.ice4j.attribute.Attribute
import org.ice4j.attribute.XorMappedAddressAttribute
import org.ice4j.message.Message

/** Reads addresses out of STUN/TURN responses. */
object TurnAttributeCollector {
  /** The address the server saw the request come from, from the XOR-MAPPED-ADDRESS attribute of [message]. */
  fun getMappedAddress(message: Message): TransportAddress {
    // A missing attribute and an attribute of another class both throw here, so callers never get
    // null back.
    val attribute = message.getAttribute(Attribute.XOR_MAPPED_ADDRESS) as? XorMappedAddressAttribute
                    ?: throw IllegalArgumentException("No mapped address in $message")
    // The address is XOR-masked on the wire, and the response's transaction id is part of what
    // unmasks it.
    return attribute.getAddress(message.transactionID)
  }
}
