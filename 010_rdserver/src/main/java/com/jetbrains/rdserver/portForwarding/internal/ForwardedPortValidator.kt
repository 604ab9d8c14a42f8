/*
 * Checks whether a proposed forwarded port may join the ports already forwarded, returning null
 * when it may and a PortForwardingResult for the first problem found otherwise. validatePort picks
 * the checks from the configuration kind. Global and per-client direct ports go through the
 * backend checks, per-client reversed ports through the frontend checks, and exposed ports only
 * through the range check. Direct and reverse checks run in a fixed order (range, then
 * duplication, then cyclic forwarding), so a port failing several tests reports only the earliest.
 * Message texts come from decryptString, which decodes entries of a table built once in init and
 * caches each result.
 */
package com.jetbrains.rdserver.portForwarding.internal

import com.intellij.openapi.diagnostic.Logger
import com.jetbrains.rd.platform.codeWithMe.portForwarding.ForwardedPort
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortDirectionType
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortForwardingResult
import com.jetbrains.rd.platform.codeWithMe.portForwarding.isExposedPort
import com.jetbrains.rd.platform.codeWithMe.portForwarding.isGlobalForwardedPort
import com.jetbrains.rd.platform.codeWithMe.portForwarding.isPerClientDirectForwardedPort
import com.jetbrains.rd.platform.codeWithMe.portForwarding.isPerClientReversedForwardedPort
import com.jetbrains.rdserver.portForwarding.PortForwardingConfiguration

internal object ForwardedPortValidator {

  /**
   * Holds the coded table built by init, while decryptedStrings caches decoded entries at the same
   * index. Both have 8 slots, so every slot computed in decryptString must fall in 0..7.
   */
  private val encryptedStrings: Array<String?>
  private val decryptedStrings: Array<String?>

  init {
    // The string table is stored as length-prefixed chunks in two parts, each masked with its own value
    val strings = arrayOfNulls<String>(8)
    var count = 0
    var data = ""
    var chunkLength = 5
    var mask = 52
    var secondPart = false
    var offset = 0
    // Each pass cuts one chunk of chunkLength chars at offset, decodes it in place and stores it
    // as the next table entry.
    while (true) {
      val chunk = data.substring(offset, offset + chunkLength).toCharArray()
      var i = 0
      do {
        // The per-position key repeats every seven chars, and each char is XORed with mask xor
        // that key; for example, position 8 uses the branch for 8 % 7 = 1.
        val charKey = when (i % 7) {
          0 -> 50
          1 -> 76
          2 -> 51
          3 -> 62
          4 -> 122
          5 -> 26
          else -> 110
        }
        chunk[i] = (chunk[i].code xor (mask xor charKey)).toChar()
        i++
      } while (i < chunk.size)
      strings[count++] = String(chunk).intern()
      offset += chunkLength
      // The char right after a chunk is read as the length of the next chunk and then skipped, so
      // later chunks are each preceded by one length char.
      if (offset < data.length) {
        chunkLength = data[offset].code
        offset++
        continue
      }
      // The loop ends the second time the data runs out. The first time, it switches to the second
      // part with a new mask and a fixed first chunk length, restarting at offset 0.
      if (secondPart) {
        break
      }
      data = ""
      chunkLength = 'C'.code
      mask = 111
      secondPart = true
      offset = 0
    }
    encryptedStrings = strings
    // The decoded cache starts empty and is filled lazily by decryptString.
    decryptedStrings = arrayOfNulls(8)
  }

  private val logger: Logger = Logger.getInstance(ForwardedPortValidator::class.java)

  /**
   * Validates a single port for direct, reverse, or exposed forwarding.
   * Returns null if port forwarding is valid, or one of PortForwardingResult subclass if port forwarding is not valid.
   */
  fun validatePort(ports: List<ForwardedPort>,
                   port: ForwardedPort): PortForwardingResult? {
    val configuration = port.configuration
    // The first matching branch wins, so a configuration that satisfies several predicates is
    // handled by the earliest one.
    return when {
      (configuration.isGlobalForwardedPort || configuration.isPerClientDirectForwardedPort) ->
        validateDirectPort(ports, port)
      configuration.isPerClientReversedForwardedPort ->
        validateReversePort(ports, port)
      configuration.isExposedPort ->
        validateExposedPort(port)
      else ->
        error(decryptString(-551673630 - -11839, 551673630 - 7730, 120336945357309L.toInt()) + configuration::class.simpleName)
    }.also { r ->
      if (logger.isDebugEnabled) {
        // Logs the outcome, where null means accepted, and builds the message only when debug
        // logging is on.
        logger.debug(decryptString(-551673630 - -11838, -551673630 - -10003, 120336945357309L.toInt()) + r, null)
      }
    }
  }

