/*
 * Runs one simulated file transfer in the direction chosen by front2Back, wrapping each step in
 * withBackgroundProgress with a title looked up in PlatformFrontendSplitBundle. The bundle keys
 * come from decodeString, which unmasks an entry of encodedStrings on first use and caches it in
 * decodedStrings. encodedStrings is filled once from its length-prefixed blobs by unmaskSegment.
 * In both directions the temporary file is deleted once the transfer is over. In the front-to-back
 * direction it is also deleted when the send or the wait fails.
 */
package com.jetbrains.thinclient.actions.internal

import com.intellij.openapi.project.Project
import com.intellij.platform.ide.progress.withBackgroundProgress
import com.jetbrains.rd.ide.model.FileTransmissionRequest
import com.jetbrains.rd.platform.codeWithMe.demo.FileTransferSimulationApi
import com.jetbrains.thinclient.PlatformFrontendSplitBundle
import com.jetbrains.thinclient.diagnostics.ThinClientFileTransmission

internal suspend fun launchTransfer(
  front2Back: Boolean,
  project: Project,
  fileTransmissionService: ThinClientFileTransmission,
  request: FileTransmissionRequest,
  fileName: String,
  fileSize: Long
) {
  // Front-to-back: the file is created locally first, because sendFileAsync needs it to exist
  // before the upload can start.
  if (front2Back) {
    // The last argument of withBackgroundProgress is the cancellable flag. Creating the file of
    // fileSize bytes cannot be cancelled; only the wait for the transfer can.
    val file = withBackgroundProgress(
      project,
      PlatformFrontendSplitBundle.message(decodeString(-1931316450 + 26139, -1931316450 + 9662, 19239089826421L.toInt())),
      false
    ) {
      createFile(fileSize)
    }
    try {
      // The returned future is only awaited later, so the simulation API is notified while the
      // send is already under way.
      val future = fileTransmissionService.sendFileAsync(file, request)
      FileTransferSimulationApi.getInstance().launchTransfer(true, fileName, fileSize)
      // Only this step can be cancelled. Its failure, including cancellation, lands in the catch
      // block below.
      withBackgroundProgress(
        project,
        PlatformFrontendSplitBundle.message(decodeString(-1931316450 + 26138, 1931316450 - 9098, 19239089826421L.toInt())),
        true
      ) {
        awaitTransfer(future)
      }
    }
    catch (e: Throwable) {
      // Cleanup on failure uses its own progress title
      withBackgroundProgress(
        project,
        PlatformFrontendSplitBundle.message(decodeString(-1931316450 + 26140, -1931316450 + 13729, 19239089826421L.toInt())),
        false
      ) {
        // Catching Throwable makes sure the temporary file is removed on any failure. The
        // exception is then rethrown unchanged, so callers still see the failure and the
        // success-path delete below is skipped.
        deleteTempFile(file)
      }
      throw e
    }
    // This is reached only when awaitTransfer returned normally. It deletes the same file under a
    // different progress title than the failure path.
    withBackgroundProgress(
      project,
      PlatformFrontendSplitBundle.message(decodeString(-1931316450 + 26141, 1931316450 - 17059, 19239089826421L.toInt())),
      false
    ) {
      deleteTempFile(file)
    }
  }
  else {
    // Back-to-front: the simulation API is started first, so the other side begins sending before
    // receiveFile waits for the data.
    withBackgroundProgress(
      project,
      PlatformFrontendSplitBundle.message(decodeString(-1931316450 + 26143, -1931316450 + 35975, 19239089826421L.toInt())),
      false
    ) {
      FileTransferSimulationApi.getInstance().launchTransfer(false, fileName, fileSize)
    }
    // Receiving can be cancelled. receiveFile may yield null, in which case there is no file to
    // clean up.
    val file = withBackgroundProgress(
      project,
      PlatformFrontendSplitBundle.message(decodeString(-1931316450 + 26142, 1931316450 - 35172, 19239089826421L.toInt())),
      true
    ) {
      receiveFile(fileTransmissionService, request)
    }
    if (file != null) {
      // This reuses the same bundle key arguments as the failure cleanup in the front-to-back
      // branch, so both show the same title.
      withBackgroundProgress(
        project,
        PlatformFrontendSplitBundle.message(decodeString(-1931316450 + 26140, -1931316450 + 13729, 19239089826421L.toInt())),
        false
      ) {
        deleteTempFile(file)
      }
    }
  }
}

