/*
 * Starts one connection attempt inside a telemetry span, limited by a configured timeout, and on
 * success passes the connection to `owner` to accept. The companion unpacks its encoded messages
 * into a fixed array when the class is initialized, then decodes each one on first use and caches
 * it by index. `start()` records a marker span first, then a main span. The main span gets error
 * status on any failure except cancellation, and it is ended in every case.
 */
package com.jetbrains.rdserver.connection

import com.intellij.platform.diagnostic.telemetry.TelemetryManager
import com.intellij.platform.split.connection.TransportType
import com.intellij.platform.split.connection.o.m.q.g
import com.intellij.platform.split.connection.q.q.v
import com.intellij.remoteDev.tracing.RDCT
import com.jetbrains.rd.platform.protocol.EdtScheduler
import com.jetbrains.rd.util.lifetime.Lifetime
import io.opentelemetry.api.trace.StatusCode
import java.util.concurrent.CancellationException
import kotlinx.coroutines.withTimeoutOrNull

private class ConnectionStartCoroutine(
  private val lifetime: Lifetime,
  private val transportType: TransportType,
  private val address: String,
  private val owner: ConfirmationHost,
  private val isClient: Boolean,
  private val config: g,
) {

  suspend fun start() {
    val tracer = TelemetryManager.getTracer(RDCT)
    val baseName = decodeString(685496100 + 18758, 685496100 + 18651, STRING_KEY)
    // This span is started and ended at once, so it records a zero-length event before the main
    // span opens.
    tracer.spanBuilder(baseName + decodeString(685496100 + 18759, 685496100 + 38318, STRING_KEY)).startSpan().end()

    val span = tracer.spanBuilder(baseName).startSpan()
    try {
      span.makeCurrent().use {
        val nested = lifetime.createNested()
        // `withTimeoutOrNull` cancels `attemptConnection` and returns null once the duration
        // passes, and that takes the warning path below.
        val connection = withTimeoutOrNull(v.I.connectionTimeout().duration()) { attemptConnection(config, nested) }

        if (connection == null) {
          ConnectionLog.getLogger().warn(decodeString(685496100 + 18762, 685496100 + 37808, STRING_KEY)
                                         + transportType
                                         + decodeString(685496100 + 18763, 685496100 + 38617, STRING_KEY)
                                         + address
                                         + decodeString(685496100 + 18760, -685496100 - 17478, STRING_KEY))
          // A timeout throws nothing, so the span keeps its default status and is still ended by
          // `finally`.
          return
        }

        // The connection is accepted under the outer `lifetime`, not the nested one passed to the
        // attempt.
        owner.acceptConnection(lifetime, connection, EdtScheduler, isClient)
      }
    }
    catch (ex: CancellationException) {
      // This is rethrown before the generic handler runs, so a cancelled coroutine is not marked
      // as an error on the span.
      throw ex
    }
    catch (ex: Throwable) {
      span.setStatus(StatusCode.ERROR)
      throw ex
    }
    finally {
      span.end()
    }
  }

  private companion object {
    /**
     * `toInt()` keeps only the low 32 bits of the literal.
     */
    private val STRING_KEY = 87736906391676L.toInt()

    /**
     * A character's mask is picked by its position in the chunk (`i % 7`), XORed with that chunk's
     * `mask` argument.
     */
    private val CHUNK_MASKS = intArrayOf(89, 93, 72, 44, 59, 22, 120)

    private val SUBSTITUTION = intArrayOf(
      20, 195, 187, 128, 251, 171, 68, 83, 29, 91, 127, 45, 214, 71, 79, 138,
      48, 69, 243, 203, 226, 132, 44, 108, 206, 121, 234, 116, 35, 198, 137, 205,
      130, 221, 67, 213, 158, 23, 53, 146, 63, 188, 199, 42, 229, 240, 155, 117,
      34, 225, 181, 208, 216, 78, 236, 12, 143, 185, 80, 9, 239, 54, 194, 31,
      209, 241, 88, 207, 122, 202, 81, 233, 147, 114, 231, 3, 56, 105, 106, 115,
      118, 19, 220, 100, 89, 32, 210, 92, 166, 135, 230, 57, 101, 72, 26, 90,
      255, 76, 201, 191, 50, 161, 244, 139, 22, 176, 46, 172, 123, 11, 40, 169,
      222, 247, 160, 167, 16, 82, 15, 252, 237, 107, 154, 95, 28, 85, 52, 27,
      150, 140, 119, 211, 179, 217, 2, 126, 25, 170, 99, 24, 215, 193, 112, 219,
      61, 73, 62, 186, 159, 149, 64, 96, 17, 10, 98, 174, 5, 148, 223, 38,
      4, 6, 84, 1, 184, 197, 8, 253, 162, 55, 141, 136, 109, 182, 212, 7,
      41, 228, 86, 242, 142, 245, 177, 0, 21, 248, 36, 218, 60, 49, 74, 30,
      246, 175, 77, 145, 124, 144, 87, 93, 180, 192, 173, 59, 39, 238, 196, 125,
      58, 227, 178, 151, 157, 133, 75, 37, 152, 33, 110, 224, 113, 43, 232, 18,
      200, 204, 97, 168, 134, 153, 120, 111, 190, 254, 47, 183, 66, 104, 102, 249,
      164, 94, 103, 65, 163, 165, 129, 51, 156, 13, 250, 14, 131, 70, 189, 235,
    )

    /**
     * There are eight slots, so every index that `decodeString` derives must fall in 0..7.
     */
    private val encoded = arrayOfNulls<String>(8)
    private val decoded = arrayOfNulls<String>(8)

    init {
      // The second call continues at the slot count the first call returned, so the two batches
      // never overlap.
      val count = unpack("", 33, 43, 0)
      unpack("", 20, 28, count)
    }

    // Splits the packed data into chunks; each chunk is followed by a char holding the length of the next one.
    private fun unpack(data: String, firstLength: Int, mask: Int, start: Int): Int {
      var count = start
      var length = firstLength
      var pos = -1
      while (true) {
        // `pos` starts at -1 and steps past one char before each read. For a first chunk of 33
        // chars (0..32), the next length sits at 33 and the next chunk starts at 34.
        pos++
        val chars = data.substring(pos, pos + length).toCharArray()
        for (i in chars.indices) {
          chars[i] = (chars[i].code xor (mask xor CHUNK_MASKS[i % 7])).toChar()
        }
        encoded[count++] = String(chars).intern()
        pos += length
        // Returns the next free slot index once no length char remains.
        if (pos >= data.length) return count
        length = data[pos].code
      }
    }

    // Resolves an encoded message by its id and caches the result.
    private fun decodeString(id: Int, seed: Int, key: Int): String {
      val index = (id xor key xor 0xffff8016.toInt()) and 0xffff
      decoded[index]?.let { return it }
      val chars = encoded[index]!!.toCharArray()
      // The low byte of the first encoded char selects a shift, which is subtracted from both
      // starting keys.
      val shift = SUBSTITUTION[chars[0].code and 0xff]
      val mixed = seed xor key
      var evenKey = (mixed and 0xff) - shift
      // Wraps the key into 0..255. For example, a low byte of 10 with shift 30 gives -20, which
      // becomes 236.
      if (evenKey < 0) {
        evenKey += 256
      }
      var oddKey = ((mixed and 0xffff) ushr 8) - shift
      if (oddKey < 0) {
        oddKey += 256
      }
      // Even and odd positions use separate keys. After each char, its key is rotated right by 3
      // within 8 bits and XORed with the decoded char, so each output depends on earlier chars of
      // the same parity.
      for (i in chars.indices) {
        if (i % 2 == 0) {
          chars[i] = (chars[i].code xor evenKey).toChar()
          evenKey = ((evenKey ushr 3 or (evenKey shl 5)) xor chars[i].code) and 0xff
        }
        else {
          chars[i] = (chars[i].code xor oddKey).toChar()
          oddKey = ((oddKey ushr 3 or (oddKey shl 5)) xor chars[i].code) and 0xff
        }
      }
      val result = String(chars).intern()
      // Later calls for this index return the cached string without using `seed`.
      decoded[index] = result
      return result
    }
  }

}