  /**
   * Validates the port number is valid for an available port range.
   * Returns null if port forwarding is valid, or [PortForwardingResult.PortOutOfValidRange] if port number is not valid.
   */
  fun validatePortInRange(portNumber: Int): PortForwardingResult? {
    val validRange = PortForwardingConfiguration.validPortsRange
    val validRangeCondition = portNumber in validRange
    // The valid range is returned along with the rejected number, so callers can report the
    // bounds.
    return if (!validRangeCondition) {
      PortForwardingResult.PortOutOfValidRange(portNumber, PortForwardingConfiguration.validPortsRange)
    }
    else {
      null
    }
  }

  /**
   * Validates a single port for direct forwarding.
   * Returns null if port forwarding is valid, or one of PortForwardingResult subclass if port forwarding is not valid.
   */
  private fun validateDirectPort(ports: List<ForwardedPort>,
                                 forwardedPort: ForwardedPort): PortForwardingResult? {
    // Throws IllegalArgumentException if called with a non-direct configuration. The message
    // lambda runs only on failure, so the string is decoded only then.
    require(
      forwardedPort.configuration.isGlobalForwardedPort || forwardedPort.configuration.isPerClientDirectForwardedPort
    ) {
      decryptString(-651942180 - 26519, -651942180 - 20427, 120457304756639L.toInt()) +
      forwardedPort.configuration.javaClass.simpleName
    }

    // Port range check
    val portNumber = forwardedPort.targetPortNumber
    // The return inside also leaves validateDirectPort itself, because also is inline; an
    // out-of-range port skips the later checks.
    validatePortInRange(portNumber).also {
      if (it != null) return it
    }

    // Duplication check
    val samePort = ForwardedPortsFilter.filterBackendForwardedPorts(ports, portNumber)
    if (samePort.isNotEmpty()) {
      return PortForwardingResult.PortAlreadyForwarded(portNumber)
    }

    // Cyclic forwarding check
    if (isBackendCyclicForwarding(ports, portNumber)) {
      return PortForwardingResult.CyclicForwardingError(portNumber)
    }

    return null
  }

  /**
   * Validates a single port for reverse forwarding.
   * Returns null if port forwarding is valid, or one of PortForwardingResult subclass if port forwarding is not valid.
   */
  private fun validateReversePort(ports: List<ForwardedPort>,
                                  forwardedPort: ForwardedPort): PortForwardingResult? {
    val isPerClientReversedForwardedPort = forwardedPort.configuration.isPerClientReversedForwardedPort
    // Same guard as in validateDirectPort, but only per-client reversed configurations pass.
    require(isPerClientReversedForwardedPort) {
      decryptString(1100594790 - 63194, 1100463720 + 64217, 121138452048215L.toInt()) +
      forwardedPort.configuration.javaClass.simpleName
    }
    val portNumber = forwardedPort.targetPortNumber

    // Port range check
    validatePortInRange(portNumber).also {
      if (it != null) return it
    }

    // Duplication check
    val samePort = ForwardedPortsFilter.filterFrontendForwardedPorts(ports, portNumber)
    if (samePort.isNotEmpty()) {
      return PortForwardingResult.PortAlreadyForwarded(portNumber)
    }

    // Cyclic forwarding check
    if (isFrontendCyclicForwarding(ports, portNumber)) {
      return PortForwardingResult.CyclicForwardingError(portNumber)
    }

    return null
  }

  /**
   * Validates a single port for exposed port.
   * Returns null if port forwarding is valid, or one of PortForwardingResult subclass if port forwarding is not valid.
   */
  private fun validateExposedPort(forwardedPort: ForwardedPort): PortForwardingResult? {
    // Exposed ports get no duplication or cycle check; only the range decides.
    require(forwardedPort.configuration.isExposedPort) {
      decryptString(-2066449620 - 55272, -2066449620 - 64120, 119999157783964L.toInt()) +
      forwardedPort.configuration::class.simpleName
    }
    val portNumber = forwardedPort.targetPortNumber

    // Port range check
    return validatePortInRange(portNumber)
  }

  private fun isCyclicForwarding(ports: List<ForwardedPort>, portNumber: Int): Boolean {
    if (isBackendCyclicForwarding(ports, portNumber)) {
      return true
    }
    return isFrontendCyclicForwarding(ports, portNumber)
  }

