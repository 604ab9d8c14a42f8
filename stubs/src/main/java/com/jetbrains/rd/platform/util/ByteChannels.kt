// Stand-in for the host IDE platform's byte channel helpers: read or write a whole buffer.
package com.jetbrains.rd.platform.util

import java.nio.ByteBuffer
import java.nio.channels.ByteChannel

/** Reads until [buffer] is full; false if the channel ended first. */
fun ByteChannel.readAll(buffer: ByteBuffer): Boolean {
  while (buffer.hasRemaining()) {
    if (read(buffer) < 0) return false
  }
  return true
}

/** Writes all of [buffer]; false if the channel is closed. */
fun ByteChannel.writeAll(buffer: ByteBuffer): Boolean {
  while (buffer.hasRemaining()) {
    if (!isOpen) return false
    write(buffer)
  }
  return true
}
