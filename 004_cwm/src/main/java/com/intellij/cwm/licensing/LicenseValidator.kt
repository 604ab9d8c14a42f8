/*
 * Decides whether any candidate product code has a usable license stamp by asking LicensingFacade
 * for that code's stamp and, in verifySignedLicense, checking the stamp's form. Every library call
 * goes through invokeHidden, which resolves a Method from a numeric id and key via
 * ReflectionHelper. Constant strings come from decodeString, which decodes entries of the table
 * that unpack fills in the init block and caches them. Kotlin runs the object's init block on
 * first access, so the table is filled before decodeString reads it. Both checks stop at the first
 * product code whose stamp qualifies.
 */
package com.intellij.cwm.licensing

import com.intellij.openapi.application.impl.ApplicationInfoImpl
import com.intellij.openapi.util.registry.Registry
import com.intellij.ui.LicensingFacade
import com.jetbrains.codeWithMe.model.ReflectionHelper
import com.jetbrains.codeWithMe.security.CertificateChecker
import com.jetbrains.codeWithMe.security.LicenseKeyData
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.nio.charset.StandardCharsets
import java.security.Signature
import java.security.cert.X509Certificate
import java.util.Base64
import java.util.Date

/**
 * Checks the confirmation stamps that [LicensingFacade] reports for the candidate product codes.
 *
 * Library calls and constant strings are reached through [ReflectionHelper] handles resolved from numeric ids.
 */
object LicenseValidator
{
  // Filled once by init. decodeString reads it by index and caches each result in decoded at the
  // same index. Both arrays have 9 slots, so an index of 9 or more throws.
  private val encrypted : Array<String?> = arrayOfNulls(9)
  // A null slot means that entry has not been decoded yet.
  private val decoded : Array<String?> = arrayOfNulls(9)

  init
  {
    // The string table is stored as two packed segments, each masked with its own base.
    val count = unpack(encrypted, 0, "", 24, 118)
    // The second call starts at the count the first returned, so its entries follow the first
    // segment's entries without overwriting them.
    unpack(encrypted, count, "", 11, 125)
  }

  // The registry key name is taken from the string table, not written inline.
  fun isRegistryEnabled() : Boolean = Registry.`is`(decodeString(-1975027518, 1975038876, -1975042337))

  fun candidates() : List<String> = ProductCodes.all()

  /**
   * Returns true iff at least one product code in [candidates] yields a non-null stamp.
   */
  fun hasValidLicense() : Boolean
  {
    // Passed with every method id so ReflectionHelper can resolve the handle. An id and its key
    // belong together, so changing one alone resolves a different method or fails.
    val key = 15699931752449L
    // The facade is fetched again for each product code, and a null facade counts as no stamp for
    // that code.
    return candidates().firstOrNull { productCode ->
      val facade = invokeHidden(-1527088455402733021L, key, null) as LicensingFacade?
      val stamp = if (facade != null) invokeHidden(-1526434017200874502L, key, facade, productCode) as String? else null
      stamp != null
    } != null
  }

