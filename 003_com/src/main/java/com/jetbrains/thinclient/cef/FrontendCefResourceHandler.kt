/*
 * Serves a Chromium Embedded Framework resource request by forwarding it through the rd protocol
 * model and streaming the reply back to CEF. processRequest starts the remote resourceRequest task
 * and stores the returned RdCefResponse, and getResponseHeaders then copies that response into
 * CEF's, so headers can only be read after the success callback has run. readResponse drains a
 * ByteBuffer of at most packetSize bytes and refills it with nextDataChunk tasks until a short
 * chunk marks the end. All remote tasks are bound to one lifetime that cancel terminates, and
 * their callbacks run on callbackScheduler.
 */
package com.jetbrains.thinclient.cef

import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.util.registry.Registry
import com.jetbrains.rd.framework.RdTaskResult
import com.jetbrains.rd.ide.model.RdCefBrowser
import com.jetbrains.rd.ide.model.RdCefFrame
import com.jetbrains.rd.ide.model.RdCefResourceRequest
import com.jetbrains.rd.ide.model.RdCefResponse
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rd.util.reactive.IScheduler
import com.jetbrains.rd.util.string.printToString
import org.cef.callback.CefCallback
import org.cef.handler.CefLoadHandler
import org.cef.handler.CefResourceHandler
import org.cef.misc.IntRef
import org.cef.misc.StringRef
import org.cef.network.CefRequest
import org.cef.network.CefResponse
import java.nio.ByteBuffer

private val LOG = Logger.getInstance(FrontendCefResourceHandler::class.java)

