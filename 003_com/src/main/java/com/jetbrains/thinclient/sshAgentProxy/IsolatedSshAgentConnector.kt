/*
 * Runs a private ssh-agent for the host's requests and feeds it keys. query relays one request
 * over the agent's Unix socket, and clearKeys and addSshKey run ssh-add against the same socket.
 * Each of them first calls ensureAgentStarted, which starts the agent again if it has died. The
 * socket path is fixed per connector, so a restarted agent reuses it.
 */
package com.jetbrains.thinclient.sshAgentProxy

import com.jcraft.jsch.agentproxy.AgentProxyException
import com.jcraft.jsch.agentproxy.Buffer
import com.jcraft.jsch.agentproxy.Connector
import java.io.File
import java.io.IOException
import java.net.UnixDomainSocketAddress
import java.nio.ByteBuffer
import java.nio.channels.SocketChannel
import java.nio.file.Files
import java.nio.file.Path
import java.util.concurrent.TimeUnit

/**
 * A connector to an SSH agent of its own that holds only the keys added to it. The agent (`ssh-agent`, from the
 * binaries directory when it is there, else from the PATH) starts on first use and ends with the program.
 */
internal class IsolatedSshAgentConnector private constructor(
  private val askpassSupport: AskPassSupport,
  private val binariesDirectoryProvider: () -> File,
) : Connector {
  /**
   * Replaced whenever ensureAgentStarted finds the agent dead.
   */
  private var agentProcess: Process? = null
  /**
   * One temporary directory per connector, created on first use.
   */
  private val socketPath: Path by lazy { Files.createTempDirectory("ssh-agent").resolve("agent.sock") }

  /** The environment `ssh-add` runs in to ask for a key's passphrase. */
  fun interface AskPassSupport {
    fun environment(): Map<String, String>
  }

  override fun getName(): String = "isolated ssh-agent"

  override fun isAvailable(): Boolean = true

  override fun query(buffer: Buffer) {
    try {
      // Each request opens its own connection, which closes once the reply is read.
      SocketChannel.open(UnixDomainSocketAddress.of(ensureAgentStarted())).use { channel ->
        channel.write(ByteBuffer.wrap(buffer.buffer, 0, buffer.length))
        // The reply starts with a 4-byte big-endian length, ByteBuffer's default order: 00 00 00
        // 2A means 42 bytes follow.
        val lengthBytes = ByteBuffer.allocate(4)
        readFully(channel, lengthBytes)
        val length = lengthBytes.flip().int
        // The body overwrites the buffer from its start; the length prefix is not kept.
        buffer.rewind()
        buffer.checkFreeSize(length)
        readFully(channel, ByteBuffer.wrap(buffer.buffer, 0, length))
      }
    }
    catch (e: IOException) {
      // Socket failures reach the caller as the connector's own exception type.
      throw AgentProxyException(e.toString())
    }
  }

  /**
   * -D deletes every key from this agent only.
   */
  fun clearKeys() = runSshAdd("-D")

  fun addSshKey(key: File) = runSshAdd(key.path)

  private fun runSshAdd(vararg arguments: String) {
    val builder = ProcessBuilder(listOf(executable("ssh-add")) + arguments).redirectErrorStream(true)
    // Points ssh-add at this agent instead of the user's.
    builder.environment()["SSH_AUTH_SOCK"] = ensureAgentStarted().toString()
    // Applied after SSH_AUTH_SOCK, so this environment can override it.
    builder.environment().putAll(askpassSupport.environment())
    val process = builder.start()
    // With stdin closed, ssh-add has no input to wait on.
    process.outputStream.close()
    // The output is read fully before waitFor, so a full pipe cannot stall the process; stderr is
    // merged in, so a failure's message lands in the exception.
    val output = process.inputStream.readAllBytes().decodeToString()
    if (process.waitFor() != 0) throw AgentProxyException(output.trim())
  }

  /**
   * Synchronized, so concurrent first calls start one agent, not several on the same socket.
   */
  @Synchronized
  private fun ensureAgentStarted(): Path {
    if (agentProcess?.isAlive == true) return socketPath
    // Removes a socket left behind by a dead agent, so the new agent can bind the path.
    Files.deleteIfExists(socketPath)
    // -D keeps ssh-agent in the foreground, so this process is the agent and destroying it ends
    // the agent; -a names the socket.
    val process = ProcessBuilder(executable("ssh-agent"), "-D", "-a", socketPath.toString()).redirectErrorStream(true).start()
    agentProcess = process
    Runtime.getRuntime().addShutdownHook(Thread { process.destroy() })
    val deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(AGENT_START_TIMEOUT_SECONDS)
    // Polls every 20 ms until the socket appears, and gives up after five seconds or when the
    // agent exits first.
    while (!Files.exists(socketPath)) {
      if (!process.isAlive || System.nanoTime() > deadline) {
        process.destroy()
        throw AgentProxyException("ssh-agent did not start")
      }
      Thread.sleep(20)
    }
    return socketPath
  }

  private fun executable(name: String): String {
    val suffix = if (System.getProperty("os.name").startsWith("Windows")) ".exe" else ""
    // On Windows, ssh-add is looked for as ssh-add.exe in the binaries directory; when it is
    // absent or not executable, the bare name is left to the PATH.
    return File(binariesDirectoryProvider(), name + suffix).takeIf { it.canExecute() }?.path ?: name
  }

  private fun readFully(channel: SocketChannel, target: ByteBuffer) {
    while (target.hasRemaining()) {
      // A read may return fewer bytes than asked, hence the loop; -1 means the agent hung up
      // mid-reply.
      if (channel.read(target) < 0) throw IOException("The agent closed the connection")
    }
  }

  companion object {
    private const val AGENT_START_TIMEOUT_SECONDS = 5L

    /**
     * The only way to build a connector, since the constructor is private.
     */
    fun createConnector(askpassSupport: AskPassSupport, binariesDirectoryProvider: () -> File): IsolatedSshAgentConnector =
      IsolatedSshAgentConnector(askpassSupport, binariesDirectoryProvider)

    /** No passphrase helper here: `ssh-add` asks on its own terminal, so a key with a passphrase is refused. */
    fun createIdeaAskPassSupport(): AskPassSupport = AskPassSupport { emptyMap() }
  }
}
