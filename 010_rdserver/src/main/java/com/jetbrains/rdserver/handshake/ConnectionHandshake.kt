/*
 * Coordinates one client's incoming connection wires until a single confirmation result is
 * reached, then watches the chosen wire until it stops. connect records each wire, prefers the
 * first wire with a direct transport, and asks the host once for a confirmation state through
 * stateFuture. When that state arrives, handleStateChange and handleState complete resultFuture
 * once with the chosen wire, and every connect caller gets its own view of that shared result.
 * Terminating lifetimeDef, whether by close, a decline or a status change, ends the watch and
 * tells the host on the application thread. Debug messages are assembled from a string table
 * decoded on demand.
 */
package com.jetbrains.rdserver.handshake

import com.intellij.openapi.diagnostic.logger
import com.intellij.platform.split.connection.o.A
import com.intellij.platform.split.connection.o.R
import com.intellij.platform.split.connection.o.Z
import com.intellij.platform.split.connection.o.a
import com.intellij.platform.split.connection.o.w
import com.intellij.util.application
import com.jetbrains.rd.platform.util.delayFuture
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rdserver.connection.ClientInfo
import com.jetbrains.rdserver.connection.ConfirmationHost
import java.time.Duration
import java.util.concurrent.CompletableFuture
import java.util.concurrent.atomic.AtomicBoolean

/**
 * One instance serves one client: host receives the confirmation request and the termination
 * notice, and clientInfo supplies the user id and client name.
 */
