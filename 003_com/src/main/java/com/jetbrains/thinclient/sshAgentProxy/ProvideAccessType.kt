/*
 * Names how long an allowed agent request stays allowed.
 */
package com.jetbrains.thinclient.sshAgentProxy

/** For how long the user's answer to an SSH agent request holds. */
enum class ProvideAccessType {
  AllowForThisRequest,
  AllowForSession,
}
