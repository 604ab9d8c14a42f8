/*
 * Adds causality data to outgoing RPC calls and waits on causality data from their results.
 * interceptCallRequest runs withClock and then withPatchEngine. Each one either returns the
 * request unchanged or a copy with one more JSON entry in its meta map: the client database clock,
 * or the frontend's last queued request number. interceptCallResult reads a clock from the result
 * meta and suspends until that clock is reached, turning a wait timeout into RpcCausalityTimeout.
 * Meta keys and log text come from decodeString, which reads the string table filled when the
 * object is initialized and caches each decoded entry.
 */
package com.intellij.platform.kernel.frontend.split

import com.intellij.openapi.application.ApplicationManager
import com.jetbrains.rd.platform.codeWithMe.patchEngine.PatchEngineSynchronizationData
import com.jetbrains.rdclient.client.getFrontendSessionOrNull
import com.jetbrains.rdclient.requests.FrontendAsyncRequestExecutor
import com.jetbrains.rhizomedb.DbContext
import fleet.kernel.TimedOutWaitingForClockException
import fleet.kernel.Transactor
import fleet.kernel.await
import fleet.kernel.db
import fleet.kernel.rebase.clientClock
import fleet.rpc.client.RpcCausalityTimeout
import fleet.rpc.client.RpcInterceptor
import fleet.rpc.core.RpcMessage
import fleet.util.CompressedVectorClock
import fleet.util.WithoutCausalityContextElement
import fleet.util.logging.KLoggers
import kotlin.coroutines.coroutineContext
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json

/**
 * Adds the client clock to the calls.
 *
 * Adds the frontend's Patch Engine synchronization data (last queued request) to the calls.
 * Waits for the server clock attached to call results.
 */
object ClientCausalityRequestInterceptor : RpcInterceptor {
  // Encoded string table, unpacked from two packed literals on initialization
  private val encodedStrings: Array<String?> = arrayOfNulls<String>(10).also { table ->
    var count = 0
    // Splits packed into segments. The first segment is firstLength characters long, and each
    // later length is the code of the character just after the previous segment. Each character is
    // XORed with seed xor a mask chosen by its position.
    fun unpack(packed: String, firstLength: Int, seed: Int) {
      var index = -1
      var length = firstLength
      // index starts at -1 and is incremented before each read, so the first segment starts at 0
      // and each later one skips its length character.
      while (true) {
        index++
        val chars = packed.substring(index, index + length).toCharArray()
        for (i in chars.indices) {
          // The mask cycles through seven values and restarts at each segment, because i counts
          // from zero per segment.
          val mask = when (i % 7) {
            0 -> 41
            1 -> 111
            2 -> 67
            3 -> 114
            4 -> 16
            5 -> 8
            else -> 77
          }
          chars[i] = (chars[i].code xor (seed xor mask)).toChar()
        }
        // count is shared by both unpack calls, so the second call's entries follow the first
        // call's entries in the table.
        table[count++] = String(chars).intern()
        index += length
        if (index >= packed.length) break
        length = packed[index].code
      }
    }
    unpack("", 47, 104)
    unpack("", 0x1d, 83)
  }

  // Cache of already decoded strings, indexed like the encoded table
  private val decodedStrings = arrayOfNulls<String>(10)

  // Initial key offsets, selected by the first character of an encoded string
  private val keyOffsets = intArrayOf(
    202, 232, 86, 1, 181, 36, 62, 220, 161, 70,
    246, 248, 18, 239, 10, 50, 19, 235, 114, 13,
    122, 8, 179, 198, 57, 196, 163, 188, 100, 40,
    64, 129, 130, 137, 145, 108, 140, 6, 152, 175,
    225, 146, 171, 27, 73, 229, 199, 149, 184, 95,
    39, 98, 42, 119, 47, 178, 177, 197, 46, 170,
    115, 54, 230, 187, 96, 102, 125, 131, 254, 110,
    107, 200, 215, 252, 16, 56, 81, 83, 9, 166,
    159, 139, 227, 212, 120, 11, 89, 182, 60, 138,
    113, 17, 121, 43, 33, 5, 234, 34, 41, 136,
    207, 52, 82, 132, 111, 59, 35, 26, 228, 221,
    167, 189, 222, 88, 25, 174, 165, 169, 105, 218,
    24, 48, 0, 143, 210, 180, 53, 240, 12, 216,
    93, 75, 21, 195, 245, 20, 65, 112, 214, 118,
    7, 141, 30, 233, 213, 38, 150, 191, 241, 117,
    205, 151, 135, 32, 4, 243, 106, 44, 238, 168,
    74, 97, 72, 231, 255, 224, 157, 55, 193, 126,
    194, 247, 85, 173, 28, 217, 109, 134, 58, 250,
    148, 201, 101, 164, 204, 249, 63, 242, 244, 251,
    253, 192, 203, 208, 69, 15, 211, 84, 162, 61,
    80, 71, 68, 226, 31, 37, 183, 190, 123, 14,
    147, 2, 128, 76, 94, 153, 176, 172, 22, 237,
    154, 67, 49, 29, 23, 45, 223, 133, 155, 90,
    103, 104, 206, 91, 124, 156, 66, 99, 209, 236,
    78, 92, 3, 51, 160, 144, 219, 186, 87, 79,
    77, 185, 142, 116, 158, 127,
  )