// Masked string table, unpacked from two length-prefixed blobs
private val encodedStrings: Array<String?> = arrayOfNulls<String>(7).also { strings ->
    var count = 0
    // count is shared across both blobs, so the segments of the second blob fill the slots after
    // those of the first, up to the 7 slots of the array.
    var blob = ""
    // The first segment length is not stored in the blob. It starts as the code of a space (32)
    // for the first blob and '#' (35) for the second; each later length is read from the blob.
    var segmentLength = ' '.code
    // Each blob has its own mask key: 109 for the first, 61 for the second.
    var key = 109
    var pos = -1
    var secondBlob = false
    while (true) {
        // pos starts at -1, and later points at a length character. Incrementing it first skips
        // that prefix, so the substring begins at the segment's first character.
        pos++
        strings[count++] = unmaskSegment(blob.substring(pos, pos + segmentLength), key)
        // After this step pos sits on the next segment's length prefix, or at or past the end of
        // the blob.
        pos += segmentLength
        // A remaining character means another segment follows in the same blob; its code is the
        // next segment length.
        if (pos < blob.length) {
            segmentLength = blob[pos].code
            continue
        }
        // The loop ends only after the second blob is used up.
        if (secondBlob) {
            break
        }
        // All cursor state is reset for the second blob, with pos again at -1 so the next
        // increment lands on index 0.
        secondBlob = true
        blob = ""
        segmentLength = '#'.code
        key = 61
        pos = -1
    }
}

/**
 * This is a lazy cache parallel to encodedStrings; a slot stays null until decodeString first asks
 * for it.
 */
private val decodedStrings = arrayOfNulls<String>(7)

/**
 * The segment must be non-empty, since the do-while writes index 0 before it checks the size.
 */
private fun unmaskSegment(segment: String, key: Int): String {
    val chars = segment.toCharArray()
    var pos = 0
    do {
        // The salt cycles with period 7, so characters 0 and 7 of a segment get the same mask.
        val salt = when (pos % 7) {
            0 -> 103
            1 -> 102
            2 -> 55
            3 -> 81
            4 -> 19
            5 -> 108
            else -> 78
        }
        // Each character is XORed with key XOR salt, which makes the mask depend on both the blob
        // and the position.
        chars[pos] = (chars[pos].code xor (key xor salt)).toChar()
        pos++
    } while (pos < chars.size)
    // Interning lets repeated equal entries share one String instance.
    return String(chars).intern()
}

