/*
 * Implements a byte-array ManagedCache whose data lives in a remote managed cache for the given
 * project. Creating the remote cache starts at construction and runs in the background in the
 * supplied scope. Each operation first waits for that creation to finish and then calls
 * RemoteManagedCacheApi with the same cacheId; a removal is sent as a put with a null value. The
 * companion object builds an encoded string table once, when the class loads, and decodeString
 * turns one of its slots into the suffix of the cache name.
 */
package com.jetbrains.thinclient.util

import com.intellij.openapi.project.Project
import com.intellij.platform.managed.cache.CacheId
import com.intellij.platform.managed.cache.RemoteManagedCacheApi
import com.intellij.platform.managed.cache.RemoteManagedCacheBuildParams
import com.intellij.platform.project.projectId
import com.intellij.util.io.cache.ManagedCache
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.mapNotNull

/**
 * Keys and values are raw byte arrays handed straight to the remote API, with no local copy or
 * local storage.
 */
internal class RemoteCache(
  cacheName: String,
  serDeVersion: Int,
  coroutineScope: CoroutineScope,
  project: Project,
) : ManagedCache<ByteArray, ByteArray> {

  /**
   * The id is the caller's name plus a fixed decoded suffix, paired with the project's id;
   * creation, put and get all use it, so every instance with the same name and project addresses
   * the same remote cache.
   */
  private val cacheId: CacheId = CacheId("$cacheName${decodeString(516842016, 516826827, 516828878)}", project.projectId())
  /**
   * async starts the creation as soon as the object exists; serDeVersion goes into the build
   * params. The result is the flow of existing entries, whose values may be null, or null when
   * there are none.
   */
  private val remoteContentDeferred: Deferred<Flow<Pair<ByteArray, ByteArray?>>?> = coroutineScope.async {
    RemoteManagedCacheApi.getInstance().createCacheAndProvideEntries(cacheId, RemoteManagedCacheBuildParams(serDeVersion))
  }

  override suspend fun entries(): Flow<Pair<ByteArray, ByteArray>> {
    // await rethrows any failure from the creation. A null flow becomes an empty flow, and
    // mapNotNull drops entries with a null value: for (k1, v1) and (k2, null) only (k1, v1) is
    // emitted, matching how remove marks a key.
    return remoteContentDeferred.await()?.mapNotNull { (key, value) -> value?.let { key to it } } ?: emptyFlow()
  }

  private suspend fun ensureReadyForWork() {
    // join only waits for the creation to complete; unlike await in entries, it does not rethrow a
    // failure, so writes and reads still go ahead afterwards.
    remoteContentDeferred.join()
  }

  override suspend fun put(key: ByteArray, value: ByteArray) {
    ensureReadyForWork()
    RemoteManagedCacheApi.getInstance().put(cacheId, key, value)
  }

  override suspend fun get(key: ByteArray): ByteArray? {
    ensureReadyForWork()
    return RemoteManagedCacheApi.getInstance().get(cacheId, key)
  }

  override suspend fun remove(key: ByteArray) {
    ensureReadyForWork()
    // A null value is how removal is stored, the same marker that entries filters out.
    RemoteManagedCacheApi.getInstance().put(cacheId, key, null)
  }

  private companion object {
    private val encryptedStrings: Array<String?>
    /**
     * Filled lazily by decodeString; it uses the same six slots as encryptedStrings.
     */
    private val decodedStrings = arrayOfNulls<String>(6)

    init {
      // Slots are filled in blob order, so the blobs together may hold at most six chunks.
      val strings = arrayOfNulls<String>(6)
      var count = 0
      // Each blob holds length-prefixed chunks; the first chunk's length is given separately.
      for ((blob, firstLength, xorBase) in listOf(Triple("", 9, 100), Triple("", 47, 106))) {
        var offset = 0
        var length = firstLength
        while (true) {
          val chunk = blob.substring(offset, offset + length).toCharArray()
          for (i in chunk.indices) {
            // The key repeats every 7 characters and is XORed with the blob's base; for example,
            // base 100 at position 0 gives 100 xor 124 = 24 as the mask.
            val chunkKey = when (i % 7) {
              0 -> 124
              1 -> 70
              2 -> 7
              3 -> 11
              4 -> 126
              5 -> 25
              else -> 51
            }
            chunk[i] = (chunk[i].code xor (xorBase xor chunkKey)).toChar()
          }
          strings[count++] = String(chunk).intern()
          offset += length
          if (offset >= blob.length) {
            break
          }
          // After the first chunk, each length is stored as one character in front of its chunk,
          // so offset skips that character before the chunk is read.
          length = blob[offset].code
          offset++
        }
      }
      encryptedStrings = strings
    }

    // Decodes an obfuscated string lazily and caches it by its slot.
    private fun decodeString(index: Int, seed: Int, salt: Int): String {
      // Only the low 16 bits count. They must equal 0x4ced xor the wanted slot, so that the result
      // falls in 0 to 5.
      val slot = (index xor salt xor 0x4ced) and 0xffff
      decodedStrings[slot]?.let { return it }
      // The non-null assertion relies on init having filled this slot.
      val chars = encryptedStrings[slot]!!.toCharArray()
      // The shift is looked up from the low byte of the still-encoded first character, read before
      // the loop below changes it; every case yields a value from 0 to 255.
      val shift = when (chars[0].code and 0xff) {
        0 -> 252
        1 -> 47
        2 -> 218
        3 -> 32
        4 -> 114
        5 -> 201
        6 -> 254
        7 -> 211
        8 -> 111
        9 -> 25
        10 -> 129
        11 -> 247
        12 -> 106
        13 -> 224
        14 -> 210
        15 -> 21
        16 -> 3
        17 -> 229
        18 -> 0
        19 -> 51
        20 -> 178
        21 -> 37
        22 -> 71
        23 -> 152
        24 -> 188
        25 -> 149
        26 -> 235
        27 -> 83
        28 -> 80
        29 -> 165
        30 -> 117
        31 -> 90
        32 -> 5
        33 -> 123
        34 -> 24
        35 -> 208
        36 -> 131
        37 -> 29
        38 -> 28
        39 -> 222
        40 -> 38
        41 -> 177
        42 -> 33
        43 -> 217
        44 -> 176
        45 -> 182
        46 -> 19
        47 -> 118
        48 -> 63
        49 -> 183
        50 -> 78
        51 -> 185
        52 -> 120
        53 -> 237
        54 -> 100
        55 -> 82
        56 -> 13
        57 -> 180
        58 -> 36
        59 -> 76
        60 -> 97
        61 -> 95
        62 -> 159
        63 -> 130
        64 -> 140
        65 -> 228
        66 -> 166
        67 -> 66
        68 -> 233
        69 -> 41
        70 -> 70
        71 -> 195
        72 -> 153
        73 -> 50
        74 -> 160
        75 -> 7
        76 -> 137
        77 -> 187
        78 -> 196
        79 -> 93
        80 -> 18
        81 -> 108
        82 -> 200
        83 -> 209
        84 -> 215
        85 -> 132
        86 -> 48
        87 -> 12
        88 -> 220
        89 -> 84
        90 -> 169
        91 -> 99
        92 -> 125
        93 -> 133
        94 -> 157
        95 -> 43
        96 -> 142
        97 -> 216
        98 -> 115
        99 -> 119
        100 -> 30
        101 -> 55
        102 -> 249
        103 -> 89
        104 -> 101
        105 -> 147
        106 -> 134
        107 -> 214
        108 -> 203
        109 -> 14
        110 -> 67
        111 -> 225
        112 -> 65
        113 -> 40
        114 -> 168
        115 -> 164
        116 -> 240
        117 -> 121
        118 -> 20
        119 -> 64
        120 -> 148
        121 -> 69
        122 -> 124
        123 -> 96
        124 -> 191
        125 -> 135
        126 -> 172
        127 -> 145
        128 -> 2
        129 -> 23
        130 -> 253
        131 -> 53
        132 -> 158
        133 -> 236
        134 -> 198
        135 -> 162
        136 -> 173
        137 -> 49
        138 -> 110
        139 -> 73
        140 -> 193
        141 -> 199
        142 -> 8
        143 -> 202
        144 -> 141
        145 -> 207
        146 -> 194
        147 -> 87
        148 -> 94
        149 -> 45
        150 -> 184
        151 -> 52
        152 -> 61
        153 -> 170
        154 -> 104
        155 -> 92
        156 -> 57
        157 -> 246
        158 -> 139
        159 -> 116
        160 -> 72
        161 -> 138
        162 -> 105
        163 -> 74
        164 -> 151
        165 -> 126
        166 -> 98
        167 -> 245
        168 -> 244
        169 -> 54
        170 -> 197
        171 -> 204
        172 -> 46
        173 -> 206
        174 -> 26
        175 -> 58
        176 -> 167
        177 -> 44
        178 -> 31
        179 -> 232
        180 -> 179
        181 -> 154
        182 -> 144
        183 -> 231
        184 -> 102
        185 -> 230
        186 -> 127
        187 -> 242
        188 -> 107
        189 -> 11
        190 -> 205
        191 -> 128
        192 -> 251
        193 -> 109
        194 -> 227
        195 -> 155
        196 -> 85
        197 -> 27
        198 -> 136
        199 -> 4
        200 -> 22
        201 -> 250
        202 -> 39
        203 -> 35
        204 -> 75
        205 -> 212
        206 -> 15
        207 -> 79
        208 -> 112
        209 -> 175
        210 -> 238
        211 -> 226
        212 -> 255
        213 -> 81
        214 -> 221
        215 -> 113
        216 -> 241
        217 -> 150
        218 -> 91
        219 -> 59
        220 -> 86
        221 -> 143
        222 -> 219
        223 -> 77
        224 -> 122
        225 -> 163
        226 -> 192
        227 -> 103
        228 -> 17
        229 -> 156
        230 -> 181
        231 -> 6
        232 -> 161
        233 -> 146
        234 -> 10
        235 -> 186
        236 -> 56
        237 -> 189
        238 -> 60
        239 -> 34
        240 -> 68
        241 -> 16
        242 -> 1
        243 -> 213
        244 -> 239
        245 -> 9
        246 -> 248
        247 -> 42
        248 -> 243
        249 -> 234
        250 -> 223
        251 -> 62
        252 -> 190
        253 -> 88
        254 -> 174
        else -> 171
      }
      val mixed = seed xor salt
      // The low byte of seed xor salt, minus the shift, wraps into 0 to 255; for example, low byte
      // 10 with shift 20 gives -10, then 246.
      var evenKey = (mixed and 0xff) - shift
      if (evenKey < 0) {
        evenKey += 256
      }
      // The odd key uses the second byte of seed xor salt in the same way.
      var oddKey = ((mixed and 0xffff) ushr 8) - shift
      if (oddKey < 0) {
        oddKey += 256
      }
      // Even and odd positions use separate keys. After each character, its key is rotated right
      // by 3 bits within a byte and XORed with the just-decoded character; for example, key 1
      // becomes 32 before the XOR. Each key therefore depends on every earlier character of its
      // parity, and decoding must run front to back.
      for (i in chars.indices) {
        if (i % 2 == 0) {
          chars[i] = (chars[i].code xor evenKey).toChar()
          evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
        } else {
          chars[i] = (chars[i].code xor oddKey).toChar()
          oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
        }
      }
      val decoded = String(chars).intern()
      // Stored so that later calls for this slot return at once without decoding again.
      decodedStrings[slot] = decoded
      return decoded
    }
  }
}