  /**
   * Checks cyclic forwarding connections for the port on the backend side.
   */
  private fun isBackendCyclicForwarding(ports: List<ForwardedPort>, portNumber: Int): Boolean {
    // Backend side: collect direct entries whose target is portNumber and reversed entries whose
    // counterpart is portNumber. If either list is empty, no cycle is possible.
    val direct = ForwardedPortsFilter.filterForwardedPortsByTargetPortNumber(ports, PortDirectionType.DIRECT, portNumber)
    if (direct.isEmpty()) return false

    val reverse = ForwardedPortsFilter.filterForwardedPortsByCounterpartPortNumber(ports, PortDirectionType.REVERSED, portNumber)
    if (reverse.isEmpty()) return false

    // Every direct/reversed pair is tested. For example, for portNumber 8080, a direct entry with
    // target 8080 and counterpart 9090 paired with a reversed entry with target 9090 and
    // counterpart 8080 is a cycle.
    for (directPort in direct) {
      val colliding = reverse.any { reversedPort -> isPortsCauseCyclicForwarding(directPort, reversedPort) }
      if (colliding) return true
    }
    return false
  }

  /**
   * Checks cyclic forwarding connections for the port on the frontend side.
   */
  private fun isFrontendCyclicForwarding(ports: List<ForwardedPort>, portNumber: Int): Boolean {
    // Frontend side swaps the roles: direct entries are matched by counterpart and reversed
    // entries by target. For portNumber 9090, a direct entry with target 8080 and counterpart 9090
    // plus a reversed entry with target 9090 and counterpart 8080 is a cycle.
    val direct = ForwardedPortsFilter.filterForwardedPortsByCounterpartPortNumber(ports, PortDirectionType.DIRECT, portNumber)
    if (direct.isEmpty()) return false

    val reverse = ForwardedPortsFilter.filterForwardedPortsByTargetPortNumber(ports, PortDirectionType.REVERSED, portNumber)
    if (reverse.isEmpty()) return false

    for (directPort in direct) {
      val colliding = reverse.any { reversedPort -> isPortsCauseCyclicForwarding(directPort, reversedPort) }
      if (colliding) return true
    }
    return false
  }

  /**
   * Checks that two port forward-entities are cyclic forwarding, i.e. each one's target port is the other one's counterpart port.
   */
  private fun isPortsCauseCyclicForwarding(directPort: ForwardedPort, reversePort: ForwardedPort): Boolean {
    // Both links must hold. A direct entry with target 8080 and counterpart 9090 against a
    // reversed entry with target 7070 and counterpart 8080 fails the second test and is not a
    // cycle.
    if (directPort.targetPortNumber != reversePort.counterpartPortNumber) return false
    return (directPort.counterpartPortNumber == reversePort.targetPortNumber)
  }

