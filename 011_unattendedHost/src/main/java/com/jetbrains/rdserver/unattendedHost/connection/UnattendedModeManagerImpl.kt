/*
 * Owns the host's listening socket for clients. initUnattendedMode binds it once and keeps the
 * host name and bound port, and later calls and remoteDevDirectLink reuse that record. A port that
 * is not fixed lets binding move on to later ports. The companion holds the service lookup, the
 * project link key, the trust flag and a lenient boolean parser.
 */
package com.jetbrains.rdserver.unattendedHost.connection

import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.project.Project
import com.intellij.openapi.project.ProjectManager
import com.intellij.openapi.util.Key
import com.jetbrains.rdserver.ports.Port
import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket

/** Where the host listens for clients: the host name and the port. */
class UnattendedConnectionInfo(val address: Pair<String, Int>)

/**
 * The host's unattended mode: started with no one at it, it listens for clients on an address and port and
 * tells the direct link that reaches it.
 */
class UnattendedModeManagerImpl {
  /**
   * Volatile because setUnattendedMode writes it without a lock, so readers on other threads see
   * the latest value.
   */
  @Volatile
  private var unattendedMode = false

  private var serverSocket: ServerSocket? = null
  /**
   * Null until the first successful bind, and until then remoteDevDirectLink returns null.
   */
  private var connectionInfo: UnattendedConnectionInfo? = null

  fun setUnattendedMode(value: Boolean) {
    unattendedMode = value
  }

  /** Listens on [address] (every address when null) and [port]; a later call returns the first call's connection. */
  @Synchronized
  fun initUnattendedMode(address: InetAddress?, port: Port): UnattendedConnectionInfo {
    // Once a connection exists, later calls return it unchanged, even when given another address
    // or port.
    connectionInfo?.let { return it }
    val socket = bind(address, port)
    serverSocket = socket
    // With no address given, the local host name is reported in place of the wildcard address the
    // socket listens on.
    val host = address?.hostName ?: InetAddress.getLocalHost().hostName
    // connectionInfo is set only after a successful bind, so a failed call leaves the next one
    // free to try again.
    return UnattendedConnectionInfo(host to socket.localPort).also { connectionInfo = it }
  }

  fun remoteDevDirectLink(): String? = connectionInfo?.let { "tcp://${it.address.first}:${it.address.second}" }

  /** Opens the project in the folder [path] as the host opens one: its services and start-up activities. */
  fun openProject(path: String): Project = ProjectManager.getInstance().loadAndOpenProject(path)

  private fun bind(address: InetAddress?, port: Port): ServerSocket {
    // A fixed port tries only itself, while the default 5990 tries 5990 through 6089, that is
    // PORTS_TO_TRY ports.
    val lastNumber = if (port.isFixed) port.number else port.number + PORTS_TO_TRY - 1
    var failure: IOException? = null
    for (number in port.number..lastNumber) {
      // A fresh socket for each attempt, closed when its bind fails so no descriptor is left open.
      val socket = ServerSocket()
      try {
        // A null address in InetSocketAddress means the wildcard address, so the socket listens on
        // all interfaces.
        socket.bind(InetSocketAddress(address, number))
        return socket
      }
      catch (e: IOException) {
        socket.close()
        failure = e
      }
    }
    // The last bind failure is kept as the cause.
    throw IOException("No free port in ${port.number}..$lastNumber", failure)
  }

  companion object {
    private const val PORTS_TO_TRY = 100

    /** The project link a client was started with, kept on the project the host opened for it. */
    val UNATTENDED_HOST_PROJECT_LINK_KEY: Key<String> = Key.create("UNATTENDED_HOST_PROJECT_LINK_KEY")

    /** An unattended host has no one to confirm that a project is trusted. */
    val shouldTrustAllProjects: Boolean
      get() = true

    fun getInstance(): UnattendedModeManagerImpl =
      ApplicationManager.getApplication().getService(UnattendedModeManagerImpl::class.java)

    /** `true`/`false` in any case, or a number (non-zero is true); anything else, and null, gives null. */
    fun String?.toBooleanWithNumerics(): Boolean? = when {
      this == null -> null
      // The words are matched untrimmed and numbers after trimming. "TRUE" gives true, " 0 " gives
      // false, "2" gives true, and "yes" or " true" give null.
      equals("true", ignoreCase = true) -> true
      equals("false", ignoreCase = true) -> false
      else -> trim().toIntOrNull()?.let { it != 0 }
    }
  }
}
