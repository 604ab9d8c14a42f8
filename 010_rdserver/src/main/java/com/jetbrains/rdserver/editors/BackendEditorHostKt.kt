/*
 * Builds an RdPatch holding the initial text and caret state of a set of text controls for one
 * client session, then queues markup recovery for the same documents and editors. getEditorStates
 * opens an accumulating session on the session's patch engine, lets document and editor
 * synchronizers write into it, and takes the built patch. Any sessions it leaves open are closed
 * before it returns or rethrows. The private helpers turn an encoded string table and integer
 * arguments into the strings this file passes to logging, assertions and the patch engine, caching
 * each decoded entry.
 */
package com.jetbrains.rdserver.editors

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.diagnostic.getOrLogException
import com.intellij.openapi.editor.Document
import com.intellij.openapi.editor.Editor
import com.intellij.util.application
import com.jetbrains.rd.ide.document.PatchEngineDocumentSynchronizer
import com.jetbrains.rd.ide.model.RdPatch
import com.jetbrains.rd.ide.model.TextControlId
import com.jetbrains.rd.ide.requests.PatchEngine
import com.jetbrains.rdserver.document.toSynchronizerOrNull
import com.jetbrains.rdserver.requests.getEngine
import java.lang.invoke.MethodHandles

/**
 * Expects a non-empty ids list, checked only when assertions are enabled. The patch is returned
 * before markup recovery runs, because that work is only queued.
 */
suspend fun getEditorStates(session: ClientAppSession, ids: List<TextControlId>): RdPatch {
    // Truncated to Int, this value is the key argument of every decryptString call below.
    val stringKey = 71934659095734L.toInt()
    assert(ids.isNotEmpty()) { decryptString(-1748149434, 1748141521, stringKey) }
    LOG.warn(decryptString(-1748149433, -1748166725, stringKey) + session.clientId +
             decryptString(-1748149436, 1748146299, stringKey) + ids)

    val patch: RdPatch
    try {
        val instance = BackendEditorHost.getInstance(session)

        @Suppress("UnstableApiUsage")
        val engine = getEngine(session)

        val description = decryptString(-1748149435, 1748140248, stringKey)
        engine.softAssertThereIsNoActivePatch(decryptString(-1748149438, -1748161382, stringKey))
        // Recorded before opening a session, so the cleanup below can tell sessions this call
        // opened from ones that were already active.
        val hadActivePatch = engine.hasActivePatch

        val result: RdPatch
        try {
            // use closes the token when the block ends, even on an exception. The block's value,
            // the patch from buildPatchAndClear, becomes result.
            result = engine.openAccumulatingSession(false, description).use { token ->
                val logger = Logger.getInstance(MethodHandles.lookup().lookupClass())

                // Send the initial text and caret state of every requested control
                runCatching {
                    token.session.changeScope
                    for (id in ids) {
                        // Ids whose document has no synchronizer in this session are skipped, and
                        // so is their caret state.
                        val document = toSynchronizerOrNull(id.documentId, session) ?: continue
                        // Only patch-engine document synchronizers send initial text; any other
                        // synchronizer adds nothing for the document.
                        if (document is PatchEngineDocumentSynchronizer) {
                            document.sendInitialTextChange()
                        }

                        // Caret state is sent only when an editor synchronizer exists for this id.
                        instance.tryGetSynchronizer(id)?.sendInitialCaretState()
                    }
                }.getOrLogException(logger)
                // Because runCatching wraps the whole loop, a failure is logged and stops the
                // remaining ids, but the patch is still built from whatever was already sent.
                token.session.buildPatchAndClear()
            }
        }
        catch (e: Throwable) {
            // Close sessions left open by this call
            if (!hadActivePatch && engine.hasActivePatch) {
                Logger.getInstance(PatchEngine::class.java).error(decryptString(-1748149425, 1748171814, stringKey))
                // Closes sessions one at a time until none is active. This runs only when none was
                // active on entry, so sessions opened by earlier callers are left alone.
                while (engine.hasActivePatch) {
                    engine.closeCurrentSession(decryptString(-1748149428, -1748164353, stringKey) + description)
                }
            }
            // The exception is rethrown after cleanup, so the caller sees the failure and gets no
            // patch.
            throw e
        }
        // Same cleanup on the success path, in case sessions are still open after use returned.
        if (!hadActivePatch && engine.hasActivePatch) {
            Logger.getInstance(PatchEngine::class.java).error(decryptString(-1748149439, 1748160981, stringKey))
            while (engine.hasActivePatch) {
                engine.closeCurrentSession(decryptString(-1748149426, -1748142245, stringKey) + description)
            }
        }

        // Queued on the application's event thread rather than run now; the session may be
        // disposed by then, hence the check.
        application.invokeLater {
            if (session.isDisposed) return@invokeLater

            // Recover markup of the affected documents and editors
            val documents = HashSet<Document>()
            // Sets drop duplicates, so a document or editor shared by several ids is recovered
            // once.
            val editors = HashSet<Editor>()
            for (id in ids) {
                val document = toSynchronizerOrNull(id.documentId, session) ?: continue
                documents.add(document.document)
                // The continue fires when no editor synchronizer exists. The document was already
                // added above, so its markup is still recovered.
                editors.add((instance.tryGetSynchronizer(id) ?: continue).editor)
            }
            val markupHost = BackendMarkupHost.getInstance(session)

            for (document in documents) {
                // A document's markup is recovered once for each of the session's projects that
                // has a contributor for it.
                for (projectSession in session.projectSessions) {
                    val project = projectSession.project
                    val contributor = markupHost.getContributor(document, project) ?: continue
                    contributor.recoverMarkupState()
                }
            }

            for (editor in editors) {
                val contributor = markupHost.getContributor(editor) ?: continue
                contributor.recoverMarkupState()
            }
        }
        // Assigned inside the try so the outer catch covers every step above, including the
        // scheduling.
        patch = result
    }
    catch (e: Throwable) {
        // Logs and rethrows, so every failure, including one already cleaned up by the inner
        // catch, propagates unchanged.
        LOG.warn(decryptString(-1748149430, 1748168156, stringKey))
        throw e
    }
    LOG.warn(decryptString(-1748149427, 1748166550, stringKey))
    return patch
}