  /**
   * Returns true iff the stamp of at least one product code in [candidates] passes verification:
   * a license key accepted for that code, a signed stamp that verifies and is recent enough,
   * or an evaluation stamp on an EAP build that has not yet expired.
   */
  fun verifySignedLicense() : Boolean
  {
    // The ids of the constant strings are derived from this key with xor, so changing the key
    // changes every derived id.
    val key = 4224418656172L
    val keyPrefixId = key xor 0x2b2cf94376d1L
    val signedPrefixId = key xor 0x3e799c422d77L
    val firstRootCertificateId = key xor 0x58ac0d92afceL
    val secondRootCertificateId = key xor 0xae3a30e9660L
    val maxAgeId = key xor 0x781fc22038e6L
    val evaluationPrefixId = key xor 0xa9fbead549fL
    // The outer runCatching turns any exception for one product code into false, so the search
    // moves on to the next code instead of aborting.
    return candidates().firstOrNull { productCode ->
      runCatching {
        val facade = invokeHidden(3270665239929881998L, key, null) as LicensingFacade?
        val stamp = if (facade != null) invokeHidden(3277505390824692823L, key, facade, productCode) as String? else null
        if (stamp == null)
        {
          false
        }
        else
        {
          val keyPrefix = invokeHidden(3277580073697175526L, key, null, keyPrefixId) as String
          // Prefixes are tried in a fixed order: license key, then signed, then evaluation. A
          // stamp that matches an earlier prefix never reaches a later branch.
          if (stamp.startsWith(keyPrefix))
          {
            val keyData = stamp.substring(keyPrefix.length)
            runCatching {
              // The key counts as accepted only when the reflected call on LicenseKeyData returns
              // false. Any parse or call error also yields false.
              !(invokeHidden(3277687924992375983L, key, LicenseKeyData(keyData), productCode) as Boolean)
            }.getOrDefault(false)
          }
          else
          {
            val signedPrefix = invokeHidden(3277750673687132212L, key, null, signedPrefixId) as String
            if (stamp.startsWith(signedPrefix))
            {
              val signedData = stamp.substring(signedPrefix.length)
              runCatching {
                // Fields sit at fixed positions: 0 is the expected id, 1 the timestamp, 2 the
                // machine id, 3 the algorithm, 4 the signature and 5 the certificate. Positions 6
                // and beyond are intermediate certificates. If any of positions 0 to 5 is missing,
                // the code throws, and the surrounding runCatching turns that into false.
                val parts = signedData.split("")
                val decoder = invokeHidden(3277833127480941834L, key, null) as Base64.Decoder
                val expectedId = parts[0]
                // A timestamp that is not a number throws NumberFormatException and rejects the
                // stamp.
                val timestamp = parts[1].toLong()
                val machineId = parts[2]
                val algorithm = parts[3]
                val signatureBytes = decoder.decode(parts[4].toByteArray(StandardCharsets.UTF_8))
                val certificateBytes = decoder.decode(parts[5].toByteArray(StandardCharsets.UTF_8))
                val intermediates = ArrayList<ByteArray>()
                // Intermediates are collected in stamp order, and there may be none.
                for (i in 6 until parts.size)
                {
                  intermediates.add(decoder.decode(parts[i].toByteArray(StandardCharsets.UTF_8)))
                }
                // The signature algorithm is named by the stamp itself.
                val signature = invokeHidden(3277868527321531747L, key, null, algorithm) as Signature
                val rootCertificates = listOf(
                  (invokeHidden(3277953161233222005L, key, null, firstRootCertificateId) as String).toByteArray(StandardCharsets.UTF_8),
                  (invokeHidden(3277992792868511547L, key, null, secondRootCertificateId) as String).toByteArray(StandardCharsets.UTF_8),
                )
                // The chain check uses two root certificates read from the string table. Its
                // result is turned into the X509Certificate whose key then verifies the signature.
                val checked = invokeHidden(3278092878618851906L, key, CertificateChecker(rootCertificates), certificateBytes, intermediates, true)
                val certificate = invokeHidden(3278132489245355626L, key, checked) as X509Certificate
                invokeHidden(3278244054043493779L, key, signature, certificate)
                // The signed message is the decimal timestamp followed directly by the machine id.
                // For example, timestamp 1000 and machine id "m1" sign the bytes of "1000m1". The
                // two calls before verify must run in this order.
                invokeHidden(3278282176914341484L, key, signature, (timestamp.toString() + machineId).toByteArray(StandardCharsets.UTF_8))
                // All three must hold: the signature verifies, the expected id equals the machine
                // id, and the timestamp is within the maximum age.
                if (!(invokeHidden(3278370889853505266L, key, signature, signatureBytes) as Boolean))
                {
                  false
                }
                else if (expectedId != machineId)
                {
                  false
                }
                else
                {
                  val now = invokeHidden(3348610299802817929L, key, null) as Long
                  val maxAge = invokeHidden(3278436252003525539L, key, null, maxAgeId) as Long
                  // Math.abs makes the window symmetric, so a timestamp less than maxAge in the
                  // future also passes. For example, now 5000, timestamp 4000 and maxAge 2000 give
                  // 1000 < 2000, which is true.
                  Math.abs(now - timestamp) < maxAge
                }
              }.getOrDefault(false)
            }
            else
            {
              val evaluationPrefix = invokeHidden(3278545669960755939L, key, null, evaluationPrefixId) as String
              // The evaluation branch applies only on EAP builds. On other builds the stamp is
              // rejected.
              if (stamp.startsWith(evaluationPrefix) && ApplicationInfoImpl.getShadowInstance().isEAP)
              {
                val expiration = stamp.substring(evaluationPrefix.length)
                runCatching {
                  // The suffix is read as epoch milliseconds, and the stamp passes only while the
                  // current time is strictly before it.
                  Date().before(Date(expiration.toLong()))
                }.getOrDefault(false)
              }
              else
              {
                false
              }
            }
          }
        }
      }.getOrDefault(false)
    } != null
  }

