/*
 * Describes how the host's agent requests are served: a forwarding type and a key path.
 * resolvedKeyPath turns the key path into the one to use, falling back to a key found in the
 * user's .ssh folder.
 */
package com.jetbrains.thinclient.sshAgentProxy

import com.intellij.util.text.nullize
import java.nio.file.Files
import java.nio.file.Path

/** How the agent the host talks to is reached. */
class ConnectionParams {
  var forwardingType: ForwardingType = ForwardingType.LocalAgent

  /** The key the user named; empty for the autodetected one. */
  var keyPath: String = ""

  /** The first of the usual private keys in the user's `.ssh` folder that exists. */
  val autodetectedKeyPath: String? by lazy {
    val sshDirectory = Path.of(System.getProperty("user.home"), ".ssh")
    // Names are tried in list order, so an ed25519 key wins over an RSA one. The lookup runs once
    // per instance, so keys created later are not seen.
    DEFAULT_KEY_NAMES.map { sshDirectory.resolve(it) }.firstOrNull { Files.isRegularFile(it) }?.toString()
  }

  /**
   * A blank keyPath falls back to the detected key. With "  " and ~/.ssh/id_rsa present, this
   * gives that id_rsa path; when no key is found, the blank value itself comes back.
   */
  val resolvedKeyPath: String
    get() = keyPath.nullize(true) ?: autodetectedKeyPath ?: keyPath

  override fun toString(): String = "ConnectionParams(forwardingType=$forwardingType, keyPath=$keyPath)"

  private companion object {
    val DEFAULT_KEY_NAMES = listOf("id_ed25519", "id_ecdsa", "id_rsa", "id_dsa")
  }
}
