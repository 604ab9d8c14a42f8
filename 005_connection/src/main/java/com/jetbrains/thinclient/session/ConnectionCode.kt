/*
 * Maps each way a client session can end to a fixed process exit code and back. The codes start at
 * 2, and reading an exit code that no entry has yields UNEXPECTED_SESSION_FINISH.
 */
package com.jetbrains.thinclient.session

/** How a client's session with the host ended; the client process exits with [toExitCode]. */
enum class ConnectionCode(private val exitCode: Int) {
  CONNECTION_ERROR(2),
  CONNECTION_TIMEOUT(3),
  CONNECTION_DECLINED(4),
  GUEST_LIMIT_REACHED(5),
  OTHER_CONTROLLER_LAUNCHED(6),
  SESSION_ALREADY_STARTED_WITH_CLIENT(7),
  HOST_EXIT(8),
  NO_RETRIES_LEFT(9),
  SESSION_NOT_FOUND(10),
  FREE_SESSION_ENDED(11),
  KICKED_BY_HOST(12),
  SESSION_ENDED_BY_HOST(13),
  JOIN_LINK_USED(14),
  TERMINATED_BASED_ON_THE_CLIENT_STATE(15),
  /**
   * Also the fallback of fromExitCode: exit code 0, 1 or 99 reads as this entry, and so does 16.
   */
  UNEXPECTED_SESSION_FINISH(16);

  fun toExitCode(): Int = exitCode

  companion object {
    /** The code a client exited with; an exit code no code stands for is an unexpected finish. */
    fun fromExitCode(exitCode: Int): ConnectionCode = entries.firstOrNull { it.exitCode == exitCode } ?: UNEXPECTED_SESSION_FINISH
  }
}