  /**
   * Invokes the method that [ReflectionHelper] resolves for [methodId], rethrowing what the target threw.
   */
  private fun invokeHidden(methodId: Long, key: Long, target: Any?, vararg args: Any?) : Any?
  {
    // Errors from resolving the method propagate unchanged.
    val method : Method = ReflectionHelper.method(methodId, key)
    try
    {
      return method.invoke(target, *args)
    }
    catch (e : InvocationTargetException)
    {
      // Unwrapping lets callers see the target's own exception, which the runCatching blocks above
      // turn into false.
      throw e.targetException
    }
  }

  // Reads length-prefixed segments. The first segment's length is firstLength, and after each
  // segment the code of the next char gives the next length. Each char is xored with base xor a
  // mask that repeats every 7 positions. Returns the next free table index.
  private fun unpack(table: Array<String?>, start: Int, packed: String, firstLength: Int, base: Int) : Int
  {
    var count = start
    // Starts at -1 so the increment at the top of the loop gives 0 for the first segment and steps
    // past the length char before each later one.
    var position = -1
    var length = firstLength
    while (true)
    {
      position++
      val chars = packed.substring(position, position + length).toCharArray()
      for (j in chars.indices)
      {
        val mask = when (j % 7)
        {
          0 -> 2
          1 -> 66
          2 -> 33
          3 -> 2
          4 -> 93
          5 -> 37
          else -> 53
        }
        chars[j] = (chars[j].code xor (base xor mask)).toChar()
      }
      table[count++] = String(chars).intern()
      position += length
      // Stopping once the position reaches the end means the last segment has no length char after
      // it.
      if (position >= packed.length)
        return count
      length = packed[position].code
    }
  }

