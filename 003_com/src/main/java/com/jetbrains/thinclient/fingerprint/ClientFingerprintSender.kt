/*
 * Writes a session fingerprint for a thin-client connection to one server URI, and keeps rewriting
 * it while a connection-settings flow is collected inside tracing spans. connect writes it once
 * from a launched coroutine. connectAndTrace sets the local user name and loops: each pass opens a
 * span and collects the flow on the EDT, writing the fingerprint for every emitted value. One
 * exception type ends the loop, while other failures are logged and the loop runs again. Log text
 * and span names come from decryptString, which turns companion table entries into strings and
 * caches each one by slot.
 */
package com.jetbrains.thinclient.fingerprint

import com.intellij.openapi.application.EDT
import com.intellij.openapi.diagnostic.Logger
import com.intellij.platform.diagnostic.telemetry.TelemetryManager
import com.intellij.platform.split.connection.q.W
import com.intellij.remoteDev.tracing.RDCT
import com.intellij.remoteDev.util.LocalUserSettings
import com.jetbrains.rd.platform.codeWithMe.fingerprint.ClientFingerprint
import com.jetbrains.rd.platform.codeWithMe.fingerprint.Fingerprint
import com.jetbrains.rd.platform.codeWithMe.fingerprint.FingerprintJsonManager
import com.jetbrains.thinclient.connection.ClientIdentity
import com.jetbrains.thinclient.connection.ConnectionSettings
import io.opentelemetry.api.trace.StatusCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.net.URI
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext

/**
 * Serves as a ConnectionResult whose name comes from the companion table and whose connect target
 * is fixed at construction.
 */