// Decodes and caches an entry of the string table
private fun decodeString(indexKey: Int, charKey: Int, seed: Int): String {
    // Masking to 16 bits yields a non-negative index. It must fall in 0..6, or the array access
    // throws.
    val slot = (indexKey xor seed xor -19636) and '\uffff'.code
    // Decoding happens at most once per slot; later calls return the cached string.
    if (decodedStrings[slot] == null) {
        val chars: CharArray = encodedStrings[slot]!!.toCharArray()
        // The low byte of the first masked character selects base from a 256-entry permutation
        // table.
        var base= when (chars[0].code and 255) {
            0 -> 198
            1 -> 39
            2 -> 171
            3 -> 37
            4 -> 99
            5 -> 202
            6 -> 162
            7 -> 229
            8 -> 38
            9 -> 9
            10 -> 80
            11 -> 8
            12 -> 218
            13 -> 50
            14 -> 77
            15 -> 201
            16 -> 242
            17 -> 94
            18 -> 16
            19 -> 144
            20 -> 25
            21 -> 32
            22 -> 55
            23 -> 170
            24 -> 27
            25 -> 64
            26 -> 35
            27 -> 145
            28 -> 78
            29 -> 125
            30 -> 243
            31 -> 101
            32 -> 47
            33 -> 179
            34 -> 29
            35 -> 45
            36 -> 175
            37 -> 19
            38 -> 177
            39 -> 109
            40 -> 250
            41 -> 33
            42 -> 156
            43 -> 193
            44 -> 237
            45 -> 195
            46 -> 12
            47 -> 172
            48 -> 74
            49 -> 5
            50 -> 239
            51 -> 90
            52 -> 161
            53 -> 137
            54 -> 128
            55 -> 56
            56 -> 174
            57 -> 72
            58 -> 180
            59 -> 112
            60 -> 95
            61 -> 135
            62 -> 223
            63 -> 232
            64 -> 184
            65 -> 73
            66 -> 219
            67 -> 59
            68 -> 106
            69 -> 1
            70 -> 107
            71 -> 234
            72 -> 15
            73 -> 208
            74 -> 139
            75 -> 216
            76 -> 60
            77 -> 203
            78 -> 68
            79 -> 75
            80 -> 89
            81 -> 206
            82 -> 150
            83 -> 248
            84 -> 233
            85 -> 86
            86 -> 165
            87 -> 110
            88 -> 48
            89 -> 114
            90 -> 42
            91 -> 36
            92 -> 104
            93 -> 157
            94 -> 129
            95 -> 13
            96 -> 196
            97 -> 194
            98 -> 31
            99 -> 148
            100 -> 132
            101 -> 245
            102 -> 186
            103 -> 253
            104 -> 81
            105 -> 236
            106 -> 57
            107 -> 46
            108 -> 142
            109 -> 126
            110 -> 115
            111 -> 154
            112 -> 28
            113 -> 138
            114 -> 254
            115 -> 124
            116 -> 249
            117 -> 167
            118 -> 158
            119 -> 152
            120 -> 51
            121 -> 191
            122 -> 61
            123 -> 11
            124 -> 40
            125 -> 143
            126 -> 43
            127 -> 173
            128 -> 190
            129 -> 246
            130 -> 83
            131 -> 151
            132 -> 197
            133 -> 130
            134 -> 26
            135 -> 205
            136 -> 224
            137 -> 70
            138 -> 108
            139 -> 200
            140 -> 225
            141 -> 84
            142 -> 212
            143 -> 127
            144 -> 192
            145 -> 116
            146 -> 136
            147 -> 62
            148 -> 88
            149 -> 188
            150 -> 18
            151 -> 241
            152 -> 87
            153 -> 155
            154 -> 10
            155 -> 240
            156 -> 131
            157 -> 105
            158 -> 111
            159 -> 235
            160 -> 2
            161 -> 159
            162 -> 244
            163 -> 23
            164 -> 183
            165 -> 204
            166 -> 222
            167 -> 98
            168 -> 185
            169 -> 120
            170 -> 228
            171 -> 118
            172 -> 252
            173 -> 6
            174 -> 149
            175 -> 213
            176 -> 231
            177 -> 102
            178 -> 141
            179 -> 3
            180 -> 255
            181 -> 182
            182 -> 96
            183 -> 123
            184 -> 217
            185 -> 221
            186 -> 65
            187 -> 209
            188 -> 93
            189 -> 100
            190 -> 166
            191 -> 69
            192 -> 227
            193 -> 163
            194 -> 117
            195 -> 164
            196 -> 52
            197 -> 119
            198 -> 181
            199 -> 189
            200 -> 82
            201 -> 20
            202 -> 67
            203 -> 122
            204 -> 0
            205 -> 251
            206 -> 230
            207 -> 121
            208 -> 113
            209 -> 214
            210 -> 160
            211 -> 211
            212 -> 140
            213 -> 21
            214 -> 153
            215 -> 169
            216 -> 97
            217 -> 91
            218 -> 34
            219 -> 22
            220 -> 44
            221 -> 41
            222 -> 220
            223 -> 4
            224 -> 79
            225 -> 176
            226 -> 24
            227 -> 178
            228 -> 168
            229 -> 30
            230 -> 14
            231 -> 215
            232 -> 133
            233 -> 58
            234 -> 238
            235 -> 207
            236 -> 53
            237 -> 85
            238 -> 146
            239 -> 199
            240 -> 71
            241 -> 103
            242 -> 63
            243 -> 247
            244 -> 76
            245 -> 7
            246 -> 49
            247 -> 226
            248 -> 54
            249 -> 134
            250 -> 92
            251 -> 17
            252 -> 66
            253 -> 187
            254 -> 147
            else -> 210
        }
        val shift= base
        // charKey XOR seed supplies two 8-bit starting keys: the low byte for even positions and
        // the second byte for odd ones.
        val mixed= charKey xor seed
        // Subtracting base can go negative; adding 256 wraps it back into 0..255. For example, a
        // low byte of 10 with base 200 gives -190, which becomes 66.
        var evenKey= (mixed and 255)-shift
        if (evenKey<0) {
            evenKey+=256
        }
        var oddKey= ((mixed and '\uffff'.code) ushr 8)-shift
        if (oddKey<0) {
            oddKey+=256
        }
        // Even and odd positions are decoded with separate keys, so each key evolves only from the
        // characters of its own parity.
        for (pos in chars.indices) {
            val parity= pos%2
            val ch: Char= chars[pos]
            if (parity==0) {
                chars[pos]=(ch.code xor evenKey).toChar()
                // The key is rotated right by 3 within a byte and then XORed with the just-decoded
                // character. For example, key 1 becomes 32 XOR that character. Each output
                // character therefore depends on all earlier ones of the same parity.
                evenKey= ((evenKey ushr 3) or (evenKey shl 5) xor chars[pos].code) and 255
            }
            else {
                chars[pos]=(ch.code xor oddKey).toChar()
                oddKey= ((oddKey ushr 3) or (oddKey shl 5) xor chars[pos].code) and 255
            }
        }
        // The result is interned and cached, so the !! below cannot fail once this slot has been
        // decoded.
        decodedStrings[slot]=String(chars).intern()
    }
    return decodedStrings[slot]!!
}