  // The table index is (id xor key xor 0x461d) masked to 16 bits, and seed xor key gives the
  // starting masks. Each entry is decoded once, and later calls return the cached string.
  private fun decodeString(id: Int, seed: Int, key: Int) : String
  {
    val index = (id xor key xor 0x461d) and 0xffff
    if (decoded[index] == null)
    {
      val chars = encrypted[index]!!.toCharArray()
      // The low byte of the first char selects a shift from a fixed table of 256 entries.
      val shift = when (chars[0].code and 0xff)
      {
        0 -> 198
        1 -> 251
        2 -> 31
        3 -> 210
        4 -> 248
        5 -> 233
        6 -> 129
        7 -> 26
        8 -> 154
        9 -> 23
        10 -> 130
        11 -> 104
        12 -> 113
        13 -> 143
        14 -> 27
        15 -> 150
        16 -> 13
        17 -> 10
        18 -> 70
        19 -> 181
        20 -> 142
        21 -> 80
        22 -> 202
        23 -> 189
        24 -> 107
        25 -> 124
        26 -> 114
        27 -> 136
        28 -> 243
        29 -> 169
        30 -> 237
        31 -> 64
        32 -> 173
        33 -> 176
        34 -> 60
        35 -> 132
        36 -> 205
        37 -> 18
        38 -> 81
        39 -> 99
        40 -> 120
        41 -> 170
        42 -> 227
        43 -> 125
        44 -> 158
        45 -> 178
        46 -> 195
        47 -> 95
        48 -> 96
        49 -> 131
        50 -> 118
        51 -> 45
        52 -> 121
        53 -> 22
        54 -> 7
        55 -> 162
        56 -> 148
        57 -> 157
        58 -> 48
        59 -> 254
        60 -> 152
        61 -> 137
        62 -> 8
        63 -> 206
        64 -> 185
        65 -> 247
        66 -> 63
        67 -> 200
        68 -> 62
        69 -> 209
        70 -> 37
        71 -> 239
        72 -> 155
        73 -> 226
        74 -> 238
        75 -> 212
        76 -> 101
        77 -> 61
        78 -> 228
        79 -> 42
        80 -> 246
        81 -> 43
        82 -> 36
        83 -> 59
        84 -> 15
        85 -> 49
        86 -> 134
        87 -> 67
        88 -> 110
        89 -> 207
        90 -> 242
        91 -> 138
        92 -> 215
        93 -> 235
        94 -> 253
        95 -> 14
        96 -> 65
        97 -> 183
        98 -> 177
        99 -> 76
        100 -> 89
        101 -> 190
        102 -> 33
        103 -> 51
        104 -> 161
        105 -> 86
        106 -> 127
        107 -> 151
        108 -> 100
        109 -> 221
        110 -> 72
        111 -> 194
        112 -> 172
        113 -> 21
        114 -> 135
        115 -> 109
        116 -> 241
        117 -> 164
        118 -> 171
        119 -> 199
        120 -> 219
        121 -> 58
        122 -> 29
        123 -> 168
        124 -> 9
        125 -> 78
        126 -> 122
        127 -> 192
        128 -> 47
        129 -> 50
        130 -> 204
        131 -> 53
        132 -> 214
        133 -> 245
        134 -> 106
        135 -> 197
        136 -> 83
        137 -> 167
        138 -> 93
        139 -> 220
        140 -> 230
        141 -> 85
        142 -> 102
        143 -> 12
        144 -> 234
        145 -> 160
        146 -> 184
        147 -> 68
        148 -> 224
        149 -> 24
        150 -> 0
        151 -> 232
        152 -> 20
        153 -> 1
        154 -> 112
        155 -> 133
        156 -> 97
        157 -> 6
        158 -> 252
        159 -> 46
        160 -> 90
        161 -> 250
        162 -> 94
        163 -> 116
        164 -> 216
        165 -> 147
        166 -> 217
        167 -> 145
        168 -> 54
        169 -> 149
        170 -> 180
        171 -> 108
        172 -> 69
        173 -> 126
        174 -> 103
        175 -> 74
        176 -> 2
        177 -> 16
        178 -> 73
        179 -> 115
        180 -> 56
        181 -> 44
        182 -> 117
        183 -> 166
        184 -> 105
        185 -> 92
        186 -> 32
        187 -> 79
        188 -> 140
        189 -> 55
        190 -> 52
        191 -> 187
        192 -> 71
        193 -> 255
        194 -> 38
        195 -> 240
        196 -> 236
        197 -> 40
        198 -> 84
        199 -> 34
        200 -> 141
        201 -> 75
        202 -> 201
        203 -> 175
        204 -> 211
        205 -> 77
        206 -> 231
        207 -> 139
        208 -> 123
        209 -> 186
        210 -> 5
        211 -> 159
        212 -> 111
        213 -> 88
        214 -> 229
        215 -> 28
        216 -> 165
        217 -> 3
        218 -> 249
        219 -> 213
        220 -> 174
        221 -> 144
        222 -> 225
        223 -> 98
        224 -> 91
        225 -> 82
        226 -> 153
        227 -> 35
        228 -> 41
        229 -> 222
        230 -> 156
        231 -> 87
        232 -> 191
        233 -> 4
        234 -> 146
        235 -> 11
        236 -> 66
        237 -> 25
        238 -> 128
        239 -> 203
        240 -> 218
        241 -> 182
        242 -> 30
        243 -> 196
        244 -> 193
        245 -> 119
        246 -> 179
        247 -> 244
        248 -> 39
        249 -> 163
        250 -> 223
        251 -> 19
        252 -> 17
        253 -> 208
        254 -> 188
        else -> 57
      }
      // The low byte of seed xor key drives even positions and the next byte drives odd positions,
      // each reduced by shift modulo 256. For example, low byte 10 with shift 26 gives 10 - 26 +
      // 256 = 240.
      val mixed = seed xor key
      var even = (mixed and 0xff) - shift
      if (even < 0)
        even += 256
      var odd = ((mixed and 0xffff) ushr 8) - shift
      if (odd < 0)
        odd += 256
      for (j in chars.indices)
      {
        if (j % 2 == 0)
        {
          chars[j] = (chars[j].code xor even).toChar()
          // The mask is rotated right by 3 bits within a byte and then mixed with the char just
          // decoded. Each mask therefore depends on all earlier chars of the same parity, so
          // decoding must start from the first char.
          even = (((even ushr 3) or (even shl 5)) xor chars[j].code) and 0xff
        }
        else
        {
          chars[j] = (chars[j].code xor odd).toChar()
          odd = (((odd ushr 3) or (odd shl 5)) xor chars[j].code) and 0xff
        }
      }
      // Interned, so repeated lookups return the same instance.
      decoded[index] = String(chars).intern()
    }
    return decoded[index]!!
  }
}