  private val log = KLoggers.logger(ClientCausalityRequestInterceptor::class)

  /**
   * Nullable serializers let decodeFromJsonElement yield null, which interceptCallResult treats as
   * no clock.
   */
  private val clockSerializer = CompressedVectorClock.serializer().nullable
  private val patchEngineSerializer = PatchEngineSynchronizationData.serializer().nullable

  override suspend fun interceptCallRequest(request: RpcMessage.CallRequest): RpcMessage.CallRequest =
    request.withClock().withPatchEngine()

  private suspend fun RpcMessage.CallRequest.withClock(): RpcMessage.CallRequest {
    // A WithoutCausalityContextElement in the coroutine context skips the clock for this call.
    if (coroutineContext[WithoutCausalityContextElement] != null) {
      return this
    }

    // db() needs a bound DbContext, so calls without one are sent unchanged.
    if (!DbContext.isBound()) return this

    val clientClock = db().clientClock
    if (clientClock != null) {
      val encodedClock = Json.encodeToJsonElement(clockSerializer, clientClock.compressed())
      val key = decodeString(-1022477070 - 24408, 1022477070 + 43485, 43972183945L.toInt())
      // Adding to the meta map builds a new map, so the caller's request is not modified. An
      // existing entry under the same key is replaced.
      return copy(meta = meta + (key to encodedClock))
    }
    else {
      return this
    }
  }

  private fun RpcMessage.CallRequest.withPatchEngine(): RpcMessage.CallRequest {
    val application = ApplicationManager.getApplication()
    val frontendSession = getFrontendSessionOrNull(application)
    if (frontendSession == null) return this
    // A missing or disposed frontend session adds no patch-engine data.
    if (frontendSession.isDisposed) return this
    val lastRequestNumber = FrontendAsyncRequestExecutor.getInstance(frontendSession).lastQueuedRequest
    // A value of -1 is treated as no queued request, and nothing is added.
    if (lastRequestNumber == -1L) return this
    val patchEngineData = PatchEngineSynchronizationData(lastRequestNumber)
    val encodedClock = Json.encodeToJsonElement(patchEngineSerializer, patchEngineData)
    val key = decodeString(-1450944900 - 248, -1450944900 - 3600, 82872844930962L.toInt())
    return copy(meta = meta + (key to encodedClock))
  }

  override suspend fun interceptCallResult(displayName: String, result: RpcMessage.CallResult) {
    val seed = 87936459017104L.toInt()
    try {
      // A missing meta entry or a null clock returns at once without waiting.
      val meta = result.meta[decodeString(-1298641560 + 17439, -1298641560 + 32607, seed)] ?: return
      val clock = Json.decodeFromJsonElement(clockSerializer, meta) ?: return
      log.trace {
        decodeString(-1298641560 + 17436, -1298641560 + 21146, seed) + coroutineContext[Transactor] +
        decodeString(-1298641560 + 17437, 1298641560 - 28702, seed) + clock
      }
      // Suspends until the local database has caught up with the returned clock, and throws
      // TimedOutWaitingForClockException if that wait times out.
      clock.await()
    }
    catch (e: TimedOutWaitingForClockException) {
      log.warn(e) { displayName + decodeString(-1298641560 + 17442, 1298641560 - 36122, seed) }
      throw RpcCausalityTimeout(decodeString(-1298641560 + 17443, -1298641560 + 35713, seed), e)
    }
  }

  // Decodes an entry of the encoded string table and caches the result
  private fun decodeString(index: Int, key: Int, seed: Int): String {
    // The slot keeps the low 16 bits of index xor seed xor the constant. It must fall in 0..9 to
    // index both tables.
    val slot = (index xor seed xor 0xffff9a12.toInt()) and 0xffff
    decodedStrings[slot]?.let { return it }
    val chars = encodedStrings[slot]!!.toCharArray()
    // The low byte of the first encoded character picks one of the 256 offsets.
    val offset = keyOffsets[chars[0].code and 0xff]
    val mixed = key xor seed
    // The low byte of key xor seed, minus the offset, wraps into 0..255. For example, a byte of 10
    // with an offset of 20 gives -10, which becomes 246.
    var evenKey = (mixed and 0xff) - offset
    if (evenKey < 0) {
      evenKey += 256
    }
    var oddKey = ((mixed and 0xffff) ushr 8) - offset
    if (oddKey < 0) {
      oddKey += 256
    }
    // Even and odd positions each use their own rolling key. After each character, its key is
    // rotated right by 3 within 8 bits and XORed with the decoded character. For example, a key of
    // 1 becomes 32 before the XOR.
    for (i in chars.indices) {
      if (i % 2 == 0) {
        chars[i] = (chars[i].code xor evenKey).toChar()
        evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
      }
      else {
        chars[i] = (chars[i].code xor oddKey).toChar()
        oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
      }
    }
    // Interned and cached, so every later call for this slot returns the same instance without
    // decoding again.
    val decoded = String(chars).intern()
    decodedStrings[slot] = decoded
    return decoded
  }
}
