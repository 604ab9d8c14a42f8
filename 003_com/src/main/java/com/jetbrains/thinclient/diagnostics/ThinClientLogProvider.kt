/*
 * Collects log folders for upload and splits the per-session subfolders under the log root into
 * those tied to the current connection and all the others. When a project is given, the host is
 * asked through the project's protocol model for its fingerprints, and each session folder's
 * sessions JSON is compared against them. Folder-name pattern and entry labels come from a
 * companion string table that is unpacked when the class loads and decoded on demand into a
 * per-index cache. An exception raised while querying or scanning is logged and yields an empty
 * list.
 */
package com.jetbrains.thinclient.diagnostics

import com.intellij.ide.logsUploader.LogProvider
import com.intellij.openapi.application.PathManager
import com.intellij.openapi.progress.runBlockingCancellable
import com.intellij.openapi.project.Project
import com.jetbrains.codeWithMe.model.FingerprintsData
import com.jetbrains.codeWithMe.model.getCodeWithMeDiagnosticsModel
import com.jetbrains.rd.platform.codeWithMe.fingerprint.Fingerprint
import com.jetbrains.rd.platform.codeWithMe.fingerprint.FingerprintJsonManager
import com.jetbrains.thinclient.connection.ProjectModelProvider
import kotlinx.coroutines.withTimeoutOrNull
import java.nio.file.Path
import kotlin.io.path.name
import kotlin.time.Duration.Companion.seconds

class ThinClientLogProvider : LogProvider {
  override fun getAdditionalLogFiles(project: Project?): List<LogProvider.LogsEntry> {
    // Session folder names must match this pattern; it is built again on every call.
    val REGEX_SHADOWED = Regex(decodeString(1693424400 - 10687, -1693424400 - -20945, 52912303692462L.toInt()))

    val logDir = PathManager.getLogDir()
    var currentPid: Path? = null
    // If the log directory itself matches, it is one session folder: it is remembered in
    // currentPid and its parent becomes the root to scan. Otherwise the log directory is the root
    // and currentPid stays null.
    val rootLogDir = when (REGEX_SHADOWED.matches(logDir.name)) {
      true -> {
        currentPid = logDir
        logDir.parent
      }
      false -> logDir
    }

    try {
      // hostFps is null when there is no project or when the host does not answer within
      // GET_FINGERPRINTS_TIMEOUT seconds, since withTimeoutOrNull then yields null;
      // runBlockingCancellable holds the calling thread until then. A null here enables the
      // folder-name fallback below.
      val hostFps = when (project) {
        null -> null
        else -> runBlockingCancellable {
          withTimeoutOrNull(GET_FINGERPRINTS_TIMEOUT.seconds) {
            getCodeWithMeDiagnosticsModel(ProjectModelProvider.getModel(project))
              .getFingerprints.startSuspending(Unit)
          }
        }
      }?.fingerprints
      val currentLogs = mutableListOf<Path>()
      val otherLogs = mutableListOf<Path>()

      // listFiles gives null when the root cannot be listed; the caller then gets one entry with
      // an empty label that covers the whole root.
      rootLogDir.toFile().listFiles()?.let { logDirFiles ->
        for (file in logDirFiles) {
          // Plain files and folders whose names do not match are skipped and land in neither list.
          if (!file.isDirectory || !REGEX_SHADOWED.matches(file.name)) {
            continue
          }

          val jsonFile = file.resolve(FingerprintJsonManager.SESSIONS_JSON)
          // A folder with no sessions JSON gets no fingerprints, so it can only count as current
          // through the name fallback.
          val clientFps = when (jsonFile.exists()) {
            true -> FingerprintJsonManager().getFingerprints(jsonFile.toPath(), false)
            false -> emptyList()
          }
          when {
            hasMatchingFp(clientFps, hostFps) -> currentLogs.add(file.toPath())
            hostFps == null && file.name == currentPid?.name -> currentLogs.add(file.toPath())
            else -> otherLogs.add(file.toPath())
          }
        }
      } ?: return listOf(LogProvider.LogsEntry(String(), listOf(rootLogDir)))

      // Both entries are returned even when their lists are empty.
      val currentLogsEntry = LogProvider.LogsEntry(decodeString(1693424400 - 10685, -1693424400 - -15846, 52912303692462L.toInt()), currentLogs)
      val otherLogsEntry = LogProvider.LogsEntry(decodeString(1693424400 - 10686, -1693424400 - -12762, 52912303692462L.toInt()), otherLogs)
      return listOf(currentLogsEntry, otherLogsEntry)
    }
    catch (e: Exception) {
      // The whole result is dropped, so the caller gets no log entries at all, not even the root.
      LOG.error(decodeString(1693424400 - 10683, 1693424400 - 18886, 52912303692462L.toInt()), e)
      return emptyList()
    }
  }

