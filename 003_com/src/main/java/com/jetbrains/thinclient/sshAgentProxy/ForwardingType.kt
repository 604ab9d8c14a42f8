/*
 * Names the two sources of keys that can serve the host.
 */
package com.jetbrains.thinclient.sshAgentProxy

/** Which agent answers the host: the user's own, or one holding only the key the user names. */
enum class ForwardingType {
  LocalAgent,
  SpecifiedKey,
}
