/*
 * Names the SSH agent message numbers the proxy handles.
 */
package com.jetbrains.rd.platform.codeWithMe.sshAgentProxy

/** Message numbers of the SSH agent protocol that the forwarded agent answers. */
@Suppress("ClassName", "EnumEntryName")
enum class SSH_AGENT_COMMAND(val value: Int) {
  SSH_AGENT_FAILURE(5),
  /**
   * Requests pair with the reply one number above: 11 with 12, 13 with 14.
   */
  SSH_AGENTC_REQUEST_IDENTITIES(11),
  SSH_AGENT_IDENTITIES_ANSWER(12),
  SSH_AGENTC_SIGN_REQUEST(13),
  SSH_AGENT_SIGN_RESPONSE(14),
  SSH_AGENTC_EXTENSION(27)
}
