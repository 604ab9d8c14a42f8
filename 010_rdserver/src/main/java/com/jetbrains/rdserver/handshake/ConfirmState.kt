/*
 * Lists the answers the host can give to a user who asks to join.
 */
package com.jetbrains.rdserver.handshake

/** The host's answer to a user who asks to join. */
enum class ConfirmState {
  ACCEPTED,
  ADMIN_DECLINED,
  GUEST_LIMIT_REACHED,
  CHECK_PASSWORD,
}
