/*
 * Tracks the state of one socket connection and publishes it through the `connected` property. On
 * creation the class checks that the channel is open and logs every state change. It also starts
 * `runConnection` on the IO dispatcher, tied to the lifetime, and closes the channel when that
 * lifetime ends. `runConnection` completes the connect and polls until the socket is connected,
 * then polls until it drops, setting Connected, ClosedState or ErrorStatus as it goes. Every log
 * text and the name prefix come from `decode`, which turns entries of a table built in the
 * companion's init block into strings and caches them.
 */
package com.intellij.platform.split.connection.socket

import com.intellij.openapi.diagnostic.debug
import com.intellij.openapi.diagnostic.trace
import com.intellij.openapi.progress.ProcessCanceledException
import com.jetbrains.rd.platform.codeWithMe.util.launchAndJoinOnTerminationWithSoftCancellation
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.adviseWithPrev
import com.intellij.platform.split.connection.property.ClosedState
import com.intellij.platform.split.connection.property.ConnectionState
import com.intellij.platform.split.connection.property.ConnectionStates
import com.intellij.platform.split.connection.property.ErrorStatus
import com.intellij.platform.split.connection.property.ObservableProperty
import com.intellij.platform.split.connection.property.describeTransition
import com.intellij.platform.split.connection.config.settings.timeouts.ConnectionIntervalSettings
import java.io.IOException
import java.nio.channels.ByteChannel
import java.nio.channels.SocketChannel
import java.util.concurrent.CancellationException
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.runInterruptible

internal class SocketConnection(lifetime: Lifetime, connectionName: String, private val channel: SocketChannel) : SocketTransport {
  /**
   * The prefix comes from `decode` and is prepended to every log message below, so all log lines
   * for this connection share it.
   */
  override val name: String = "${decode(-1267418957, -1267428749, INIT_KEY.toInt())}$connectionName"
  override val connected: ObservableProperty = ObservableProperty()
  override val byteChannel: ByteChannel
    get() = channel

  init {
    // Fails with IllegalArgumentException for a channel that is already closed, since
    // `runConnection` needs an open channel to call `finishConnect` on.
    require(channel.isOpen) {
      "$name${decode(-1267418956, -1267401733, INIT_KEY.toInt())}${javaClass.simpleName}${decode(-1267418955, -1267406773, INIT_KEY.toInt())}"
    }
    // Logs each transition of `connected` for as long as the lifetime lives, with the previous
    // value turned into a nullable by `asNullable`.
    connected.adviseWithPrev(lifetime) { previous, current ->
      LOG.info(describeTransition(previous.asNullable, current))
    }

    // Runs `runConnection` on `Dispatchers.IO` under the lifetime. When the lifetime ends, the
    // lambda receives the job, cancels it and closes the channel so the polling loops stop, with
    // `softCancellationTimeout` from ConnectionIntervalSettings passed as the time limit.
    lifetime.launchAndJoinOnTerminationWithSoftCancellation(decode(-1267418954, -1267409485, INIT_KEY.toInt()),
                                                            ConnectionIntervalSettings.getInstance().softCancellationTimeout,
                                                            { job ->
                                                              job.cancel()
                                                              // Closes only a channel that is still open. Close
                                                              // failures other than cancellations are logged and
                                                              // not rethrown, so termination goes on.
                                                              if (channel.isOpen) {
                                                                try {
                                                                  channel.close()
                                                                }
                                                                catch (e: ProcessCanceledException) {
                                                                  // Cancellation exceptions are rethrown here so the
                                                                  // generic Throwable catch below does not swallow
                                                                  // them.
                                                                  throw e
                                                                }
                                                                catch (e: CancellationException) {
                                                                  throw e
                                                                }
                                                                catch (e: Throwable) {
                                                                  LOG.warn(null, e)
                                                                }
                                                              }
                                                            },
                                                            Dispatchers.IO) {
      runConnection()
    }
  }

