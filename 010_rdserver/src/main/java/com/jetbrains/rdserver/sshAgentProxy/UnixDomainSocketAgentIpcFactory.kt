/*
 * Implements agent endpoints over Unix domain sockets, using the socket file's path as the key.
 * The factory puts new sockets in the temporary directory under a random name. The endpoint binds
 * a server channel on open and hands out a stream pair for each accepted connection. cleanup
 * deletes the socket file, which closing the channel leaves behind.
 */
package com.jetbrains.rdserver.sshAgentProxy

import java.net.StandardProtocolFamily
import java.net.UnixDomainSocketAddress
import java.nio.channels.Channels
import java.nio.channels.ClosedChannelException
import java.nio.channels.ServerSocketChannel
import java.nio.file.Files
import java.nio.file.Path
import java.util.UUID

/** Agent endpoints as Unix domain sockets: the key is the socket file's path. */
class UnixDomainSocketAgentIpcFactory : SshAgentIpcFactory {
  override fun exists(key: String): Boolean = Files.exists(Path.of(key))

  override fun generateKey(): String = Path.of(System.getProperty("java.io.tmpdir"), "ssh-agent-${UUID.randomUUID()}.sock").toString()

  override fun create(key: String): SshAgentIpc = UnixDomainSocketAgentIpc(key)
}

private class UnixDomainSocketAgentIpc(override val key: String) : SshAgentIpc {
  private var server: ServerSocketChannel? = null

  override val isOpen: Boolean
    get() = server?.isOpen == true

  override fun open() {
    server = ServerSocketChannel.open(StandardProtocolFamily.UNIX).apply { bind(UnixDomainSocketAddress.of(key)) }
  }

  override fun accept(): SshAgentIpc.Streams {
    // Before open there is no server channel, so accept fails as if the endpoint were closed.
    val channel = (server ?: throw ClosedChannelException()).accept()
    return SshAgentIpc.Streams(Channels.newInputStream(channel), Channels.newOutputStream(channel)) { channel.close() }
  }

  override fun close() {
    server?.close()
  }

  override fun cleanup() {
    Files.deleteIfExists(Path.of(key))
  }

  /**
   * The requester is always reported as unknown, with pid -1.
   */
  override fun getRequesterProcessInfo() = unknownRequester()
}