// Encoded string table, decoded once when the file is loaded
private val encryptedStrings: Array<String?> = decodeStringTable()

// Cache of strings decoded on first use
private val decryptedStrings = arrayOfNulls<String>(17)

private val LOG = Logger.getInstance(BackendEditorHost::class.java)

private fun decodeStringTable(): Array<String?> {
    // Has 17 slots, the same as decryptedStrings; every index decryptString computes must fall in
    // 0..16.
    val table = arrayOfNulls<String>(17)
    // The first call fills slots from 0 and returns how many it filled. The second call continues
    // from that count with its own first length and key.
    val count = decodeSegments("", 27, 26, table, 0)
    decodeSegments("", 13, 52, table, count)
    return table
}

// Each segment after the first is preceded by a char holding its length
private fun decodeSegments(blob: String, firstLength: Int, key: Int, table: Array<String?>, start: Int): Int {
    var count = start
    var length = firstLength
    // Starts at -1, so the increment at the top of the loop lands on 0 for the first segment and
    // later skips the length char before each following segment.
    var position = -1
    while (true) {
        position++
        val chars = blob.substring(position, position + length).toCharArray()
        var i = 0
        do {
            // Each char is XORed with key combined with a mask that repeats every 7 positions. For
            // example, positions 2 and 9 share a mask.
            chars[i] = (chars[i].code xor (key xor segmentMask(i))).toChar()
            i++
        } while (i < chars.size)
        table[count++] = String(chars).intern()
        // Worked example: with firstLength 27, the first segment covers chars 0..26 and position
        // becomes 27. If the blob is longer, char 27 gives the next length and the increment moves
        // position to 28.
        position += length
        // Stops when no length char follows the last segment, returning the next free slot.
        if (position >= blob.length) return count
        length = blob[position].code
    }
}

private fun segmentMask(position: Int): Int = when (position % 7) {
    0 -> 123
    1 -> 64
    2 -> 99
    3 -> 120
    4 -> 43
    5 -> 5
    else -> 105
}

private fun decryptString(id: Int, seed: Int, key: Int): String {
    // Combines id, key and a fixed constant and keeps the low 16 bits. The result must be a valid
    // slot of the 17-entry tables.
    val index = (id xor key xor 0x37f0) and 0xffff
    if (decryptedStrings[index] == null) {
        val chars = encryptedStrings[index]!!.toCharArray()
        // The low byte of the stored string's first char selects an offset, which is subtracted
        // from both starting keys.
        val offset = stringOffset(chars[0].code and 0xff)
        val mixed = seed xor key
        // Worked example: if the low byte of mixed is 10 and offset is 30, evenKey is -20, which
        // wraps to 236. Both keys stay in 0..255.
        var evenKey = (mixed and 0xff) - offset
        if (evenKey < 0) {
            evenKey += 256
        }
        // Bits 8..15 of mixed give the starting key for odd positions.
        var oddKey = ((mixed and 0xffff) ushr 8) - offset
        if (oddKey < 0) {
            oddKey += 256
        }
        for (i in chars.indices) {
            if (i % 2 == 0) {
                chars[i] = (chars[i].code xor evenKey).toChar()
                // Rotates the 8-bit key right by 3 and mixes in the decoded char, so chars must be
                // decoded in order; for example, key 1 rotates to 32 before the XOR. Odd positions
                // keep their own chain, updated the same way.
                evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
            }
            else {
                chars[i] = (chars[i].code xor oddKey).toChar()
                oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
            }
        }
        decryptedStrings[index] = String(chars).intern()
    }
    return decryptedStrings[index]!!
}

/**
 * Called with a value already masked to 0..255, so the else branch covers only 255.
 */