  /** Another connection attempt on the channel, made by [ReconnectAttemptTask] between [start] and [end]. */
  suspend fun reconnect(start: Long, end: Long) {
    // The window is inclusive. For example, with start 1000, end 2000 and a current time of 2500,
    // the method returns and neither state nor channel is touched.
    if (System.currentTimeMillis() !in start..end) return
    // Clears the state before the rerun, so the `setIfChanged` calls in `runConnection` compare
    // against a fresh value.
    connected.reset()
    runConnection()
  }

  private suspend fun runConnection() {
    val pollDelay = 10.milliseconds
    val retryDelay = 50.milliseconds
    try {
      LOG.debug { "$name${decode(849565005, -849550302, RUN_KEY.toInt())}" }
      try {
        LOG.trace { "$name${decode(849564994, 849564082, RUN_KEY.toInt())}" }
        // `finishConnect` completes the channel's pending connect, and `runInterruptible` lets
        // coroutine cancellation interrupt the blocking call. Any failure here becomes ErrorStatus
        // and the method returns without entering either loop.
        runInterruptible { channel.finishConnect() }
      }
      catch (e: Throwable) {
        LOG.warn("$name${decode(849564995, -849573740, RUN_KEY.toInt())}", e)
        connected.setIfChanged(ErrorStatus(e))
        return
      }
      LOG.trace { "$name${decode(849564992, -849574496, RUN_KEY.toInt())}" }
      // Checks every 10 ms. A closed channel ends the method with ErrorStatus wrapping an
      // IOException, while an open connected channel breaks out to mark Connected.
      while (true) {
        if (channel.isConnected || !channel.isOpen) {
          if (!channel.isOpen) {
            LOG.trace { "$name${decode(849564993, -849574064, RUN_KEY.toInt())}" }
            connected.setIfChanged(ErrorStatus(IOException(decode(849564998, -849553574, RUN_KEY.toInt()))))
            return
          }
          else {
            LOG.debug { "$name${decode(849564999, -849573688, RUN_KEY.toInt())}" }
            break
          }
        }
        delay(pollDelay)
      }
      // Uses plain `set` rather than `setIfChanged`, so Connected is stored even if the property
      // already holds it.
      connected.set(ConnectionStates.Connected)
      LOG.debug { "$name${decode(849564996, -849574947, RUN_KEY.toInt())}" }
      try {
        // Checks every 50 ms until `isConnected` reports false, then falls through and marks the
        // state ClosedState.
        while (channel.isConnected) {
          delay(retryDelay)
        }
      }
      catch (e: Throwable) {
        // Any exception during the wait, cancellation included, first stores ClosedState and is
        // then rethrown. The outer catches then rethrow a CancellationException, or replace
        // ClosedState with ErrorStatus for any other error.
        LOG.debug { "$name${decode(849565018, -849553898, RUN_KEY.toInt())}" }
        connected.set(ClosedState)
        throw e
      }
      LOG.debug { "$name${decode(849564997, -849573155, RUN_KEY.toInt())}" }
      connected.set(ClosedState)
      LOG.debug { "$name${decode(849565019, 849570912, RUN_KEY.toInt())}" }
    }
    catch (e: CancellationException) {
      // Rethrown so the coroutine's cancellation completes and is not turned into an ErrorStatus
      // by the catch below.
      LOG.debug { "$name${decode(849565016, -849556872, RUN_KEY.toInt())}" }
      throw e
    }
    catch (e: Throwable) {
      // Logs the failure with its message and stores ErrorStatus, which `setIfChanged` writes only
      // when it differs from the current value.
      LOG.warn("$name${decode(849565017, 849565500, RUN_KEY.toInt())}${e.message}", e)
      connected.setIfChanged(ErrorStatus(e))
    }
  }

