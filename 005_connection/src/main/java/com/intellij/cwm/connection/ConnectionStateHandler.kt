/*
 * Turns connection state changes for the current client session into user-facing dialogs and close
 * callbacks. Declined states are rewritten as Terminated ones and passed to the inherited
 * handleConnectionState. Terminated states go through handleTermination, which moves to the EDT
 * and lets showConnectionDialog pick a dialog from the exit code's ConnectionCode. The companion
 * object holds string tables that are shared by every instance. Its init block fills the encoded
 * slots, and decodeString fills the decoded slots lazily, so init has to finish before any string
 * is decoded.
 */
package com.intellij.cwm.connection

import com.intellij.cwm.frontend.notifications.GuestNotifications
import com.intellij.cwm.plugin.common.CodeWithMeCommonBundle
import com.intellij.openapi.application.EDT
import com.intellij.openapi.application.ModalityState
import com.intellij.openapi.application.asContextElement
import com.intellij.openapi.client.ClientSessionsUtil
import com.intellij.openapi.ui.Messages
import com.intellij.platform.split.connection.ConnectionDeclineReason
import com.intellij.util.getApplication
import com.intellij.util.concurrency.ThreadingAssertions
import com.jetbrains.rd.platform.codeWithMe.comms.state.ConnectionStateKind
import com.jetbrains.thinclient.PlatformFrontendSplitBundle
import com.jetbrains.thinclient.session.ConnectionCode
import com.jetbrains.thinclient.session.decline.DeclineReasonMessage
import com.jetbrains.thinclient.session.handlers.ConnectionStateHandlerBase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ConnectionStateHandler(coroutineScope: CoroutineScope) : ConnectionStateHandlerBase(coroutineScope) {
  /**
   * Built once, at construction, from a decoded prefix plus the current session's client id, so
   * handlerId returns the same value for the life of the instance.
   */
  private val clientId = decodeString(1949598792, 1949618214, 121047408643427L.toInt()) +
    ClientSessionsUtil.getCurrentSession(getApplication()).clientId.value

  override fun handlerId(): String = clientId

  /**
   * Only Declined and Terminated states lead to any action, and every other kind is ignored.
   */
  override suspend fun onConnectionStateChanged(connectionState: ConnectionStateKind) {
    when (connectionState) {
      is ConnectionStateKind.Declined -> handleConnectionState(connectionState.mapDeclinedToTerminated())
      is ConnectionStateKind.Terminated -> handleTermination(connectionState.exitCode, connectionState.message)
      else -> {}
    }
  }

  /**
   * showConnectionDialog asserts it is on the EDT, so this context switch is required.
   * ModalityState.any() lets the dialog appear even while a modal dialog is open. The close
   * callback reports the original exitCode to onSessionTerminated.
   */
  suspend fun handleTermination(exitCode: Int, message: String?) {
    withContext(Dispatchers.EDT + ModalityState.any().asContextElement()) {
      showConnectionDialog(connectionCodeOf(exitCode), message) { onSessionTerminated(exitCode) }
    }
  }

  /**
   * Depending on the code, this either hands onClose to a dialog, runs onClose directly, or does
   * nothing at all. A code that reaches the final else branch throws IllegalStateException through
   * error.
   */
  private fun showConnectionDialog(connectionCode: ConnectionCode, message: String?, onClose: (() -> Unit)? = null) {
    // Shared by the decodeString calls below. toInt() keeps only the low 32 bits of the Long.
    val key = 8392794089727L
    ThreadingAssertions.assertEventDispatchThread()

    when (connectionCode) {
      // These two codes show nothing and never invoke onClose.
      ConnectionCode.OTHER_CONTROLLER_LAUNCHED,
      ConnectionCode.SESSION_ALREADY_STARTED_WITH_CLIENT -> Unit

      // No dialog for these, only the close callback is run
      ConnectionCode.CONNECTION_ERROR,
      ConnectionCode.CONNECTION_TIMEOUT -> onClose?.invoke()

      ConnectionCode.GUEST_LIMIT_REACHED -> GuestNotifications.showGuestLimitReachedDialog(onClose = onClose)
      // onClose runs only after showErrorDialog returns. The other dialog branches pass the
      // callback to GuestNotifications instead.
      ConnectionCode.HOST_EXIT -> {
        Messages.showErrorDialog(
          PlatformFrontendSplitBundle.message(decodeString(-428006954, -427987066, key.toInt())),
          PlatformFrontendSplitBundle.message(decodeString(-428006959, 427993333, key.toInt())))
        onClose?.invoke()
      }

      ConnectionCode.NO_RETRIES_LEFT -> GuestNotifications.showNoRetriesLeftDialog(onClose = onClose)
      ConnectionCode.SESSION_NOT_FOUND -> {
        // A null message throws IllegalArgumentException here, so no dialog appears and onClose is
        // never called.
        require(message != null) { decodeString(-428006960, -427994866, key.toInt()) }
        GuestNotifications.showSessionNotFoundDialog(message, onClose)
      }
      ConnectionCode.CONNECTION_DECLINED -> GuestNotifications.showCwmConnectionDeclinedDialog(message, onClose = onClose)
      ConnectionCode.FREE_SESSION_ENDED -> GuestNotifications.showFreeSessionEndedDialog(onClose = onClose)
      ConnectionCode.KICKED_BY_HOST -> GuestNotifications.showKickedByHostDialog(onClose = onClose)
      ConnectionCode.SESSION_ENDED_BY_HOST -> GuestNotifications.showSessionEndedByHostDialog(message, onClose = onClose)
      ConnectionCode.JOIN_LINK_USED -> GuestNotifications.showCwmHostExitingDialog(message, onClose = onClose)
      ConnectionCode.TERMINATED_BASED_ON_THE_CLIENT_STATE,
      ConnectionCode.UNEXPECTED_SESSION_FINISH -> {
        // When no message comes with the state, a bundle message is used in its place.
        val errorMessage =
          message ?: CodeWithMeCommonBundle.message(decodeString(-428006957, 428008793, key.toInt()))
        GuestNotifications.showCwmErrorDialog(errorMessage, onClose = onClose)
      }

      else -> error(handlerId() + decodeString(-428006958, -427998203, key.toInt()) + connectionCode)
    }
  }

  /**
   * Each of the four listed decline reasons becomes a Terminated carrying the exit code of the
   * matching ConnectionCode and the text from DeclineReasonMessage. For example, UserDeclined
   * yields CONNECTION_DECLINED's exit code. Any other reason throws IllegalStateException through
   * error.
   */
  private fun ConnectionStateKind.Declined.mapDeclinedToTerminated() = when (reason) {
    ConnectionDeclineReason.UserDeclined -> ConnectionStateKind.Terminated(
      ConnectionCode.CONNECTION_DECLINED.toExitCode(),
      DeclineReasonMessage(ConnectionDeclineReason.UserDeclined).text()
    )

    ConnectionDeclineReason.GuestLimitReached -> ConnectionStateKind.Terminated(
      ConnectionCode.GUEST_LIMIT_REACHED.toExitCode(),
      DeclineReasonMessage(ConnectionDeclineReason.GuestLimitReached).text()
    )

    ConnectionDeclineReason.OtherControllerLaunched -> ConnectionStateKind.Terminated(
      ConnectionCode.OTHER_CONTROLLER_LAUNCHED.toExitCode(),
      DeclineReasonMessage(
        ConnectionDeclineReason.OtherControllerLaunched
      ).text()
    )

    ConnectionDeclineReason.HostExit -> ConnectionStateKind.Terminated(
      ConnectionCode.HOST_EXIT.toExitCode(),
      DeclineReasonMessage(
        ConnectionDeclineReason.HostExit
      ).text()
    )

    else -> error(decodeString(-707211856, 707227850, 82549978645650L.toInt()) + reason)
  }

  companion object {
    /**
     * Cycled by character position (j % 7) in unpack and mixed into the key for each character.
     */
    private val MIX = intArrayOf(118, 51, 55, 78, 11, 99, 111)

    /**
     * Has 256 entries, indexed by the low byte of an encoded string's first character. The value
     * it gives is subtracted from both seed bytes in decodeString.
     */
    private val SHIFT_TABLE = intArrayOf(
      188, 233, 122, 42, 43, 236, 98, 207, 125, 153,
      234, 195, 252, 81, 99, 160, 200, 142, 14, 108,
      206, 119, 138, 92, 247, 183, 83, 163, 126, 51,
      26, 85, 185, 11, 187, 117, 242, 82, 228, 194,
      0, 104, 111, 116, 186, 137, 216, 190, 214, 106,
      240, 40, 174, 7, 52, 21, 177, 24, 3, 253,
      34, 171, 198, 225, 156, 170, 155, 115, 146, 222,
      232, 166, 220, 10, 197, 157, 2, 143, 212, 9,
      215, 38, 5, 55, 41, 238, 97, 196, 229, 63,
      199, 221, 167, 107, 140, 35, 161, 112, 1, 201,
      217, 62, 182, 129, 18, 154, 90, 74, 178, 248,
      135, 66, 54, 47, 168, 211, 231, 203, 246, 250,
      30, 60, 202, 48, 192, 53, 151, 68, 193, 57,
      136, 45, 134, 121, 239, 191, 71, 181, 205, 86,
      127, 93, 254, 162, 13, 102, 46, 131, 79, 96,
      208, 173, 230, 210, 235, 94, 114, 184, 17, 89,
      189, 75, 218, 101, 145, 76, 237, 31, 109, 20,
      120, 105, 84, 22, 95, 23, 118, 128, 132, 152,
      133, 12, 39, 251, 255, 123, 165, 61, 224, 139,
      141, 169, 249, 103, 73, 223, 158, 175, 150, 6,
      219, 176, 37, 241, 27, 209, 243, 172, 87, 144,
      44, 28, 56, 204, 70, 50, 180, 16, 77, 65,
      32, 227, 100, 130, 25, 59, 64, 19, 159, 245,
      78, 148, 36, 147, 33, 49, 149, 58, 91, 72,
      213, 226, 244, 29, 8, 113, 110, 179, 69, 88,
      67, 15, 164, 4, 124, 80
    )

    /**
     * Nine slots. Slot indexes computed by decodeString must fall below 9, or the array access
     * throws.
     */
    private val encoded = arrayOfNulls<String>(9)
    private val decoded = arrayOfNulls<String>(9)

    /**
     * The second pass starts at the slot count returned by the first, so chunks from both passes
     * fill consecutive slots.
     */
    init {
      val count = unpack("", 2, 107, 0)
      unpack("", 30, 41, count)
    }

    // Splits a blob of length-prefixed chunks and stores each chunk xor-decoded with the given key
    private fun unpack(blob: String, firstLength: Int, key: Int, start: Int): Int {
      // Returns the next free slot index, so callers can chain several passes.
      var count = start
      var length = firstLength
      // Starts at -1 because it is incremented before each substring, so the first chunk starts at
      // 0 with firstLength.
      var index = -1
      while (true) {
        index++
        val chars = blob.substring(index, index + length).toCharArray()
        var j = 0
        do {
          chars[j] = (chars[j].code xor (key xor MIX[j % 7])).toChar()
          j++
        } while (j < chars.size)
        encoded[count++] = String(chars).intern()
        // After this step, index points at the length prefix of the next chunk. For example, with
        // firstLength 2, chars 0..1 are read, index becomes 2, length is taken from blob[2], and
        // the next chunk starts at 3.
        index += length
        if (index >= blob.length) return count
        length = blob[index].code
      }
    }

    private fun decodeString(slotSeed: Int, seed: Int, key: Int): String {
      // XORs the three ints with a constant and keeps the low 16 bits as the slot index.
      val slot = (slotSeed xor key xor 0xffff892a.toInt()) and 0xffff
      // Each slot is decoded at most once, and later calls return the cached string.
      if (decoded[slot] == null) {
        val chars = encoded[slot]!!.toCharArray()
        val shift = SHIFT_TABLE[chars[0].code and 0xff]
        val mixed = seed xor key
        // Subtracting the shift can go below zero, and adding 256 wraps the result back into
        // 0..255. For example, a byte of 10 with a shift of 30 gives -20, which becomes 236.
        var even = (mixed and 0xff) - shift
        if (even < 0) {
          even += 256
        }
        // Takes the second byte of mixed, so the even and odd positions start from different keys.
        var odd = ((mixed and 0xffff) ushr 8) - shift
        if (odd < 0) {
          odd += 256
        }
        // Characters at even and odd positions use separate rolling keys. After each XOR, the key
        // is rotated right by 3 within 8 bits and mixed with the decoded character, so every
        // character depends on the earlier ones of the same parity.
        for (j in chars.indices) {
          if (j % 2 == 0) {
            chars[j] = (chars[j].code xor even).toChar()
            even = ((even ushr 3 or (even shl 5)) xor chars[j].code) and 0xff
          }
          else {
            chars[j] = (chars[j].code xor odd).toChar()
            odd = ((odd ushr 3 or (odd shl 5)) xor chars[j].code) and 0xff
          }
        }
        decoded[slot] = String(chars).intern()
      }
      return decoded[slot]!!
    }
  }
}
