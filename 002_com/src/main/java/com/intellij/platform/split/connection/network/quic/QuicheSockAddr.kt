/*
 * Builds the native address in JNA memory at construction. The family goes in the first two bytes
 * and the port big-endian in bytes 2 and 3. The raw IP goes at offset 4 for IPv4 or offset 8 for
 * IPv6.
 */
package com.intellij.platform.split.connection.network.quic

import com.ochafik.lang.jnaerator.runtime.NativeSize
import com.sun.jna.Memory
import com.sun.jna.Pointer
import java.net.Inet4Address
import java.net.InetSocketAddress

/** A socket address laid out as the native library reads it (a Linux sockaddr_in or sockaddr_in6). */
class QuicheSockAddr(address: InetSocketAddress) {
  private val memory: Memory

  init {
    val ip = address.address.address
    val isV4 = address.address is Inet4Address
    // The block is 16 bytes for IPv4 and 28 for IPv6. clear zeroes every byte left unset, such as
    // IPv6 flow info and scope id.
    memory = Memory(if (isV4) 16L else 28L).apply {
      clear()
      setShort(0, (if (isV4) AF_INET else AF_INET6).toShort())
      // the port in network byte order
      setByte(2, (address.port shr 8).toByte())
      setByte(3, address.port.toByte())
      write(if (isV4) 4L else 8L, ip, 0, ip.size)
    }
  }

  fun getQuicheSockAddr(): Pointer = memory

  fun size(): Int = memory.size().toInt()

  fun getNativeSize(): NativeSize = NativeSize(memory.size())

  private companion object {
    const val AF_INET = 2
    const val AF_INET6 = 10
  }
}

fun InetSocketAddress.getQuicheSockAddr(): QuicheSockAddr = QuicheSockAddr(this)