  private companion object {
    /**
     * These keys are XORed into each `decode` call. INIT_KEY is used for the strings in `init` and
     * RUN_KEY for those in `runConnection`.
     */
    private const val INIT_KEY = 111245215347667L
    private const val RUN_KEY = 30115461127721L

    private val encryptedStrings: Array<String?>

    init {
      // Fills up to 24 slots from two data strings. Each chunk's characters are XORed with the
      // mask XOR a step taken from a seven-value cycle by position, then interned and stored in
      // the next slot. The character that follows a chunk gives the next chunk's length. When the
      // first string is used up, the second is read with chunk length 7 and mask 123, and the loop
      // stops after that string.
      val strings = arrayOfNulls<String>(24)
      var count = 0
      var data = ""
      var length = data.length
      var chunkLength = 8
      var offset = -1
      var mask = 15
      var lastPart = false
      while (true) {
        offset++
        val chars = data.substring(offset, offset + chunkLength).toCharArray()
        var position = 0
        do {
          val step = when (position % 7) {
            0 -> 59
            1 -> 3
            2 -> 77
            3 -> 54
            4 -> 94
            5 -> 51
            else -> 37
          }
          chars[position] = (chars[position].code xor (mask xor step)).toChar()
          position++
        }
        while (position < chars.size)
        strings[count++] = String(chars).intern()
        offset += chunkLength
        if (offset < length) {
          chunkLength = data[offset].code
          continue
        }
        if (lastPart) break
        data = ""
        length = data.length
        chunkLength = 7
        offset = -1
        mask = 123
        lastPart = true
      }
      encryptedStrings = strings
    }

    /**
     * Caches decoded results per slot, so each slot is decoded once and later calls return the
     * stored string.
     */
    private val decodedStrings = arrayOfNulls<String>(24)

    // Decodes (once, then caches) the string constant whose slot is derived from index and key.
    fun decode(index: Int, seed: Int, key: Int): String {
      // The slot is the low 16 bits of index XOR key XOR a fixed constant, and it must land in
      // 0..23 to index both arrays.
      val slot = (index xor key xor 0xffff8b63.toInt()) and 0xffff
      if (decodedStrings[slot] == null) {
        val chars = encryptedStrings[slot]!!.toCharArray()
        // The low byte of the first stored character selects a shift from a 256-entry table.
        val shift = when (chars[0].code and 0xff) {
          0 -> 60; 1 -> 87; 2 -> 160; 3 -> 117; 4 -> 116; 5 -> 36; 6 -> 82; 7 -> 11
          8 -> 221; 9 -> 178; 10 -> 248; 11 -> 146; 12 -> 252; 13 -> 96; 14 -> 89; 15 -> 245
          16 -> 59; 17 -> 32; 18 -> 102; 19 -> 51; 20 -> 153; 21 -> 42; 22 -> 49; 23 -> 124
          24 -> 17; 25 -> 132; 26 -> 156; 27 -> 22; 28 -> 113; 29 -> 112; 30 -> 24; 31 -> 37
          32 -> 46; 33 -> 208; 34 -> 205; 35 -> 206; 36 -> 186; 37 -> 34; 38 -> 15; 39 -> 91
          40 -> 61; 41 -> 21; 42 -> 111; 43 -> 201; 44 -> 171; 45 -> 173; 46 -> 154; 47 -> 5
          48 -> 243; 49 -> 120; 50 -> 241; 51 -> 209; 52 -> 80; 53 -> 137; 54 -> 191; 55 -> 134
          56 -> 237; 57 -> 52; 58 -> 193; 59 -> 224; 60 -> 8; 61 -> 108; 62 -> 130; 63 -> 162
          64 -> 77; 65 -> 179; 66 -> 210; 67 -> 249; 68 -> 67; 69 -> 16; 70 -> 139; 71 -> 222
          72 -> 104; 73 -> 189; 74 -> 213; 75 -> 41; 76 -> 158; 77 -> 93; 78 -> 188; 79 -> 254
          80 -> 70; 81 -> 75; 82 -> 240; 83 -> 79; 84 -> 230; 85 -> 25; 86 -> 197; 87 -> 195
          88 -> 164; 89 -> 73; 90 -> 174; 91 -> 27; 92 -> 64; 93 -> 90; 94 -> 28; 95 -> 196
          96 -> 39; 97 -> 152; 98 -> 0; 99 -> 155; 100 -> 2; 101 -> 94; 102 -> 35; 103 -> 166
          104 -> 92; 105 -> 202; 106 -> 223; 107 -> 105; 108 -> 125; 109 -> 26; 110 -> 81; 111 -> 29
          112 -> 203; 113 -> 232; 114 -> 185; 115 -> 217; 116 -> 235; 117 -> 97; 118 -> 165; 119 -> 78
          120 -> 13; 121 -> 144; 122 -> 123; 123 -> 72; 124 -> 176; 125 -> 244; 126 -> 151; 127 -> 190
          128 -> 129; 129 -> 56; 130 -> 182; 131 -> 6; 132 -> 229; 133 -> 40; 134 -> 183; 135 -> 45
          136 -> 218; 137 -> 247; 138 -> 9; 139 -> 150; 140 -> 207; 141 -> 47; 142 -> 57; 143 -> 38
          144 -> 68; 145 -> 127; 146 -> 198; 147 -> 12; 148 -> 194; 149 -> 58; 150 -> 66; 151 -> 159
          152 -> 50; 153 -> 231; 154 -> 131; 155 -> 226; 156 -> 4; 157 -> 55; 158 -> 85; 159 -> 204
          160 -> 44; 161 -> 103; 162 -> 122; 163 -> 65; 164 -> 106; 165 -> 212; 166 -> 138; 167 -> 135
          168 -> 181; 169 -> 19; 170 -> 74; 171 -> 192; 172 -> 246; 173 -> 141; 174 -> 83; 175 -> 88
          176 -> 142; 177 -> 136; 178 -> 149; 179 -> 118; 180 -> 147; 181 -> 63; 182 -> 84; 183 -> 157
          184 -> 7; 185 -> 180; 186 -> 253; 187 -> 236; 188 -> 175; 189 -> 53; 190 -> 233; 191 -> 170
          192 -> 69; 193 -> 121; 194 -> 30; 195 -> 161; 196 -> 148; 197 -> 220; 198 -> 234; 199 -> 98
          200 -> 3; 201 -> 200; 202 -> 109; 203 -> 100; 204 -> 250; 205 -> 71; 206 -> 167; 207 -> 95
          208 -> 145; 209 -> 133; 210 -> 110; 211 -> 99; 212 -> 199; 213 -> 86; 214 -> 238; 215 -> 227
          216 -> 255; 217 -> 128; 218 -> 48; 219 -> 216; 220 -> 101; 221 -> 107; 222 -> 31; 223 -> 242
          224 -> 187; 225 -> 43; 226 -> 143; 227 -> 62; 228 -> 33; 229 -> 1; 230 -> 169; 231 -> 140
          232 -> 211; 233 -> 239; 234 -> 251; 235 -> 23; 236 -> 119; 237 -> 172; 238 -> 114; 239 -> 215
          240 -> 14; 241 -> 126; 242 -> 20; 243 -> 54; 244 -> 228; 245 -> 219; 246 -> 168; 247 -> 115
          248 -> 184; 249 -> 177; 250 -> 225; 251 -> 18; 252 -> 76; 253 -> 214; 254 -> 163; else -> 10
        }
        // The low byte of `seed xor key`, minus the shift, gives the even key, and the next byte
        // minus the shift gives the odd key. Each is wrapped into 0..255 by adding 256, so a byte
        // of 10 with shift 60 gives -50 and then 206.
        val mixed = seed xor key
        var evenKey = (mixed and 0xff) - shift
        if (evenKey < 0) {
          evenKey += 256
        }
        var oddKey = ((mixed and 0xffff) ushr 8) - shift
        if (oddKey < 0) {
          oddKey += 256
        }
        // Even and odd positions each keep a rolling key. After each character, the key is rotated
        // right by 3 within 8 bits and XORed with the new character, so every output depends on
        // all earlier characters of the same parity. For example, a key of 1 rotates to 32.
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
        decodedStrings[slot] = String(chars).intern()
      }
      // Returns the cached string, which the block above has set if it was missing.
      return decodedStrings[slot]!!
    }
  }
}
