/*
 * Starts a remote client's project session in three awaited stages inside one telemetry span.
 * First it registers session listeners on the EDT under the app session's client id. Then it
 * starts protocol message delivery and runs solution message delivery on the EDT. Last it preloads
 * project services in the caller's scope and runs project session initialization. Span events mark
 * each stage boundary. The companion builds the span name and event labels from packed tables on
 * first use and caches each one.
 */
package com.jetbrains.rdserver.connection

import com.intellij.codeWithMe.asContextElement
import com.intellij.openapi.application.EDT
import com.intellij.openapi.application.ModalityState
import com.intellij.openapi.application.asContextElement
import com.intellij.platform.diagnostic.telemetry.TelemetryManager
import com.intellij.remoteDev.tracing.RDCT
import com.jetbrains.rd.ide.model.Solution
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rdserver.core.RemoteAppSessionImpl
import com.jetbrains.rdserver.core.RemoteClientSessionListener
import com.jetbrains.rdserver.core.RemoteProjectSessionImpl
import com.jetbrains.rdserver.protocol.PerClientProtocolExtListenerManager
import io.opentelemetry.api.trace.StatusCode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

/**
 * Holds the collaborators for one session start; the same lifetime is given to both listener
 * registration and the initializer.
 */
internal class ClientSessionStarter(
  private val appSession: RemoteAppSessionImpl,
  private val listenerManager: PerClientProtocolExtListenerManager,
  private val projectSession: RemoteProjectSessionImpl,
  private val solution: Solution,
  private val clientListener: RemoteClientSessionListener,
  private val lifetime: LifetimeDefinition,
) {
  /**
   * Each withContext suspends until its block finishes, so a stage never overlaps the next one.
   */
  suspend fun start(scope: CoroutineScope) {
    val span = TelemetryManager.getTracer(RDCT)
      .spanBuilder(decodeString(1707234044, -1707238076, STRING_KEY.toInt()))
      .startSpan()
    try {
      // The span is current only inside this use block; closing the scope restores the previous
      // context.
      span.makeCurrent().use {
        // ModalityState.any() lets the block run on the EDT even while a modal dialog is open.
        withContext(Dispatchers.EDT + appSession.clientId.asContextElement() + ModalityState.any().asContextElement()) {
          ListenerRegistration(clientListener, lifetime, projectSession).run()
        }
        span.addEvent(decodeString(1707234040, -1707218219, STRING_KEY.toInt()))
        // Called only after listener registration has completed on the EDT.
        listenerManager.startDeliveringMessages(projectSession, solution)
        // Unlike the other two EDT stages, this one does not add the client id context element.
        withContext(Dispatchers.EDT + ModalityState.any().asContextElement()) {
          SolutionMessageDelivery(solution).run()
        }
        span.addEvent(decodeString(1707234042, 1707234999, STRING_KEY.toInt()))
        // Services are preloaded in the scope passed by the caller, not in a scope owned by this
        // class.
        projectSession.preloadServices(scope)
        withContext(Dispatchers.EDT + appSession.clientId.asContextElement() + ModalityState.any().asContextElement()) {
          ProjectSessionInitializer(clientListener, lifetime, projectSession, solution).run()
        }
      }
    }
    catch (e: CancellationException) {
      // Cancellation is rethrown without marking the span as an error, so a cancelled start is not
      // recorded as a failure.
      throw e
    }
    catch (e: Throwable) {
      span.setStatus(StatusCode.ERROR)
      throw e
    }
    finally {
      // The span is ended on every path: success, cancellation and error.
      span.end()
    }
  }

  private companion object {
    /**
     * Only the low 32 bits reach decodeString, through toInt().
     */
    private const val STRING_KEY = 113608767668308L

    // per-position masks used when unpacking the packed string blobs
    private val CHAR_MASKS = intArrayOf(47, 26, 35, 11, 69, 1, 117)

    // start offsets for decoding, chosen by the first char of an encoded string
    private val OFFSETS = intArrayOf(
      181, 228, 170, 160, 249, 16, 126, 86, 210, 78,
      148, 105, 29, 112, 44, 150, 135, 123, 200, 11,
      199, 95, 156, 164, 251, 174, 64, 83, 141, 38,
      98, 145, 140, 245, 46, 50, 115, 216, 169, 222,
      254, 99, 111, 136, 188, 20, 76, 230, 77, 61,
      187, 143, 12, 59, 202, 48, 193, 88, 194, 212,
      26, 133, 17, 197, 186, 252, 206, 60, 233, 4,
      87, 253, 163, 97, 125, 234, 227, 119, 218, 118,
      117, 179, 248, 214, 113, 45, 18, 240, 108, 69,
      55, 175, 198, 100, 22, 25, 205, 176, 172, 0,
      40, 104, 32, 34, 165, 217, 180, 96, 89, 114,
      93, 53, 110, 147, 203, 192, 243, 1, 84, 109,
      132, 75, 146, 196, 157, 220, 21, 247, 30, 82,
      231, 66, 116, 7, 33, 67, 235, 19, 91, 73,
      241, 58, 2, 144, 31, 94, 15, 24, 211, 85,
      242, 92, 107, 13, 130, 139, 159, 10, 35, 28,
      103, 72, 47, 23, 177, 142, 70, 173, 226, 255,
      182, 151, 250, 62, 43, 51, 152, 36, 65, 3,
      138, 120, 128, 246, 137, 229, 6, 127, 183, 213,
      238, 244, 223, 215, 54, 195, 162, 236, 57, 168,
      71, 27, 207, 131, 8, 101, 185, 155, 90, 129,
      102, 79, 39, 221, 56, 166, 154, 80, 41, 219,
      191, 63, 224, 124, 232, 190, 239, 178, 201, 9,
      225, 204, 122, 209, 149, 121, 153, 184, 189, 5,
      74, 49, 208, 68, 106, 37, 171, 81, 52, 167,
      134, 158, 42, 161, 237, 14,
    )

    private val encryptedStrings: Array<String?>
    /**
     * Cache with the same slot indexing as encryptedStrings; a slot is filled the first time its
     * id is requested.
     */
    private val decodedStrings = arrayOfNulls<String>(8)

    init {
      val strings = arrayOfNulls<String>(8)
      val count = unpackStrings(strings, 0, "", '\u001f'.code, 36)
      // Starts at the slot count returned by the first call, so the second blob fills the slots
      // that follow the first one.
      unpackStrings(strings, count, "", '%'.code, 61)
      encryptedStrings = strings
    }

    // splits a length-prefixed blob into its encoded strings; returns the next free slot
    private fun unpackStrings(target: Array<String?>, start: Int, data: String, firstLength: Int, key: Int): Int {
      var count = start
      var length = firstLength
      // Starts at -1 so the first increment lands on 0; the first record's length comes from the
      // caller rather than from a prefix character.
      var position = -1
      while (true) {
        position++
        val chars = data.substring(position, position + length).toCharArray()
        for (j in chars.indices) {
          // Each character is XORed with the key combined with a mask chosen by position modulo 7.
          chars[j] = (chars[j].code xor (key xor CHAR_MASKS[j % 7])).toChar()
        }
        target[count++] = String(chars).intern()
        position += length
        if (position >= data.length) return count
        // Every record after the first is prefixed by one character whose code is its length.
        length = data[position].code
      }
    }

    // decodes the string selected by id and caches the result
    private fun decodeString(id: Int, salt: Int, key: Int): String {
      // The result must fall in 0..7, the size of both arrays.
      val index = (id xor key xor 0xffffd2a8.toInt()) and 0xffff
      if (decodedStrings[index] == null) {
        val chars = encryptedStrings[index]!!.toCharArray()
        // The low byte of the first stored character selects the start offset.
        val offset = OFFSETS[chars[0].code and 0xff]
        val mixed = salt xor key
        var even = (mixed and 0xff) - offset
        if (even < 0) {
          even += 256
        }
        var odd = ((mixed and 0xffff) ushr 8) - offset
        if (odd < 0) {
          odd += 256
        }
        for (j in chars.indices) {
          if (j % 2 == 0) {
            chars[j] = (chars[j].code xor even).toChar()
            // Rotates the 8-bit state right by 3, then mixes in the decoded character; for
            // example, a state of 1 becomes 32 before the XOR.
            even = (((even ushr 3) or (even shl 5)) xor chars[j].code) and 0xff
          }
          else {
            chars[j] = (chars[j].code xor odd).toChar()
            odd = (((odd ushr 3) or (odd shl 5)) xor chars[j].code) and 0xff
          }
        }
        // Interned and cached, so later calls with the same id return the same instance.
        decodedStrings[index] = String(chars).intern()
      }
      return decodedStrings[index]!!
    }
  }
}