  /* UTILS */

  /**
   * Returns true if we found in [Fingerprint] list the same fps as in [FingerprintsData].
   */
  private fun hasMatchingFp(clientFingerprints: List<Fingerprint>?, hostFingerprints: List<String>?): Boolean {
    // False when the host list is null or empty, or the client list is null, or no client
    // fingerprint string appears in the host list.
    return !hostFingerprints.isNullOrEmpty() && clientFingerprints?.any { fp -> hostFingerprints.contains(fp.fingerprint) } == true
  }

  /* COMPANION */

  companion object {
    /**
     * Counted in seconds; it is turned into a Duration with .seconds where it is used.
     */
    const val GET_FINGERPRINTS_TIMEOUT = 10

    // Encoded string table, unpacked once when the class is loaded
    private val encodedStrings: Array<String?> = unpackStrings()
    /**
     * One slot per table index, filled by decodeString on first use and reused afterwards.
     */
    private val decodedStrings = arrayOfNulls<String>(5)

    /**
     * The second block writes from the index returned by the first, so the two blocks fill
     * consecutive slots of the five.
     */
    private fun unpackStrings(): Array<String?> {
      val strings = arrayOfNulls<String>(5)
      val count = unpackBlock("", 53, 53, strings, 0)
      unpackBlock("", 5, 3, strings, count)
      return strings
    }

    // The first entry of a block has a known length, every following entry is prefixed by its length char
    private fun unpackBlock(packed: String, firstLength: Int, key: Int, out: Array<String?>, start: Int): Int {
      var count = start
      var length = firstLength
      var pos = 0
      while (true) {
        // Each character is XORed with the block key combined with a mask that depends on its
        // position inside the entry.
        val chars = packed.substring(pos, pos + length).toCharArray()
        for (j in chars.indices) {
          chars[j] = (chars[j].code xor (key xor blockMask(j))).toChar()
        }
        out[count++] = String(chars).intern()
        pos += length
        // Reaching the end of the packed text ends the block, and the next free slot index is
        // returned.
        if (pos >= packed.length) {
          return count
        }
        // The character that follows an entry gives the next entry's length and is then skipped.
        length = packed[pos].code
        pos++
      }
    }

    /**
     * The mask repeats every seven characters; for example, position 8 gives 8 % 7 = 1, so the
     * mask is 97.
     */
    private fun blockMask(position: Int): Int = when (position % 7) {
      0 -> 96
      1 -> 97
      2 -> 74
      3 -> 76
      4 -> 23
      5 -> 110
      else -> 69
    }

    // Decodes the table entry picked by the arguments and caches the result
    private fun decodeString(selector: Int, seed: Int, salt: Int): String {
      // Only the low 16 bits are kept, and the result must fall within 0..4 or the array access
      // throws.
      val index = (selector xor salt xor 0xffffabff.toInt()) and 0xffff
      decodedStrings[index]?.let { return it }
      val chars = encodedStrings[index]!!.toCharArray()
      // The low byte of the first character picks a per-string key from charKey.
      val key = charKey(chars[0].code and 0xff)
      val mixed = seed xor salt
      // Even positions start from the low byte of seed xor salt and odd positions from the next
      // byte. Each has the key subtracted and is wrapped into 0..255; for example, 10 - 30 = -20
      // becomes 236.
      var evenKey = (mixed and 0xff) - key
      if (evenKey < 0) {
        evenKey += 256
      }
      var oddKey = ((mixed and 0xffff) ushr 8) - key
      if (oddKey < 0) {
        oddKey += 256
      }
      for (j in chars.indices) {
        if (j % 2 == 0) {
          chars[j] = (chars[j].code xor evenKey).toChar()
          // The key is rotated right by 3 within a byte and XORed with the decoded character, so
          // each character depends on earlier ones of the same parity, and decoding must run left
          // to right. For example, key 1 rotates to 32.
          evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[j].code) and 0xff
        }
        else {
          chars[j] = (chars[j].code xor oddKey).toChar()
          oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[j].code) and 0xff
        }
      }
      // The result is interned and cached, so later calls with the same index return at once.
      val decoded = String(chars).intern()
      decodedStrings[index] = decoded
      return decoded
    }

    /**
     * The input is masked to one byte before this call, so the listed cases plus else cover every
     * reachable value.
     */
    private fun charKey(code: Int): Int = when (code) {
      0 -> 185
      1 -> 104
      2 -> 180
      3 -> 81
      4 -> 218
      5 -> 170
      6 -> 150
      7 -> 131
      8 -> 46
      9 -> 168
      10 -> 21
      11 -> 175
      12 -> 38
      13 -> 67
      14 -> 212
      15 -> 206
      16 -> 225
      17 -> 36
      18 -> 179
      19 -> 251
      20 -> 110
      21 -> 79
      22 -> 55
      23 -> 18
      24 -> 196
      25 -> 32
      26 -> 66
      27 -> 214
      28 -> 80
      29 -> 228
      30 -> 51
      31 -> 98
      32 -> 22
      33 -> 242
      34 -> 161
      35 -> 252
      36 -> 140
      37 -> 71
      38 -> 108
      39 -> 49
      40 -> 233
      41 -> 173
      42 -> 210
      43 -> 13
      44 -> 124
      45 -> 54
      46 -> 240
      47 -> 194
      48 -> 239
      49 -> 181
      50 -> 189
      51 -> 204
      52 -> 201
      53 -> 215
      54 -> 112
      55 -> 42
      56 -> 30
      57 -> 191
      58 -> 95
      59 -> 45
      60 -> 195
      61 -> 157
      62 -> 40
      63 -> 227
      64 -> 147
      65 -> 133
      66 -> 96
      67 -> 89
      68 -> 65
      69 -> 253
      70 -> 184
      71 -> 186
      72 -> 14
      73 -> 148
      74 -> 10
      75 -> 138
      76 -> 211
      77 -> 50
      78 -> 24
      79 -> 116
      80 -> 19
      81 -> 162
      82 -> 123
      83 -> 92
      84 -> 111
      85 -> 190
      86 -> 114
      87 -> 37
      88 -> 44
      89 -> 102
      90 -> 113
      91 -> 199
      92 -> 174
      93 -> 145
      94 -> 217
      95 -> 234
      96 -> 163
      97 -> 4
      98 -> 5
      99 -> 203
      100 -> 75
      101 -> 156
      102 -> 34
      103 -> 136
      104 -> 154
      105 -> 120
      106 -> 142
      107 -> 143
      108 -> 198
      109 -> 17
      110 -> 15
      111 -> 27
      112 -> 255
      113 -> 105
      114 -> 171
      115 -> 35
      116 -> 238
      117 -> 115
      118 -> 64
      119 -> 70
      120 -> 144
      121 -> 177
      122 -> 230
      123 -> 249
      124 -> 109
      125 -> 82
      126 -> 137
      127 -> 86
      128 -> 243
      129 -> 72
      130 -> 101
      131 -> 23
      132 -> 125
      133 -> 63
      134 -> 6
      135 -> 139
      136 -> 158
      137 -> 28
      138 -> 192
      139 -> 53
      140 -> 122
      141 -> 164
      142 -> 246
      143 -> 0
      144 -> 152
      145 -> 121
      146 -> 59
      147 -> 229
      148 -> 224
      149 -> 200
      150 -> 107
      151 -> 197
      152 -> 207
      153 -> 213
      154 -> 178
      155 -> 247
      156 -> 167
      157 -> 85
      158 -> 3
      159 -> 41
      160 -> 244
      161 -> 73
      162 -> 165
      163 -> 219
      164 -> 61
      165 -> 159
      166 -> 209
      167 -> 245
      168 -> 135
      169 -> 56
      170 -> 20
      171 -> 117
      172 -> 25
      173 -> 43
      174 -> 172
      175 -> 188
      176 -> 235
      177 -> 68
      178 -> 250
      179 -> 166
      180 -> 76
      181 -> 169
      182 -> 52
      183 -> 83
      184 -> 155
      185 -> 236
      186 -> 126
      187 -> 241
      188 -> 182
      189 -> 84
      190 -> 12
      191 -> 187
      192 -> 237
      193 -> 90
      194 -> 99
      195 -> 77
      196 -> 29
      197 -> 208
      198 -> 93
      199 -> 176
      200 -> 33
      201 -> 16
      202 -> 103
      203 -> 58
      204 -> 7
      205 -> 26
      206 -> 2
      207 -> 100
      208 -> 1
      209 -> 226
      210 -> 74
      211 -> 60
      212 -> 97
      213 -> 57
      214 -> 254
      215 -> 223
      216 -> 127
      217 -> 141
      218 -> 220
      219 -> 62
      220 -> 132
      221 -> 87
      222 -> 9
      223 -> 151
      224 -> 11
      225 -> 149
      226 -> 130
      227 -> 8
      228 -> 106
      229 -> 221
      230 -> 129
      231 -> 183
      232 -> 216
      233 -> 205
      234 -> 47
      235 -> 248
      236 -> 134
      237 -> 39
      238 -> 222
      239 -> 91
      240 -> 69
      241 -> 231
      242 -> 48
      243 -> 153
      244 -> 128
      245 -> 88
      246 -> 232
      247 -> 193
      248 -> 94
      249 -> 31
      250 -> 160
      251 -> 202
      252 -> 119
      253 -> 78
      254 -> 118
      else -> 146
    }
  }
}