class FrontendCefResourceHandler(
  private val browserId: Int,
  private val model: RdCefBrowser,
  private val frame: RdCefFrame?,
  private val requestId: Long,
  private val callbackScheduler: IScheduler,
) : CefResourceHandler {

  companion object {
    // Per-position masks applied while unpacking the packed string pool
    private val CHUNK_MASKS = intArrayOf(25, 108, 22, 94, 113, 16, 19)

    // Key offsets selected by the first character of an encoded string
    private val KEY_TABLE = intArrayOf(
      83, 169, 174, 181, 252, 104, 233, 45, 230, 248,
      105, 0, 106, 231, 184, 149, 98, 70, 221, 135,
      31, 48, 235, 24, 119, 153, 85, 145, 225, 97,
      146, 150, 165, 96, 77, 206, 16, 73, 23, 10,
      41, 110, 207, 160, 187, 84, 107, 142, 32, 232,
      161, 113, 74, 64, 201, 156, 182, 55, 76, 211,
      198, 54, 92, 251, 95, 129, 29, 28, 60, 158,
      127, 115, 170, 167, 67, 140, 1, 250, 173, 133,
      116, 168, 234, 180, 4, 34, 254, 123, 229, 203,
      172, 178, 162, 238, 72, 147, 125, 144, 21, 117,
      47, 148, 197, 132, 5, 191, 71, 78, 2, 199,
      57, 244, 122, 194, 35, 183, 137, 19, 193, 163,
      53, 114, 49, 154, 155, 215, 62, 15, 141, 139,
      243, 36, 3, 79, 220, 86, 42, 175, 112, 94,
      128, 99, 245, 185, 39, 66, 6, 157, 224, 87,
      124, 249, 111, 202, 33, 30, 25, 138, 190, 241,
      143, 7, 81, 213, 222, 227, 88, 40, 17, 219,
      26, 14, 176, 189, 56, 166, 130, 63, 75, 65,
      186, 121, 242, 27, 196, 8, 195, 223, 101, 22,
      255, 89, 51, 159, 13, 192, 240, 136, 58, 228,
      171, 226, 46, 126, 68, 118, 200, 152, 212, 91,
      253, 217, 131, 237, 82, 109, 208, 59, 80, 12,
      188, 44, 9, 164, 43, 210, 108, 20, 204, 177,
      100, 246, 103, 18, 218, 38, 179, 61, 69, 205,
      239, 209, 102, 216, 134, 214, 151, 236, 120, 90,
      37, 11, 93, 50, 52, 247,
    )

    /**
     * Both arrays hold 31 slots. encodedStrings is filled once in init, and decodedStrings is
     * filled lazily by decodeString, one slot per first use.
     */
    private val encodedStrings: Array<String?>
    private val decodedStrings = arrayOfNulls<String>(31)

    init {
      val strings = arrayOfNulls<String>(31)
      // unpackStrings returns the next free index, so the second call appends its entries after
      // the first call's entries.
      val count = unpackStrings("", 5, 50, strings, 0)
      unpackStrings("", 2, 105, strings, count)
      encodedStrings = strings
    }

    // Splits a packed blob into length-prefixed entries and unmasks each one
    private fun unpackStrings(blob: String, firstLength: Int, key: Int, target: Array<String?>, start: Int): Int {
      var count = start
      // Starting at -1 lets the increment at the top of the loop land on 0 for the first entry,
      // and later just past each length character.
      var position = -1
      var length = firstLength
      while (true) {
        position++
        val chars = blob.substring(position, position + length).toCharArray()
        var index = 0
        do {
          // The mask index wraps modulo 7, so the eighth character reuses the first mask.
          chars[index] = (chars[index].code xor (key xor CHUNK_MASKS[index % 7])).toChar()
          index++
        }
        while (index < chars.size)
        target[count++] = String(chars).intern()
        // After this step, position points at the character whose code gives the next entry's
        // length, unless the blob is used up.
        position += length
        if (position >= blob.length) {
          return count
        }
        length = blob[position].code
      }
    }

    // Decodes a pooled string on first use and caches the result
    private fun decodeString(index: Int, key: Int, seed: Int): String {
      // The three arguments fold into a 16-bit slot, which must fall in 0..30 to index the
      // 31-entry pool.
      val slot = (index xor seed xor 0x484d) and 0xffff
      if (decodedStrings[slot] == null) {
        val chars = encodedStrings[slot]!!.toCharArray()
        val shift = KEY_TABLE[chars[0].code and 0xff]
        val mixed = key xor seed
        // Subtracting the shift can go negative and wraps into a byte: a low byte of 32 with a
        // shift of 40 gives -8, which becomes 248.
        var evenKey = (mixed and 0xff) - shift
        if (evenKey < 0) {
          evenKey += 256
        }
        var oddKey = ((mixed and 0xffff) ushr 8) - shift
        if (oddKey < 0) {
          oddKey += 256
        }
        for (i in chars.indices) {
          if (i % 2 == 0) {
            chars[i] = (chars[i].code xor evenKey).toChar()
            // The key is rotated right by 3 within a byte and then XORed with the character just
            // decoded. Each key therefore depends on every earlier decoded character at the same
            // parity.
            evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
          }
          else {
            chars[i] = (chars[i].code xor oddKey).toChar()
            oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
          }
        }
        decodedStrings[slot] = String(chars).intern()
      }
      return decodedStrings[slot]!!
    }
  }

  // Terminating this lifetime in cancel ends any pending resourceRequest or nextDataChunk advice.
  private val lifetime = LifetimeDefinition()
  private lateinit var responseModel: RdCefResponse
  // The registry value is clamped to 1..1024 with a default of 16, so chunks range from 1 KiB to 1
  // MiB and default to 16 KiB.
  private val packetSize: Int = Registry.intValue(decodeString(939448179, -939437397, 939433788), 16, 1, 1024) * 1024
  // Flipping an empty buffer sets its limit to 0, so remaining() starts at 0 and the first
  // readResponse fetches a chunk.
  private val buffer = ByteBuffer.allocate(packetSize).flip()
  // Set once a chunk comes back smaller than the buffer's capacity.
  private var eof = false

  override fun processRequest(request: CefRequest, callback: CefCallback): Boolean {
    log { decodeString(1092694612, -1092696073, 1092712969) + request }

    val requestModel = RdCefResourceRequest(request.toModel(), frame)
    model.resourceRequest.startAndAdviseOn(lifetime, callbackScheduler, requestModel) { result ->
      when (result) {
        is RdTaskResult.Success -> {
          responseModel = result.value
          log { decodeString(2033258121, 2033259744, 2033272533) + responseModel.printToString() }
          // A negative status from the remote side aborts the request instead of continuing to the
          // headers.
          if (responseModel.status < 0) {
            callback.cancel()
          }
          else {
            callback.Continue()
          }
        }

        is RdTaskResult.Cancelled -> {
          log { decodeString(-978210515, 978209515, -978192014) }
          callback.cancel()
        }

        is RdTaskResult.Fault -> {
          log { decodeString(-837935235, 837941496, -837920989) }
          callback.cancel()
        }
      }
    }
    // Returning true tells CEF the request is handled, and the callback later resumes or cancels
    // it.
    return true
  }

  override fun getResponseHeaders(response: CefResponse, responseLengthRef: IntRef, redirectUrlRef: StringRef) {
    log { decodeString(2105341393, 2105338701, 2105326985) }
    // This relies on responseModel, which is only initialised in the Success branch of
    // processRequest.
    response.error = CefLoadHandler.ErrorCode.findByCode(responseModel.errorCode)
    response.status = responseModel.status
    response.statusText = responseModel.statusText
    response.mimeType = responseModel.mimeType
    response.setHeaderMap(responseModel.headers.associate { it.name to it.value })
    responseLengthRef.set(responseModel.length)
    redirectUrlRef.set(responseModel.redirectUrl)
  }

  override fun readResponse(dataOut: ByteArray, bytesToRead: Int, bytesRead: IntRef, callback: CefCallback): Boolean {
    if (buffer.remaining() > 0) {
      // For example, with 10000 bytes buffered and bytesToRead of 4096, three calls return 4096,
      // 4096 and 1808 bytes.
      val payload = bytesToRead.coerceAtMost(buffer.remaining())
      buffer.get(dataOut, 0, payload)
      bytesRead.set(payload)
      log { decodeString(-1405705207, 1405699851, -1405686702) + payload + decodeString(-1405705208, -1405689219, -1405686702) }
      return true
    }
    else {
      bytesRead.set(0)
    }
    // Returning false with bytesRead at 0 tells CEF the response is complete.
    if (eof) {
      log { decodeString(-1333554734, 1333529154, -1333536377) }
      return false
    }
    buffer.clear()
    log { decodeString(733347806, -733344122, 733329290) }
    // The method returns true with bytesRead 0, so CEF waits for callback.Continue and then calls
    // readResponse again.
    responseModel.nextDataChunk.startAndAdviseOn(lifetime, callbackScheduler, buffer.capacity()) { result ->
      when (result) {
        is RdTaskResult.Success -> {
          buffer.put(result.value)
          // A chunk that leaves space, such as 10000 bytes in a 16384-byte buffer, ends the
          // stream. A chunk that exactly fills the buffer triggers another request, and an empty
          // reply then yields eof with nothing to copy.
          eof = buffer.hasRemaining()
          buffer.flip()
          log { decodeString(548150621, -548148772, 548164874) + eof }
          callback.Continue()
        }

        is RdTaskResult.Cancelled -> {
          log { decodeString(1139092415, -1139105590, 1139106793) }
          callback.cancel()
        }

        is RdTaskResult.Fault -> {
          log { decodeString(2054691366, -2054690765, 2054705783) }
          callback.cancel()
        }
      }
    }
    return true
  }

  override fun cancel() {
    log { decodeString(-2081213188, 2081221332, -2081194833) }
    // Ends pending remote tasks, so neither callback branch runs for them afterwards.
    lifetime.terminate()
  }

  private fun log(messageProvider: () -> String) {
    // The message lambda is only evaluated when debug logging is on. Each line is prefixed with
    // browserId and requestId.
    if (LOG.isDebugEnabled) {
      LOG.debug(decodeString(-2070721422, -2070726960, -2070739918) + browserId +
                decodeString(-2070721423, 2070733287, -2070739918) + requestId +
                decodeString(-2070721424, 2070720227, -2070739918) + messageProvider())
    }
  }
}