class ConnectionHandshake(
  val host: ConfirmationHost,
  val clientInfo: ClientInfo,
  private val isLocal: Boolean
) {
  companion object {
    /**
     * Built once when the class loads; decodeString picks an entry by a computed slot and decodes
     * it again before use.
     */
    private val encryptedStrings: Array<String> = loadStringTable()
    /**
     * Same size as the table; each slot is filled on its first decodeString call and reused
     * afterwards.
     */
    private val decodedStrings = arrayOfNulls<String>(22)

    private val log = logger<ConnectionHandshake>()

    /**
     * Gives false when o() is null or its transport is not direct; connect uses it to choose which
     * wire may become currentWire.
     */
    private fun A.isAllowed(): Boolean {
      return o()?.transportType?.isDirect() == true
    }

    // Unpacks the encrypted string table from its two packed segments
    private fun loadStringTable(): Array<String> {
      val table = arrayOfNulls<String>(22)
      var count = 0
      var data = ""
      var length = data.length
      // The first segment's first chunk length comes from this constant; every later chunk length
      // is read from the data itself.
      var chunkLength = '\u0011'.code
      var index = -1
      var key = 109
      var lastSegment = false
      while (true) {
        index++
        val chars = data.substring(index, index + chunkLength).toCharArray()
        var j = 0
        do {
          // The mask cycles through seven values by position, so a char is XORed with key xor
          // mask[j % 7].
          val mask = when (j % 7) {
            0 -> 4
            1 -> 46
            2 -> 49
            3 -> 4
            4 -> 7
            5 -> 70
            else -> 93
          }
          chars[j] = (chars[j].code xor (key xor mask)).toChar()
          j++
        } while (j < chars.size)
        // count rises by one per chunk across both segments, so the two segments together may hold
        // at most 22 chunks.
        table[count++] = String(chars).intern()
        index += chunkLength
        // The char at index is the next chunk's length; the index++ at the top of the loop then
        // steps past it.
        if (index < length) {
          chunkLength = data[index].code
          continue
        }
        if (lastSegment) break
        // The second segment restarts the walk with its own key and first chunk length, and
        // lastSegment ends the loop once it is used up.
        data = ""
        length = data.length
        chunkLength = '$'.code
        index = -1
        key = 6
        lastSegment = true
      }
      @Suppress("UNCHECKED_CAST")
      return table as Array<String>
    }

    // Decodes an entry of the encrypted string table and caches it
    private fun decodeString(id: Int, seed: Int, salt: Int): String {
      // Only the low 16 bits are kept, and the result must fall within the 22-entry table or the
      // lookup throws.
      val slot = (id xor salt xor 0xfffff97b.toInt()) and 0xffff
      if (decodedStrings[slot] == null) {
        val chars = encryptedStrings[slot].toCharArray()
        // The first char's low byte selects a starting offset from this fixed 256-entry table.
        val offset = when (chars[0].code and 0xff) {
          0 -> 146
          1 -> 27
          2 -> 95
          3 -> 152
          4 -> 44
          5 -> 159
          6 -> 119
          7 -> 234
          8 -> 102
          9 -> 64
          10 -> 223
          11 -> 77
          12 -> 187
          13 -> 239
          14 -> 32
          15 -> 224
          16 -> 21
          17 -> 114
          18 -> 83
          19 -> 82
          20 -> 25
          21 -> 203
          22 -> 167
          23 -> 186
          24 -> 52
          25 -> 109
          26 -> 8
          27 -> 154
          28 -> 153
          29 -> 227
          30 -> 33
          31 -> 200
          32 -> 160
          33 -> 11
          34 -> 220
          35 -> 108
          36 -> 51
          37 -> 225
          38 -> 212
          39 -> 6
          40 -> 207
          41 -> 84
          42 -> 151
          43 -> 232
          44 -> 233
          45 -> 172
          46 -> 210
          47 -> 71
          48 -> 7
          49 -> 142
          50 -> 54
          51 -> 74
          52 -> 128
          53 -> 69
          54 -> 176
          55 -> 91
          56 -> 141
          57 -> 24
          58 -> 118
          59 -> 175
          60 -> 156
          61 -> 79
          62 -> 217
          63 -> 29
          64 -> 242
          65 -> 235
          66 -> 36
          67 -> 237
          68 -> 185
          69 -> 17
          70 -> 190
          71 -> 205
          72 -> 195
          73 -> 90
          74 -> 198
          75 -> 86
          76 -> 214
          77 -> 101
          78 -> 197
          79 -> 144
          80 -> 199
          81 -> 145
          82 -> 230
          83 -> 155
          84 -> 213
          85 -> 13
          86 -> 161
          87 -> 110
          88 -> 226
          89 -> 49
          90 -> 137
          91 -> 5
          92 -> 140
          93 -> 92
          94 -> 38
          95 -> 168
          96 -> 252
          97 -> 179
          98 -> 163
          99 -> 93
          100 -> 231
          101 -> 97
          102 -> 134
          103 -> 157
          104 -> 184
          105 -> 14
          106 -> 191
          107 -> 76
          108 -> 251
          109 -> 208
          110 -> 72
          111 -> 148
          112 -> 12
          113 -> 107
          114 -> 45
          115 -> 254
          116 -> 81
          117 -> 169
          118 -> 194
          119 -> 150
          120 -> 106
          121 -> 87
          122 -> 246
          123 -> 216
          124 -> 70
          125 -> 248
          126 -> 204
          127 -> 31
          128 -> 99
          129 -> 124
          130 -> 180
          131 -> 47
          132 -> 68
          133 -> 158
          134 -> 215
          135 -> 4
          136 -> 53
          137 -> 181
          138 -> 16
          139 -> 96
          140 -> 218
          141 -> 123
          142 -> 2
          143 -> 228
          144 -> 73
          145 -> 37
          146 -> 166
          147 -> 89
          148 -> 105
          149 -> 219
          150 -> 61
          151 -> 192
          152 -> 244
          153 -> 120
          154 -> 48
          155 -> 10
          156 -> 245
          157 -> 183
          158 -> 178
          159 -> 209
          160 -> 149
          161 -> 39
          162 -> 85
          163 -> 206
          164 -> 100
          165 -> 19
          166 -> 62
          167 -> 3
          168 -> 115
          169 -> 26
          170 -> 23
          171 -> 78
          172 -> 211
          173 -> 125
          174 -> 131
          175 -> 174
          176 -> 165
          177 -> 135
          178 -> 43
          179 -> 41
          180 -> 88
          181 -> 117
          182 -> 40
          183 -> 34
          184 -> 66
          185 -> 18
          186 -> 240
          187 -> 28
          188 -> 177
          189 -> 126
          190 -> 58
          191 -> 253
          192 -> 98
          193 -> 247
          194 -> 188
          195 -> 164
          196 -> 112
          197 -> 138
          198 -> 189
          199 -> 67
          200 -> 201
          201 -> 75
          202 -> 243
          203 -> 55
          204 -> 59
          205 -> 104
          206 -> 139
          207 -> 170
          208 -> 133
          209 -> 9
          210 -> 94
          211 -> 162
          212 -> 236
          213 -> 121
          214 -> 193
          215 -> 65
          216 -> 171
          217 -> 63
          218 -> 80
          219 -> 60
          220 -> 249
          221 -> 30
          222 -> 116
          223 -> 57
          224 -> 229
          225 -> 0
          226 -> 15
          227 -> 50
          228 -> 129
          229 -> 113
          230 -> 136
          231 -> 143
          232 -> 56
          233 -> 241
          234 -> 132
          235 -> 46
          236 -> 173
          237 -> 1
          238 -> 122
          239 -> 255
          240 -> 250
          241 -> 22
          242 -> 127
          243 -> 202
          244 -> 20
          245 -> 182
          246 -> 111
          247 -> 42
          248 -> 222
          249 -> 196
          250 -> 35
          251 -> 147
          252 -> 221
          253 -> 238
          254 -> 103
          else -> 130
        }
        // The low byte of seed xor salt seeds the even-position key and the next byte seeds the
        // odd-position key, each lowered by offset and wrapped into 0..255; a low byte of 10 with
        // offset 27 gives -17, then 239.
        val mixed = seed xor salt
        var evenKey = (mixed and 0xff) - offset
        if (evenKey < 0) evenKey += 256
        var oddKey = ((mixed and 0xffff) ushr 8) - offset
        if (oddKey < 0) oddKey += 256
        for (j in chars.indices) {
          if (j % 2 == 0) {
            chars[j] = (chars[j].code xor evenKey).toChar()
            // The key is rotated right by 3 within 8 bits and mixed with the char just decoded, so
            // each char depends on earlier ones of the same parity; key 9 (00001001) rotates to 33
            // (00100001) before the XOR.
            evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[j].code) and 0xff
          }
          else {
            chars[j] = (chars[j].code xor oddKey).toChar()
            oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[j].code) and 0xff
          }
        }
        decodedStrings[slot] = String(chars).intern()
      }
      return decodedStrings[slot]!!
    }
  }

  val userId: String = clientInfo.userId
  val clientName: String = clientInfo.clientName
  /**
   * Terminated by close, onWireResult or onStatusChange; termination runs disposeAction.
   */
  private val lifetimeDef = LifetimeDefinition()

  /**
   * Passed to the host in askForConfirmation; its completion drives handleStateChange.
   */
  private val stateFuture = CompletableFuture<ConfirmState>()
  /**
   * Completed at most once, with the chosen wire and state, or with a null wire when the request
   * is declined; later complete calls have no effect.
   */
  private val resultFuture = CompletableFuture<Pair<A?, ConfirmState?>>()
  /**
   * Every wire given to connect, in arrival order; handleState falls back to the first one when no
   * direct wire exists.
   */
  private val pendingWires = arrayListOf<A>()

  /**
   * Keeps the host from being asked more than once however many wires connect.
   */
  private val confirmationRequested = AtomicBoolean()
  /**
   * The first direct-transport wire; it is set only while still null.
   */
  private var currentWire: A? = null

  init {
    stateFuture.thenAccept { state -> handleStateChange(state) }

    lifetimeDef.onTermination(::disposeAction)

    // Runs when the result completes, normally or exceptionally, and starts watching the chosen
    // wire.
    resultFuture.handle(this::onWireResult)
  }

  fun close() {
    lifetimeDef.terminate()
  }

  private fun handleState(state: ConfirmState) {
    val key = 3608495015693L.toInt()
    // Both the delayed path and connect can call this; whichever comes second returns here.
    if (resultFuture.isDone) return

    // Assumes connect has already added at least one wire.
    val wire = currentWire ?: pendingWires.first()

    if (log.isDebugEnabled)
      log.debug(decodeString(-722485644, -722498531, key) + wire.o() + decodeString(-722485643, 722500157, key) + userId)

    resultFuture.complete(Pair(wire, state))
  }

  private fun askForConfirmation(info: ClientInfo, wire: A) {
    // Only the first caller wins the compare-and-set.
    if (!confirmationRequested.compareAndSet(false, true)) return

    host.askForConfirmationIfNeeded(userId, info, wire, stateFuture)
  }

  fun connect(wire: A, info: ClientInfo): CompletableFuture<w> {
    val key = 140215795931464L.toInt()
    if (wire.isAllowed() && currentWire == null) {
      if (log.isDebugEnabled)
        log.debug(decodeString(2001379381, -2001383434, key) + wire.o() + decodeString(2001379380, -2001380765, key))

      currentWire = wire

      // If the state arrived before any direct wire, a 2-second delayed handleState is pending;
      // this resolves at once with the direct wire.
      if (stateFuture.isDone) {
        if (log.isDebugEnabled)
          log.debug(decodeString(2001379387, 2001403406, key) + stateFuture.get())

        handleState(stateFuture.get())
      }
    }

    synchronized(pendingWires) {
      pendingWires.add(wire)
    }

    if (log.isDebugEnabled)
      log.debug(decodeString(2001379385, -2001382439, key) + wire.o() + decodeString(2001379384, -2001382063, key) + userId)

    askForConfirmation(info, wire)

    // Each caller gets its own derived future, mapped from this wire's point of view.
    return resultFuture.handle { result, e -> logWireResult(wire, result, e) }
  }

  private fun handleStateChange(state: ConfirmState?) {
    when (state) {
      // A decline completes with a null wire, so no wire is chosen and onWireResult terminates the
      // handshake.
      ConfirmState.ADMIN_DECLINED, ConfirmState.GUEST_LIMIT_REACHED -> {
        resultFuture.complete(Pair(null, state))
        return
      }

      else -> {}
    }

    if (currentWire != null) {
      handleState(state!!)
    }
    else {
      // With no direct wire yet, resolution waits 2 seconds: an indirect wire at t=0 and ACCEPTED
      // at t=1 defer to t=3, and a direct wire arriving at t=2 is chosen through connect instead.
      Duration.ofSeconds(2).delayFuture().thenAccept { handleState(state!!) }
    }
  }

  private fun onStatusChange(status: Z) {
    // Statuses R.A and a.A keep the handshake alive; any other status terminates it.
    if (status == R.A) return
    if (status == a.A) return

    lifetimeDef.terminate()
  }

  private fun onWireResult(result: Pair<A?, ConfirmState?>, e: Throwable?) {
    val wire = result.first ?: run {
      lifetimeDef.terminate()
      return
    }

    // The subscription lives only as long as lifetimeDef, and a wire whose o() is null terminates
    // the handshake at once.
    wire.o()?.advise(lifetimeDef.lifetime, ::onStatusChange) ?: lifetimeDef.terminate()
  }

  private fun disposeAction() {
    val key = 136270373015697L.toInt()
    if (log.isDebugEnabled)
      log.debug(decodeString(349350372, -349364034, key) + userId + decodeString(349350373, 349342499, key))

    // The host is notified later on the application thread, not inside terminate.
    application.invokeLater {
      host.onHandshakeTerminated(this)
    }
  }

  private fun logWireResult(wire: A, result: Pair<A?, ConfirmState?>, e: Throwable?): w {
    val key = 29172412141377L.toInt()
    val newWire = result.first
    val state = result.second

    if (log.isDebugEnabled)
      log.debug(decodeString(-994265557, 994265959, key) + wire.o() + decodeString(-994265560, 994270428, key) + newWire?.o() +
                decodeString(-994265559, -994254557, key) + state)

    // True when no wire was chosen, as in a decline, or when this caller's wire is the one chosen.
    val isNewWire = newWire == null || newWire === wire

    if (log.isDebugEnabled) log.debug(decodeString(-994265554, -994266403, key) + isNewWire)

    // With wires A and B where B is chosen, A's caller gets DECLINED while B's gets the mapped
    // state, for example ACCEPTED.
    if (!isNewWire) return w.DECLINED

    // The when has no else branch, so a new ConfirmState value will not compile until it gets a
    // mapping here.
    return when (state!!) {
      ConfirmState.ADMIN_DECLINED -> w.USER_DECLINED
      ConfirmState.GUEST_LIMIT_REACHED -> w.GUEST_LIMIT_REACHED
      ConfirmState.ACCEPTED -> w.ACCEPTED
      ConfirmState.CHECK_PASSWORD -> w.PASSWORD_REQUIRED
    }
  }
}
