/*
 * One datagram socket is shared by many users. send writes bytes to an address. Incoming packets
 * go to the adviser for their source address, and the rest go to the remaining-packets adviser.
 * Each subscription ends with its lifetime.
 */
package com.intellij.platform.split.connection.network

import com.jetbrains.rd.util.lifetime.Lifetime
import java.net.InetSocketAddress

/** A datagram socket shared by several users, each advising on the packets from the addresses it talks to. */
interface IDatagramSocketWrapper {
  val localAddress: InetSocketAddress?

  fun send(bytes: ByteArray, address: InetSocketAddress)

  /** Hands the packets that come from [address] to [onPackets] while [lifetime] lives. */
  fun adviseOnSpecificAddressPackets(lifetime: Lifetime, address: InetSocketAddress, onPackets: (ByteArray) -> Unit)

  /** Hands the packets no other adviser takes to [onPackets] while [lifetime] lives. */
  fun adviseOnRemainingPackets(lifetime: Lifetime, onPackets: (InetSocketAddress, ByteArray) -> Unit)
}
