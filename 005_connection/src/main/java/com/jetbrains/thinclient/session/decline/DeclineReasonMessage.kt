/*
 * Turns a decline reason into the sentence shown to the guest. The when covers every enum value,
 * so adding a reason without text here fails to compile.
 */
package com.jetbrains.thinclient.session.decline

import com.intellij.platform.split.connection.ConnectionDeclineReason

/** The text a guest is shown when the host declined their connection for [reason]. */
class DeclineReasonMessage(private val reason: ConnectionDeclineReason) {
  fun text(): String = when (reason) {
    ConnectionDeclineReason.UserDeclined -> "The host declined your request to join."
    ConnectionDeclineReason.GuestLimitReached -> "The session has reached its limit of guests."
    ConnectionDeclineReason.OtherControllerLaunched -> "Another client has taken control of the host."
    ConnectionDeclineReason.HostExit -> "The host has closed the session."
  }
}