private fun stringOffset(value: Int): Int = when (value) {
    0 -> 76
    1 -> 16
    2 -> 46
    3 -> 165
    4 -> 233
    5 -> 236
    6 -> 210
    7 -> 59
    8 -> 17
    9 -> 127
    10 -> 99
    11 -> 70
    12 -> 161
    13 -> 90
    14 -> 32
    15 -> 48
    16 -> 214
    17 -> 222
    18 -> 234
    19 -> 79
    20 -> 251
    21 -> 83
    22 -> 176
    23 -> 164
    24 -> 187
    25 -> 114
    26 -> 175
    27 -> 123
    28 -> 103
    29 -> 166
    30 -> 192
    31 -> 81
    32 -> 113
    33 -> 20
    34 -> 106
    35 -> 241
    36 -> 201
    37 -> 242
    38 -> 243
    39 -> 216
    40 -> 118
    41 -> 100
    42 -> 112
    43 -> 183
    44 -> 182
    45 -> 134
    46 -> 217
    47 -> 105
    48 -> 22
    49 -> 231
    50 -> 191
    51 -> 19
    52 -> 60
    53 -> 50
    54 -> 130
    55 -> 157
    56 -> 230
    57 -> 138
    58 -> 85
    59 -> 9
    60 -> 136
    61 -> 199
    62 -> 95
    63 -> 253
    64 -> 107
    65 -> 8
    66 -> 44
    67 -> 197
    68 -> 249
    69 -> 115
    70 -> 31
    71 -> 218
    72 -> 151
    73 -> 171
    74 -> 61
    75 -> 188
    76 -> 74
    77 -> 6
    78 -> 211
    79 -> 238
    80 -> 141
    81 -> 213
    82 -> 87
    83 -> 94
    84 -> 67
    85 -> 27
    86 -> 167
    87 -> 208
    88 -> 226
    89 -> 120
    90 -> 15
    91 -> 196
    92 -> 84
    93 -> 255
    94 -> 56
    95 -> 7
    96 -> 162
    97 -> 181
    98 -> 42
    99 -> 179
    100 -> 14
    101 -> 194
    102 -> 36
    103 -> 180
    104 -> 170
    105 -> 65
    106 -> 71
    107 -> 225
    108 -> 209
    109 -> 148
    110 -> 125
    111 -> 215
    112 -> 250
    113 -> 232
    114 -> 229
    115 -> 35
    116 -> 0
    117 -> 204
    118 -> 132
    119 -> 248
    120 -> 142
    121 -> 193
    122 -> 62
    123 -> 93
    124 -> 129
    125 -> 205
    126 -> 28
    127 -> 88
    128 -> 92
    129 -> 2
    130 -> 25
    131 -> 235
    132 -> 82
    133 -> 133
    134 -> 119
    135 -> 178
    136 -> 54
    137 -> 223
    138 -> 147
    139 -> 121
    140 -> 75
    141 -> 40
    142 -> 206
    143 -> 159
    144 -> 244
    145 -> 29
    146 -> 33
    147 -> 38
    148 -> 102
    149 -> 30
    150 -> 155
    151 -> 190
    152 -> 18
    153 -> 49
    154 -> 77
    155 -> 101
    156 -> 160
    157 -> 3
    158 -> 72
    159 -> 184
    160 -> 139
    161 -> 43
    162 -> 58
    163 -> 163
    164 -> 153
    165 -> 247
    166 -> 240
    167 -> 203
    168 -> 117
    169 -> 173
    170 -> 254
    171 -> 52
    172 -> 202
    173 -> 189
    174 -> 124
    175 -> 80
    176 -> 12
    177 -> 98
    178 -> 26
    179 -> 78
    180 -> 128
    181 -> 11
    182 -> 104
    183 -> 168
    184 -> 57
    185 -> 110
    186 -> 89
    187 -> 150
    188 -> 228
    189 -> 220
    190 -> 21
    191 -> 219
    192 -> 5
    193 -> 68
    194 -> 1
    195 -> 158
    196 -> 73
    197 -> 126
    198 -> 186
    199 -> 66
    200 -> 137
    201 -> 37
    202 -> 111
    203 -> 237
    204 -> 195
    205 -> 97
    206 -> 246
    207 -> 198
    208 -> 55
    209 -> 227
    210 -> 23
    211 -> 86
    212 -> 45
    213 -> 39
    214 -> 185
    215 -> 252
    216 -> 140
    217 -> 154
    218 -> 51
    219 -> 34
    220 -> 146
    221 -> 212
    222 -> 224
    223 -> 177
    224 -> 96
    225 -> 156
    226 -> 169
    227 -> 172
    228 -> 174
    229 -> 122
    230 -> 13
    231 -> 109
    232 -> 149
    233 -> 108
    234 -> 135
    235 -> 131
    236 -> 221
    237 -> 239
    238 -> 144
    239 -> 24
    240 -> 200
    241 -> 145
    242 -> 10
    243 -> 4
    244 -> 91
    245 -> 143
    246 -> 47
    247 -> 152
    248 -> 41
    249 -> 116
    250 -> 53
    251 -> 245
    252 -> 69
    253 -> 63
    254 -> 207
    else -> 64
}
