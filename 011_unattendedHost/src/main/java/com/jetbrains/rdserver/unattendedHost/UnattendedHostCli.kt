/*
 * Command-line helpers for the unattended host. They build its option set, print usage with an
 * error, and print its links inside a frame of stars. They also read the SSH host address and the
 * user name, and either one fails with IllegalStateException when missing.
 */
package com.jetbrains.rdserver.unattendedHost

import com.intellij.ide.CliResult
import org.apache.commons.cli.HelpFormatter
import org.apache.commons.cli.Option
import org.apache.commons.cli.Options
import java.io.PrintWriter

/** An option's value, and the hint to show when the value was worked out rather than given. */
internal data class OptionWithError(val value: String, val error: String? = null)

/** The options of the starter without a lobby: the common remote development ones, the port and the address to listen on. */
internal fun buildNoLobbyStarterCliOptions(): Options {
  val options = UnattendedStarterUtil.buildCommonRemoteModeCliOptions()
  /**
   * p/--port and l/--listen each take one argument and are added on top of the common remote-mode
   * options.
   */
  options.addOption(Option.builder("p").longOpt("port").hasArg().argName("port").desc("Port to listen on for clients").build())
  options.addOption(Option.builder("l").longOpt("listen").hasArg().argName("address").desc("Address to listen on for clients").build())
  return options
}

/** Prints [message] and the usage of [options] to stderr, and answers with a failed result. */
internal fun printHelpAndExitWithError(message: String, options: Options): CliResult {
  val writer = PrintWriter(System.err)
  // Usage goes to stderr with the message as its header and no footer.
  HelpFormatter().printHelp(writer, HelpFormatter.DEFAULT_WIDTH, "[options] [command] [project path]", message, options,
                            HelpFormatter.DEFAULT_LEFT_PAD, HelpFormatter.DEFAULT_DESC_PAD, null)
  // The PrintWriter buffers its output, so it must be flushed before returning or the help may not
  // appear.
  writer.flush()
  return CliResult(1, message)
}

/** Prints the links that reach this host in a frame, with the hints on how they were worked out below them. */
internal fun prettyPrintLinks(directLink: String, httpUrl: String?, gatewayUrl: String?, hints: List<String>) {
  val lines = buildList {
    add("Direct link: $directLink")
    httpUrl?.let { add("Web link: $it") }
    gatewayUrl?.let { add("Client link: $it") }
    addAll(hints)
  }
  val frame = "*".repeat(lines.maxOf { it.length })
  println(frame)
  lines.forEach(::println)
  println(frame)
}

/** The address this host was reached at over SSH, the third field of `SSH_CONNECTION`. */
internal fun getSshHostAddress(): String {
  val connection = System.getenv("SSH_CONNECTION") ?: throw IllegalStateException("SSH_CONNECTION is not set")
  return connection.split(' ').getOrNull(2) ?: throw IllegalStateException("SSH_CONNECTION has no host address: $connection")
}

internal fun getUserName(): String = System.getProperty("user.name") ?: throw IllegalStateException("user.name is not set")