  private fun decryptString(id: Int, key: Int, seed: Int): String {
    // The slot is the low 16 bits of id xor seed xor a fixed mask, and a cached string for that
    // slot is returned without decoding again.
    val slot = (id xor seed xor 0xffffeede.toInt()) and 0xffff
    decryptedStrings[slot]?.let { return it }
    // The !! throws NullPointerException if the table has no entry at this slot.
    val chars = encryptedStrings[slot]!!.toCharArray()
    // The low byte of the first coded char selects a shift value from a 256-entry table; every
    // other value falls into the last branch.
    val shift = when (chars[0].code and 0xff) {
      0 -> 207
      1 -> 17
      2 -> 2
      3 -> 245
      4 -> 91
      5 -> 186
      6 -> 132
      7 -> 82
      8 -> 228
      9 -> 86
      10 -> 129
      11 -> 127
      12 -> 187
      13 -> 140
      14 -> 53
      15 -> 124
      16 -> 231
      17 -> 13
      18 -> 212
      19 -> 172
      20 -> 16
      21 -> 120
      22 -> 150
      23 -> 41
      24 -> 134
      25 -> 149
      26 -> 184
      27 -> 20
      28 -> 44
      29 -> 189
      30 -> 6
      31 -> 1
      32 -> 34
      33 -> 210
      34 -> 98
      35 -> 65
      36 -> 192
      37 -> 112
      38 -> 99
      39 -> 3
      40 -> 211
      41 -> 195
      42 -> 108
      43 -> 49
      44 -> 201
      45 -> 179
      46 -> 182
      47 -> 166
      48 -> 27
      49 -> 75
      50 -> 156
      51 -> 92
      52 -> 180
      53 -> 206
      54 -> 174
      55 -> 246
      56 -> 7
      57 -> 26
      58 -> 209
      59 -> 147
      60 -> 8
      61 -> 56
      62 -> 148
      63 -> 57
      64 -> 46
      65 -> 67
      66 -> 90
      67 -> 101
      68 -> 93
      69 -> 5
      70 -> 157
      71 -> 139
      72 -> 153
      73 -> 188
      74 -> 51
      75 -> 74
      76 -> 50
      77 -> 227
      78 -> 122
      79 -> 200
      80 -> 226
      81 -> 4
      82 -> 89
      83 -> 59
      84 -> 115
      85 -> 154
      86 -> 52
      87 -> 61
      88 -> 238
      89 -> 73
      90 -> 22
      91 -> 42
      92 -> 60
      93 -> 18
      94 -> 133
      95 -> 70
      96 -> 215
      97 -> 163
      98 -> 204
      99 -> 173
      100 -> 229
      101 -> 130
      102 -> 95
      103 -> 236
      104 -> 144
      105 -> 23
      106 -> 113
      107 -> 105
      108 -> 14
      109 -> 40
      110 -> 118
      111 -> 169
      112 -> 243
      113 -> 241
      114 -> 165
      115 -> 176
      116 -> 138
      117 -> 63
      118 -> 183
      119 -> 143
      120 -> 47
      121 -> 225
      122 -> 213
      123 -> 80
      124 -> 19
      125 -> 151
      126 -> 185
      127 -> 217
      128 -> 155
      129 -> 223
      130 -> 234
      131 -> 24
      132 -> 160
      133 -> 146
      134 -> 141
      135 -> 39
      136 -> 237
      137 -> 121
      138 -> 88
      139 -> 21
      140 -> 232
      141 -> 96
      142 -> 103
      143 -> 102
      144 -> 55
      145 -> 69
      146 -> 175
      147 -> 253
      148 -> 255
      149 -> 37
      150 -> 97
      151 -> 15
      152 -> 107
      153 -> 45
      154 -> 38
      155 -> 193
      156 -> 224
      157 -> 250
      158 -> 116
      159 -> 248
      160 -> 84
      161 -> 29
      162 -> 190
      163 -> 36
      164 -> 85
      165 -> 219
      166 -> 181
      167 -> 249
      168 -> 161
      169 -> 100
      170 -> 111
      171 -> 10
      172 -> 128
      173 -> 159
      174 -> 79
      175 -> 214
      176 -> 33
      177 -> 254
      178 -> 106
      179 -> 191
      180 -> 164
      181 -> 216
      182 -> 72
      183 -> 28
      184 -> 64
      185 -> 240
      186 -> 12
      187 -> 78
      188 -> 71
      189 -> 54
      190 -> 77
      191 -> 202
      192 -> 230
      193 -> 171
      194 -> 131
      195 -> 244
      196 -> 222
      197 -> 123
      198 -> 152
      199 -> 205
      200 -> 35
      201 -> 252
      202 -> 197
      203 -> 208
      204 -> 30
      205 -> 168
      206 -> 58
      207 -> 11
      208 -> 109
      209 -> 158
      210 -> 81
      211 -> 221
      212 -> 119
      213 -> 162
      214 -> 68
      215 -> 9
      216 -> 104
      217 -> 43
      218 -> 145
      219 -> 170
      220 -> 48
      221 -> 135
      222 -> 125
      223 -> 117
      224 -> 126
      225 -> 242
      226 -> 0
      227 -> 218
      228 -> 196
      229 -> 251
      230 -> 94
      231 -> 239
      232 -> 137
      233 -> 203
      234 -> 247
      235 -> 177
      236 -> 199
      237 -> 87
      238 -> 220
      239 -> 167
      240 -> 194
      241 -> 76
      242 -> 31
      243 -> 235
      244 -> 110
      245 -> 83
      246 -> 62
      247 -> 233
      248 -> 136
      249 -> 142
      250 -> 66
      251 -> 198
      252 -> 25
      253 -> 32
      254 -> 178
      else -> 114
    }
    // Two starting keys come from the low byte and the second byte of key xor seed, each reduced
    // by shift and wrapped into 0..255. For example, a byte of 10 with a shift of 20 gives -10 +
    // 256 = 246.
    val mixed = key xor seed
    var evenKey = (mixed and 0xff) - shift
    if (evenKey < 0) {
      evenKey += 256
    }
    var oddKey = ((mixed and 0xffff) ushr 8) - shift
    if (oddKey < 0) {
      oddKey += 256
    }
    // Even and odd positions keep separate running keys. After each char is decoded, its key is
    // rotated right by 3 within 8 bits and XORed with the decoded char, so each char depends on
    // all earlier decoded chars of the same parity.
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
    // The interned result is cached in the slot, so later calls with the same slot return the same
    // instance without decoding.
    val result = String(chars).intern()
    decryptedStrings[slot] = result
    return result
  }
}
