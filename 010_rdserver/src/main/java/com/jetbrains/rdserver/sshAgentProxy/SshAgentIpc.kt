/*
 * Abstracts the local endpoint of a forwarded SSH agent. A factory names, probes and creates
 * endpoints. An endpoint is opened, accepts clients in turn, and is then closed and cleaned up.
 */
package com.jetbrains.rdserver.sshAgentProxy

import com.jetbrains.codeWithMe.model.SshRequesterProcessInfo
import java.io.Closeable
import java.io.InputStream
import java.io.OutputStream

/** The local endpoint (a socket or a pipe named by [key]) that SSH clients on the host reach the forwarded agent at. */
interface SshAgentIpc : Closeable {
  val key: String
  val isOpen: Boolean

  /**
   * Must run before accept; both implementations throw ClosedChannelException from accept
   * otherwise.
   */
  fun open()

  /** Waits for the next SSH client; throws a ClosedChannelException once the endpoint is closed. */
  fun accept(): Streams

  /** Removes what the endpoint left behind (a socket file). */
  fun cleanup()

  /** The process of the SSH client being served, as far as the endpoint can tell. */
  fun getRequesterProcessInfo(): SshRequesterProcessInfo

  /**
   * Closing runs the endpoint's own release action rather than closing the two streams directly.
   */
  class Streams(val inputStream: InputStream, val outputStream: OutputStream, private val onClose: () -> Unit) : Closeable {
    override fun close() {
      onClose()
    }
  }
}

interface SshAgentIpcFactory {
  fun exists(key: String): Boolean

  fun generateKey(): String

  fun create(key: String): SshAgentIpc
}

/** A requester the endpoint cannot identify. */
internal fun unknownRequester(pid: Long = -1): SshRequesterProcessInfo = SshRequesterProcessInfo(pid, null, "", null)
