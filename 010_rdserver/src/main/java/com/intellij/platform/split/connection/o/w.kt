/*
 * Nothing here maps these outcomes to ConnectionDeclineReason, whose names overlap only in part.
 */
package com.intellij.platform.split.connection.o

/** How the host answered a wire's request to join: the outcome the client is told. */
enum class w {
  ACCEPTED,
  DECLINED,
  USER_DECLINED,
  GUEST_LIMIT_REACHED,
  PASSWORD_REQUIRED,
}