class ClientFingerprintSender(
  private val userName: String,
  private val serverUri: URI
) : ConnectionResult {
  /**
   * Resolved once per instance and returned unchanged by every getName call.
   */
  private val connectionName = decryptString(-92993566, -92989364, 36288085711737L.toInt())
  override fun getName(): String {
    return connectionName
  }

  /**
   * Returns right after launching, so the fingerprint write runs in the launched coroutine, not
   * before connect returns.
   */
  override suspend fun connect() {
    W.C.o().setConnectionTarget(serverUri)
    W.C.o().o().launch {
      writeFingerprint(serverUri)
    }
  }

  /**
   * Returns Nothing, so it ends only by throwing: through cancellation or through the rethrown
   * exception type in the loop below.
   */
  suspend fun connectAndTrace(
    connectionInfoFlow: StateFlow<ConnectionSettings?>,
    userName: String
  ): Nothing {
    // Set before the loop starts, so every pass sees the same user name.
    LocalUserSettings.userName = userName
    // Failures in child coroutines of this scope cancel the loop with them.
    coroutineScope {
        connectAndTrace(connectionInfoFlow)
      }
  }

  private suspend fun connectAndTrace(connectionInfoFlow: StateFlow<ConnectionSettings?>): Nothing {
    // One key is shared by every decryptString call in this method; each call's slot and key bytes
    // depend on it.
    val stringKey = 46692812289953L.toInt()
    W.C.o().o(true)
    // Reconnects after recoverable failures until cancelled or a fatal connection error occurs
    while (true) {
      // Checked at the top of each pass, so cancellation stops the retry loop even when the
      // previous pass swallowed its failure.
      coroutineContext.ensureActive()
      try {
        val rdTracer = TelemetryManager.getTracer(RDCT)
        val CONNECTION_TRACE_SPAN_NAME = decryptString(-2072171716, 2072166806, stringKey)
        // Started and ended at once, so each pass records a zero-length marker span before the
        // connect span begins.
        rdTracer.spanBuilder(CONNECTION_TRACE_SPAN_NAME + decryptString(-2072171715, 2072175875, stringKey)).startSpan().end()

        // Made current only around runOnEdt, so spans started inside the collection nest under it.
        val connectSpan = rdTracer.spanBuilder(CONNECTION_TRACE_SPAN_NAME).startSpan()

        try {
          connectSpan.makeCurrent().use {
            runOnEdt(connectionInfoFlow)
          }
        }
        catch (exception: CancellationException) {
          throw exception
        }
        catch (exception: Throwable) {
          connectSpan.setStatus(StatusCode.ERROR)
          throw exception
        }
        finally {
          // Runs on every outcome, so each pass closes its span exactly once.
          connectSpan.end()
        }
      }
      catch (exception: com.intellij.platform.split.connection.q.m.m) {
        LOG.info(decryptString(-2072171728, -2072175178, stringKey) + exception.message +
                 decryptString(-2072171727, 2072164572, stringKey))
        throw exception
      }
      catch (exception: com.intellij.platform.split.connection.q.m.q) {
        LOG.info(decryptString(-2072171726, -2072182763, stringKey) + exception.message +
                 decryptString(-2072171725, 2072162010, stringKey))
      }
      catch (exception: CancellationException) {
        LOG.info(decryptString(-2072171724, -2072178635, stringKey))
        throw exception
      }
      catch (exception: Throwable) {
        LOG.error(decryptString(-2072171723, 2072152019, stringKey), exception)
      }
    }
  }

  /**
   * Collecting a StateFlow never completes normally, which is why this returns Nothing.
   */
  private suspend fun runOnEdt(connectionInfoFlow: StateFlow<ConnectionSettings?>): Nothing {
    withContext(Dispatchers.EDT) {
      // StateFlow hands over its current value first and skips values equal to the last one, so
      // the fingerprint is written once at start and again on each distinct change; the value
      // itself is ignored.
      connectionInfoFlow.collect {
        writeFingerprint(serverUri)
      }
    }
  }

  private fun writeFingerprint(uri: URI) {
    // If looking up the current user name throws, a fixed fallback name is used and the write
    // still happens.
    val clientName = runCatching { ClientIdentity.currentUserName() }
      .getOrElse { decryptString(-1333956434, -1333964420, 15671001689144L.toInt()) }
    // A new manager is created for every write, so nothing is kept between writes.
    var fingerprint: Fingerprint = ClientFingerprint.from(uri, clientName);
    FingerprintJsonManager().writeSessionFingerprint(fingerprint)
  }

  companion object {
    // Encoded string constants, read in two blocks of length-prefixed chunks
    private val encryptedStrings: Array<String?> = run {
      // Holds up to 17 entries, filled in chunk order across both passes.
      val table = arrayOfNulls<String>(17)
      var count = 0
      var data = ""
      var length = data.length
      // The first chunk's length is fixed; each later length is read from the character right
      // after the previous chunk.
      var chunkLength = 8
      var position = -1
      var mask = 29
      var lastPass = false
      while (true) {
        position++
        val chars = data.substring(position, position + chunkLength).toCharArray()
        for (i in chars.indices) {
          // The round key repeats every seven characters within a chunk and is combined with the
          // block's mask.
          val roundKey = when (i % 7) {
            0 -> 50
            1 -> 26
            2 -> 24
            3 -> 13
            4 -> 49
            5 -> 35
            else -> 15
          }
          // For example, with mask 29 and round key 50, each character is XORed with 29 xor 50,
          // which is 47.
          chars[i] = (chars[i].code xor (mask xor roundKey)).toChar()
        }
        table[count++] = String(chars).intern()
        position += chunkLength
        // If more data follows, the character at position holds the next chunk length; the loop's
        // increment then steps past it.
        if (position < length) {
          chunkLength = data[position].code
          continue
        }
        // Set only after the first block, so the loop reads exactly two blocks.
        if (lastPass) {
          break
        }
        // the second block uses chunks of 9 and another mask
        data = ""
        length = data.length
        chunkLength = 9
        position = -1
        mask = 25
        lastPass = true
      }
      table
    }

    // Strings already decoded, cached by slot
    private val decryptedStrings = arrayOfNulls<String>(17)

    /**
     * Logged under the companion class, shared by all instances.
     */
    private val LOG = Logger.getInstance(Companion::class.java)

    /**
     * Maps an index and key to a table slot, decodes that entry on first use, and returns the
     * cached string afterwards.
     */
    private fun decryptString(index: Int, seed: Int, key: Int): String {
      // Only slots 0 to 16 exist in both arrays, so each index and key pair must reduce to a value
      // below 17.
      val slot = (index xor key xor 0x5c99) and 0xffff
      if (decryptedStrings[slot] == null) {
        val chars = encryptedStrings[slot]!!.toCharArray()
        // The low byte of the first stored character picks the starting shift; byte 255 falls to
        // the else branch. That character is also decoded with the rest.
        val shift = when (chars[0].code and 0xff) {
          0 -> 206; 1 -> 40; 2 -> 93; 3 -> 255; 4 -> 19; 5 -> 149; 6 -> 37; 7 -> 133; 8 -> 12; 9 -> 250
          10 -> 176; 11 -> 253; 12 -> 20; 13 -> 147; 14 -> 219; 15 -> 131; 16 -> 156; 17 -> 59; 18 -> 246; 19 -> 68
          20 -> 15; 21 -> 123; 22 -> 216; 23 -> 175; 24 -> 38; 25 -> 21; 26 -> 212; 27 -> 48; 28 -> 95; 29 -> 226
          30 -> 153; 31 -> 114; 32 -> 41; 33 -> 92; 34 -> 50; 35 -> 148; 36 -> 200; 37 -> 174; 38 -> 182; 39 -> 214
          40 -> 195; 41 -> 150; 42 -> 237; 43 -> 27; 44 -> 252; 45 -> 74; 46 -> 140; 47 -> 245; 48 -> 208; 49 -> 32
          50 -> 210; 51 -> 104; 52 -> 247; 53 -> 8; 54 -> 224; 55 -> 187; 56 -> 72; 57 -> 71; 58 -> 188; 59 -> 158
          60 -> 89; 61 -> 124; 62 -> 221; 63 -> 193; 64 -> 10; 65 -> 118; 66 -> 106; 67 -> 117; 68 -> 242; 69 -> 161
          70 -> 36; 71 -> 115; 72 -> 132; 73 -> 49; 74 -> 243; 75 -> 81; 76 -> 180; 77 -> 51; 78 -> 45; 79 -> 4
          80 -> 220; 81 -> 96; 82 -> 65; 83 -> 166; 84 -> 138; 85 -> 240; 86 -> 47; 87 -> 24; 88 -> 14; 89 -> 190
          90 -> 209; 91 -> 42; 92 -> 43; 93 -> 235; 94 -> 189; 95 -> 159; 96 -> 34; 97 -> 164; 98 -> 5; 99 -> 215
          100 -> 194; 101 -> 198; 102 -> 173; 103 -> 142; 104 -> 178; 105 -> 222; 106 -> 160; 107 -> 125; 108 -> 211; 109 -> 184
          110 -> 97; 111 -> 233; 112 -> 88; 113 -> 229; 114 -> 64; 115 -> 35; 116 -> 205; 117 -> 100; 118 -> 18; 119 -> 151
          120 -> 203; 121 -> 70; 122 -> 55; 123 -> 207; 124 -> 120; 125 -> 251; 126 -> 238; 127 -> 116; 128 -> 25; 129 -> 241
          130 -> 58; 131 -> 87; 132 -> 201; 133 -> 69; 134 -> 217; 135 -> 112; 136 -> 105; 137 -> 22; 138 -> 197; 139 -> 66
          140 -> 6; 141 -> 171; 142 -> 54; 143 -> 17; 144 -> 111; 145 -> 46; 146 -> 127; 147 -> 154; 148 -> 170; 149 -> 63
          150 -> 162; 151 -> 192; 152 -> 232; 153 -> 231; 154 -> 128; 155 -> 79; 156 -> 143; 157 -> 168; 158 -> 62; 159 -> 239
          160 -> 73; 161 -> 56; 162 -> 234; 163 -> 213; 164 -> 28; 165 -> 248; 166 -> 83; 167 -> 29; 168 -> 75; 169 -> 244
          170 -> 60; 171 -> 91; 172 -> 3; 173 -> 204; 174 -> 44; 175 -> 16; 176 -> 121; 177 -> 227; 178 -> 110; 179 -> 122
          180 -> 181; 181 -> 230; 182 -> 196; 183 -> 76; 184 -> 7; 185 -> 228; 186 -> 136; 187 -> 90; 188 -> 134; 189 -> 102
          190 -> 86; 191 -> 254; 192 -> 157; 193 -> 0; 194 -> 61; 195 -> 135; 196 -> 129; 197 -> 179; 198 -> 202; 199 -> 185
          200 -> 186; 201 -> 9; 202 -> 108; 203 -> 183; 204 -> 163; 205 -> 31; 206 -> 113; 207 -> 84; 208 -> 141; 209 -> 145
          210 -> 137; 211 -> 30; 212 -> 155; 213 -> 67; 214 -> 199; 215 -> 98; 216 -> 103; 217 -> 77; 218 -> 85; 219 -> 33
          220 -> 53; 221 -> 39; 222 -> 23; 223 -> 52; 224 -> 11; 225 -> 146; 226 -> 191; 227 -> 2; 228 -> 82; 229 -> 167
          230 -> 99; 231 -> 119; 232 -> 1; 233 -> 107; 234 -> 144; 235 -> 225; 236 -> 78; 237 -> 94; 238 -> 26; 239 -> 249
          240 -> 126; 241 -> 172; 242 -> 57; 243 -> 223; 244 -> 218; 245 -> 101; 246 -> 165; 247 -> 152; 248 -> 177; 249 -> 139
          250 -> 169; 251 -> 109; 252 -> 236; 253 -> 130; 254 -> 13
          else -> 80
        }
        // The low byte of seed xor key seeds the even positions, and bits 8 to 15 seed the odd
        // positions.
        val mixed = seed xor key
        // Wraps into 0 to 255: a low byte of 10 with shift 40 gives -30, which becomes 226.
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
            // Rotates the 8-bit key right by 3 and mixes in the decoded character. For example,
            // key 1 rotates to 32, and XOR with character code 65 gives 97.
            evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
          }
          else {
            chars[i] = (chars[i].code xor oddKey).toChar()
            oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
          }
        }
        // Interned and cached, so later calls for this slot skip decoding.
        decryptedStrings[slot] = String(chars).intern()
      }
      return decryptedStrings[slot]!!
    }
  }
}
