/*
 * Keeps a TURN allocation and its channel bindings alive by waking every refreshDelay while the
 * lifetime is alive, refreshing the allocation when it asks for it and re-binding each channel
 * that needs it. keepAlive is a suspend loop that reads client state (the active allocation and
 * the socket's channel map) and calls back into the client to refresh. Errors in one round are
 * logged and the loop goes on; only a dead lifetime, cancellation or an error outside a round ends
 * it. Log texts are stored encoded in the companion and decoded on first use into a per-index
 * cache.
 */
package com.intellij.platform.split.connection.network.turn

import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.isAlive
import com.jetbrains.rd.util.lifetime.isNotAlive
import kotlinx.coroutines.delay
import org.ice4j.Transport
import org.ice4j.TransportAddress
import java.util.concurrent.CancellationException
import kotlin.time.Duration

/**
 * Periodically refreshes the TURN allocation and its channel bindings while [lifetime] is alive.
 */
internal class KeepAliveLoop(
  private val client: TurnClient,
  private val lifetime: Lifetime,
  private val refreshDelay: Duration,
) {

  @Suppress("LiftReturnOrAssignment")
  suspend fun keepAlive() {
    // Set before the first delay, so the client sees the loop as running for the whole wait;
    // nothing in this method clears it.
    client.isKeepAliveThreadRunning.set(true)
    TurnClient.logger.info(decodeString(1654931138, 1654928358, STRING_KEY.toInt()))
    try {
      while (true) {
        // The lifetime is checked only at the top of each round, so a lifetime that ends during
        // the delay is noticed after the delay.
        if (lifetime.isAlive) {
          // The wait comes before any work, so the first refresh happens one refreshDelay after
          // start; cancellation during the delay reaches the outer CancellationException handler.
          delay(refreshDelay)
          if (TurnClient.logger.isDebugEnabled) TurnClient.logger.debug(decodeString(1654931139, -1654916288, STRING_KEY.toInt()), null)
          val allocation = client.getActiveAllocationOrNull()
          if (TurnClient.logger.isDebugEnabled) TurnClient.logger.debug(decodeString(1654931136, 1654942015, STRING_KEY.toInt()) + allocation?.relayedAddress, null)
          // With no allocation the round is skipped and the loop keeps waiting for one to appear.
          if (allocation == null) {
            TurnClient.logger.info(decodeString(1654931137, 1654927901, STRING_KEY.toInt()))
            continue
          }
          // An allocation whose own lifetime has ended is not refreshed, but the loop keeps
          // running until the outer lifetime ends.
          if (allocation.lifetime.isNotAlive) {
            TurnClient.logger.info(decodeString(1654931142, 1654935927, STRING_KEY.toInt()))
            continue
          }
          // Scoped to one round, so a failure here is logged and the next round still runs; if the
          // allocation refresh throws, channel re-binding is skipped for this round.
          try {
            // allocation
            if (allocation.isRefreshRequired) client.refreshAllocation()
            // channels
            if (TurnClient.logger.isDebugEnabled) TurnClient.logger.debug(decodeString(1654931143, -1654930802, STRING_KEY.toInt()), null)
            // Only channels flagged as needing a refresh are re-bound, each peer as a UDP
            // transport address; an exception on one channel abandons the remaining channels until
            // the next round.
            for (localChannelData in client.socket.peersByChannel.values) {
              if (localChannelData.isRefreshRequired) {
                val peerTransportAddress = TransportAddress(localChannelData.peerAddress, Transport.UDP)
                client.channelBind(localChannelData.channelNumber, peerTransportAddress)
              }
            }
          } catch (ex: TurnError) {
            TurnClient.logger.error(decodeString(1654931141, 1654935308, STRING_KEY.toInt()) + ex.message, ex)
          } catch (ex: Throwable) {
            TurnClient.logger.error(decodeString(1654931146, -1654927357, STRING_KEY.toInt()) + ex.message, ex)
          }
        } else {
          TurnClient.logger.info(decodeString(1654931147, 1654918352, STRING_KEY.toInt()))
          // The only normal exit: a dead lifetime ends the loop.
          break
        }
      }
    } catch (ex: InterruptedException) {
      TurnClient.logger.info(decodeString(1654931144, 1654924157, STRING_KEY.toInt()))
    } catch (ex: CancellationException) {
      TurnClient.logger.info(decodeString(1654931145, -1654940110, STRING_KEY.toInt()))
    } catch (ex: Throwable) {
      TurnClient.logger.error(decodeString(1654931150, 1654934742, STRING_KEY.toInt()) + ex.message, ex)
    }
  }

  companion object {
    /**
     * Passed as STRING_KEY.toInt(), which keeps only the low 32 bits.
     */
    private const val STRING_KEY = 48543375308315L

    /**
     * Cycled by character position modulo 7 when the stored segments are decoded in init.
     */
    private val KEYS = intArrayOf(76, 26, 61, 27, 58, 4, 83)

    private var encodedStrings: Array<String?>
    /**
     * Cache of decoded texts, one slot per entry of encodedStrings; a slot stays null until
     * decodeString first asks for it.
     */
    private val decodedStrings = arrayOfNulls<String>(0xe)

    /**
     * Splits two source blocks into segments and XOR-decodes each into data; each block has its
     * own key and first segment length, and every later segment's length is read from the
     * character just before it.
     */
    init {
      val data = arrayOfNulls<String>(14)
      var dataIdx = 0
      var source = ""
      var sourceLength = source.length
      var segmentLength = 0x38
      var pos = -1
      var key = 12
      var secondBlock = false
      while (true) {
        // pos starts at -1 or on a length character, so this step lands on the first character of
        // the segment: e.g. the first segment is [0, 0x38), pos becomes 0x38 for the length read,
        // and the next segment starts at 0x39.
        pos++
        val chars = source.substring(pos, pos + segmentLength).toCharArray()
        var i = 0
        do {
          // Each character is XORed with the block key combined with KEYS, cycling through the
          // seven KEYS entries.
          chars[i] = (chars[i].code xor (key xor KEYS[i % 7])).toChar()
          i++
        } while (i < chars.size)
        data[dataIdx++] = String(chars).intern()
        pos += segmentLength
        if (pos < sourceLength) {
          // the next segment's length is stored in front of it
          segmentLength = source[pos].code
          continue
        }
        // After the second block the table is complete; otherwise the loop resets position, length
        // and key for the second block.
        if (secondBlock) break
        source = ""
        sourceLength = source.length
        segmentLength = '='.code
        pos = -1
        key = 67
        secondBlock = true
      }
      encodedStrings = data
    }

    /**
     * Maps id to a table slot, decodes that slot once using salt and key, caches the result and
     * returns it on every later call.
     */
    private fun decodeString(id: Int, salt: Int, key: Int): String {
      // The mask keeps 16 bits, but only 0 to 13 are valid slots; any other result throws when the
      // arrays are indexed.
      val index = (id xor key xor 0x8d9) and 0xffff

      if (decodedStrings[index] == null) {
        val chars = encodedStrings[index]!!.toCharArray()

        // The low byte of the first stored character picks an offset that is subtracted from both
        // seeds below; 255 falls to the else branch.
        val shift = when (chars[0].code and 0xff) {
          0 -> 236
          1 -> 49
          2 -> 5
          3 -> 51
          4 -> 100
          5 -> 242
          6 -> 104
          7 -> 211
          8 -> 67
          9 -> 226
          10 -> 183
          11 -> 225
          12 -> 62
          13 -> 33
          14 -> 176
          15 -> 214
          16 -> 134
          17 -> 180
          18 -> 210
          19 -> 78
          20 -> 192
          21 -> 140
          22 -> 58
          23 -> 235
          24 -> 8
          25 -> 213
          26 -> 115
          27 -> 120
          28 -> 196
          29 -> 251
          30 -> 18
          31 -> 23
          32 -> 75
          33 -> 141
          34 -> 158
          35 -> 95
          36 -> 173
          37 -> 28
          38 -> 138
          39 -> 208
          40 -> 232
          41 -> 79
          42 -> 204
          43 -> 199
          44 -> 87
          45 -> 42
          46 -> 186
          47 -> 162
          48 -> 108
          49 -> 255
          50 -> 233
          51 -> 181
          52 -> 107
          53 -> 3
          54 -> 201
          55 -> 80
          56 -> 13
          57 -> 117
          58 -> 99
          59 -> 253
          60 -> 166
          61 -> 101
          62 -> 254
          63 -> 195
          64 -> 38
          65 -> 92
          66 -> 109
          67 -> 151
          68 -> 220
          69 -> 146
          70 -> 187
          71 -> 94
          72 -> 191
          73 -> 171
          74 -> 126
          75 -> 137
          76 -> 73
          77 -> 16
          78 -> 136
          79 -> 43
          80 -> 165
          81 -> 85
          82 -> 153
          83 -> 188
          84 -> 1
          85 -> 110
          86 -> 219
          87 -> 122
          88 -> 244
          89 -> 98
          90 -> 184
          91 -> 223
          92 -> 209
          93 -> 55
          94 -> 230
          95 -> 111
          96 -> 63
          97 -> 44
          98 -> 243
          99 -> 240
          100 -> 14
          101 -> 152
          102 -> 157
          103 -> 30
          104 -> 193
          105 -> 234
          106 -> 217
          107 -> 238
          108 -> 29
          109 -> 86
          110 -> 161
          111 -> 114
          112 -> 179
          113 -> 155
          114 -> 124
          115 -> 66
          116 -> 228
          117 -> 170
          118 -> 198
          119 -> 36
          120 -> 252
          121 -> 82
          122 -> 90
          123 -> 163
          124 -> 250
          125 -> 7
          126 -> 224
          127 -> 142
          128 -> 40
          129 -> 147
          130 -> 190
          131 -> 9
          132 -> 59
          133 -> 15
          134 -> 123
          135 -> 200
          136 -> 77
          137 -> 144
          138 -> 202
          139 -> 54
          140 -> 4
          141 -> 91
          142 -> 97
          143 -> 12
          144 -> 10
          145 -> 216
          146 -> 2
          147 -> 52
          148 -> 248
          149 -> 72
          150 -> 57
          151 -> 27
          152 -> 88
          153 -> 239
          154 -> 130
          155 -> 145
          156 -> 172
          157 -> 118
          158 -> 175
          159 -> 64
          160 -> 177
          161 -> 247
          162 -> 185
          163 -> 47
          164 -> 149
          165 -> 182
          166 -> 76
          167 -> 68
          168 -> 61
          169 -> 22
          170 -> 143
          171 -> 178
          172 -> 74
          173 -> 139
          174 -> 48
          175 -> 212
          176 -> 249
          177 -> 106
          178 -> 112
          179 -> 25
          180 -> 103
          181 -> 96
          182 -> 35
          183 -> 125
          184 -> 156
          185 -> 131
          186 -> 169
          187 -> 21
          188 -> 205
          189 -> 17
          190 -> 135
          191 -> 0
          192 -> 34
          193 -> 127
          194 -> 89
          195 -> 46
          196 -> 160
          197 -> 70
          198 -> 39
          199 -> 150
          200 -> 83
          201 -> 56
          202 -> 53
          203 -> 133
          204 -> 218
          205 -> 31
          206 -> 215
          207 -> 203
          208 -> 81
          209 -> 194
          210 -> 128
          211 -> 197
          212 -> 148
          213 -> 32
          214 -> 102
          215 -> 189
          216 -> 24
          217 -> 105
          218 -> 116
          219 -> 11
          220 -> 20
          221 -> 19
          222 -> 154
          223 -> 221
          224 -> 241
          225 -> 174
          226 -> 41
          227 -> 37
          228 -> 132
          229 -> 229
          230 -> 206
          231 -> 164
          232 -> 246
          233 -> 121
          234 -> 119
          235 -> 50
          236 -> 6
          237 -> 231
          238 -> 60
          239 -> 45
          240 -> 159
          241 -> 227
          242 -> 113
          243 -> 71
          244 -> 84
          245 -> 207
          246 -> 65
          247 -> 168
          248 -> 69
          249 -> 167
          250 -> 237
          251 -> 222
          252 -> 245
          253 -> 129
          254 -> 26
          else -> 93
        }

        val mixed = salt xor key

        // Subtraction wraps into 0..255: for example a low byte of 10 with shift 49 gives -39,
        // then 217.
        var seed = (mixed and 0xff) - shift
        if (seed < 0) seed += 256

        // The second seed takes the next byte of mixed, bits 8 to 15, with the same wrap.
        var secondSeed = ((mixed and 0xffff) ushr 8) - shift
        if (secondSeed < 0) secondSeed += 256

        // Even positions use seed and odd positions use secondSeed, so the two chains advance
        // independently.
        chars.indices.forEach { i ->
          if (i % 2 == 0) {
            chars[i] = (chars[i].code xor seed).toChar()
            // With the 0xff mask this is an 8-bit rotate left by 5, then XOR with the just-decoded
            // character, so each output depends on every earlier character in its chain: e.g. 0x81
            // rotates to 0x30 before the XOR.
            seed = (seed shl 5 or (seed ushr 3)) xor chars[i].code
            seed = seed and 0xff
          } else {
            chars[i] = (chars[i].code xor secondSeed).toChar()
            secondSeed = (secondSeed shl 5 or (secondSeed ushr 3)) xor chars[i].code
            secondSeed = secondSeed and 0xff
          }
        }

        // Stored so later calls with the same slot skip decoding.
        decodedStrings[index] = String(chars).intern()
      }
      return decodedStrings[index]!!
    }
  }
}
