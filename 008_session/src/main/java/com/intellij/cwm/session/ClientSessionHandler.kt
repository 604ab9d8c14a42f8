/*
 * Sends session requests (connect, disconnect, query, message, handshake and one-time token) to
 * the URI built from the connection's url, and shapes how their failures reach the caller. Every
 * call first builds a fresh URI and, except the token call, goes through executeRequest, which
 * turns an HTTP 404 into ServerNotSupportedException. connect and disconnect retry with a legacy
 * request when the first attempt throws an IOException, and log and swallow other failures. The
 * messages for the connection-type checks and the log lines come from a 17-slot string table in
 * the companion object, which is filled once at class init and decoded per slot on first use.
 */
package com.intellij.cwm.session

import com.intellij.cwm.remote.session.request.ConnectSessionRequest
import com.intellij.cwm.remote.session.request.DisconnectSessionRequest
import com.intellij.cwm.remote.session.request.HandshakeSessionRequest
import com.intellij.cwm.remote.session.request.LegacyConnectSessionRequest
import com.intellij.cwm.remote.session.request.LegacyDisconnectSessionRequest
import com.intellij.cwm.remote.session.request.MessageSessionRequest
import com.intellij.cwm.remote.session.request.OneTimeTokenSessionRequest
import com.intellij.cwm.remote.session.request.QuerySessionRequest
import com.intellij.cwm.remote.session.request.SessionRequest
import com.intellij.remoteDev.downloader.exceptions.ErrorHttpResponseException
import com.jetbrains.codeWithMe.model.ConnectRequest
import com.jetbrains.codeWithMe.model.DisconnectRequest
import com.jetbrains.codeWithMe.model.HandshakeRequest
import com.jetbrains.codeWithMe.model.Identifier
import com.jetbrains.codeWithMe.model.LegacyConnectRequest
import com.jetbrains.codeWithMe.model.LegacyDisconnectRequest
import com.jetbrains.codeWithMe.model.MessageRequest
import com.jetbrains.codeWithMe.model.MessageResponse
import com.jetbrains.codeWithMe.model.OneTimeTokenResult
import com.jetbrains.codeWithMe.model.SessionQuery
import com.jetbrains.codeWithMe.model.SessionQueryResult
import com.jetbrains.codeWithMe.model.Transport
import java.io.IOException
import java.net.URI
import java.net.URISyntaxException

/**
 * Handles client-side session calls; some methods require the connection to be of a specific
 * subtype, checked at call time rather than at construction.
 */
internal class ClientSessionHandler(
    private val connection: Connection
) : BaseSessionHandler(connection), SessionApi {
    /**
     * Parses connection.url again on every call, so a malformed url fails each request that uses
     * it rather than once at construction.
     */
    @Throws(URISyntaxException::class)
    override fun getUri(): URI = URI(connection.url)

    /**
     * Returns nothing and discards the ConnectResult; callers learn of failure only through an
     * exception from the legacy path or an invalid connection type.
     */
    override fun connect(
        transport: Transport,
        connectionClientId: String,
        connectedClientMoniker: String?,
        connectedUserSubject: String?
    ) {
        // The message lambda runs only when the check fails, so decrypt is never called on the
        // normal path; passing the check also smart-casts connection so clientId and serverId are
        // available below.
        require(connection is ClientConnection) {
            decrypt(-1345564620 - 7317, 1345564620 - 10265, 40103455204026L.toInt())
        }
        // getUri() runs inside this try, so a URISyntaxException lands in the Throwable branch and
        // is only logged.
        try {
            // Null moniker or subject is passed through as null; a non-null value is wrapped in an
            // Identifier.
            executeRequest<ConnectResult>(
                ConnectSessionRequest(
                    getUri(),
                    ConnectRequest(
                        connection.clientId,
                        connection.serverId,
                        transport,
                        connectionClientId,
                        connectedClientMoniker?.let { Identifier(it) },
                        connectedUserSubject?.let { Identifier(it) }
                    )
                )
            )
        } catch (ioEx: IOException) {
            // The legacy request carries only transport and connectionClientId, so the client and
            // server ids and both identifiers are not sent. It runs inside the catch clause, so
            // anything it throws is not caught by the Throwable clause below and reaches the
            // caller.
            LOG.info(decrypt(-1345564620 - 7324, 1345564620 - 4166, 40103455204026L.toInt()), ioEx)
            // fallback to legacy
            request<ConnectResult>(
                LegacyConnectSessionRequest(
                    getUri(),
                    LegacyConnectRequest(
                        transport,
                        connectionClientId
                    )
                )
            )
        } catch (t: Throwable) {
            // Any non-IOException from the first attempt, such as a ServerNotSupportedException
            // from a 404, is logged at warn level here, and connect returns normally.
            LOG.warn(decrypt(-1345564620 - 7323, -1345564620 - 18606, 40103455204026L.toInt()), t)
        }
    }

    /**
     * Mirrors connect: the same type check, the same fallback on IOException, and the same
     * swallowing of other errors, with the result discarded.
     */
    override fun disconnect(
        transport: Transport,
        connectionTimeMs: Long,
        disconnectReason: String,
        connectionClientId: String,
        disconnectedClientMoniker: String?,
        disconnectedUserSubject: String?
    ) {
        // Fails with IllegalArgumentException before any request is sent when the connection is
        // not a ClientConnection.
        require(connection is ClientConnection) {
            decrypt(483648300 - 55814, 483648300 - 40525, 119266463225865L.toInt())
        }
        try {
            executeRequest<ConnectResult>(
                DisconnectSessionRequest(
                    getUri(),
                    DisconnectRequest(
                        connection.clientId,
                        connection.serverId,
                        transport,
                        connectionTimeMs,
                        disconnectReason,
                        connectionClientId,
                        disconnectedClientMoniker?.let { Identifier(it) },
                        disconnectedUserSubject?.let { Identifier(it) }
                    )
                )
            )
        } catch (ioEx: IOException) {
            // On IOException the legacy disconnect is tried, without the client and server ids and
            // without the disconnected identifiers.
            LOG.info(decrypt(483648300 - 55815, -483648300 + 54192, 119266463225865L.toInt()), ioEx)
            // Exceptions from this legacy call propagate to the caller, because sibling catch
            // clauses do not cover one another.
            request<ConnectResult>(
                LegacyDisconnectSessionRequest(
                    getUri(),
                    LegacyDisconnectRequest(transport, connectionTimeMs, disconnectReason, connectionClientId)
                )
            )
        } catch (t: Throwable) {
            // Other failures of the first attempt end here and are not rethrown.
            LOG.warn(decrypt(483648300 - 55816, 483648300 - 53549, 119266463225865L.toInt()), t)
        }
    }

    /**
     * Any connection type is accepted; a 404 surfaces as ServerNotSupportedException and other
     * errors propagate unchanged.
     */
    override fun handleRequest(request: SessionQuery): SessionQueryResult {
        return executeRequest<SessionQueryResult>(QuerySessionRequest(getUri(), request))
    }

    /**
     * Works like handleRequest: there is no type check and no fallback, and the response is
     * returned as is.
     */
    override fun sendRequest(request: MessageRequest): MessageResponse {
        return executeRequest<MessageResponse>(MessageSessionRequest(getUri(), request))
    }

    /**
     * Unlike connect, a handshake has no fallback and no catch, so every failure, including the
     * 404 mapping, reaches the caller.
     */
    override fun sendHandshake() {
        require(connection is ClientConnection) {
            decrypt(1343205360 + 48612, 1343205360 + 28733, 76109772225787L.toInt())
        }
        executeRequest<ConnectResult>(
            HandshakeSessionRequest(getUri(), HandshakeRequest(connection.clientId, connection.serverId))
        )
    }

    /**
     * Requires a OneTimeTokenConnection instead of a ClientConnection.
     */
    override fun requestOneTimeToken(oneTimeToken: String): OneTimeTokenResult {
        require(connection is OneTimeTokenConnection) {
            decrypt(394258560 + 60664, 394389630 - 60949, 122831375385681L.toInt())
        }
        // Calls request directly, bypassing executeRequest, so a 404 here is not turned into
        // ServerNotSupportedException.
        return request<OneTimeTokenResult>(OneTimeTokenSessionRequest(getUri(), oneTimeToken)).first
    }

    /**
     * Reified so the response type passed to request is known at runtime; only the first component
     * of request's result is returned.
     */
    private inline fun <reified TResp : Any> executeRequest(
        request: SessionRequest
    ): TResp {
        // this.request names the inherited method explicitly, because the parameter is also called
        // request.
        try {
            return this.request<TResp>(request).first
        } catch (httpEx: ErrorHttpResponseException) {
            // Only status 404 is translated, keeping the presentable message and the original
            // exception as cause; any other status is rethrown unchanged, and non-HTTP exceptions
            // pass through untouched.
            if (httpEx.responseCode == 404) {
                throw ServerNotSupportedException(httpEx.presentableMessage, httpEx)
            }
            throw httpEx
        }
    }

    /**
     * Holds the message table shared by all instances; decrypt is the only reader.
     */
    private companion object {
        // Encoded message table; entries are decoded on first use by decrypt().
        private val encryptedStrings: Array<String?>
        /**
         * Cache parallel to encryptedStrings, with the same 17 slots; a null slot means that entry
         * has not been decoded yet.
         */
        private val decryptedStrings: Array<String?>

        init {
            // Capacity is fixed at 17, so a blob yielding more chunks would overflow
            // strings[count++].
            val strings = arrayOfNulls<String>(17)
            // Counts chunks stored so far across both blobs, and gives the slot for the next one.
            var count = 0
            var blob = ""
            var blobLength = blob.length
            // Length of the first chunk; every later chunk is preceded by one character that holds
            // its length.
            var chunkLength = '\r'.code
            // Starts at -1 so the increment at the top of the loop lands on 0 for the first chunk
            // and, later, steps past each length character.
            var position = -1
            var chunkKey = 102
            // Marks that the second blob is being read, so that running out of characters ends the
            // loop instead of loading another blob.
            var lastBlob = false
            while (true) {
                position++
                val chars = blob.substring(position, position + chunkLength).toCharArray()
                var i = 0
                do {
                    // Each character is XORed with the blob's key combined with one of seven
                    // position masks, so the mask pattern repeats every seven characters within a
                    // chunk.
                    chars[i] = (chars[i].code xor (chunkKey xor chunkMask(i % 7))).toChar()
                    i++
                } while (i < chars.size)
                // Strings are interned, so equal entries share one instance.
                strings[count++] = String(chars).intern()
                // Moves position onto the length character of the next chunk, or to or past the
                // end when the blob is exhausted.
                position += chunkLength
                // While characters remain, the next chunk's length is read from that character and
                // the loop continues in the same blob.
                if (position < blobLength) {
                    chunkLength = blob[position].code
                    continue
                }
                if (lastBlob) {
                    break
                }
                // Resets every cursor for the second blob, which has its own first-chunk length
                // and its own key.
                blob = ""
                blobLength = blob.length
                chunkLength = '6'.code
                position = -1
                chunkKey = 108
                lastBlob = true
            }
            // The raw table is published only after both blobs are read, and decrypt fills the
            // cache lazily.
            encryptedStrings = strings
            decryptedStrings = arrayOfNulls(17)
        }

        /**
         * Selected by the character index modulo 7, so only indexes 0 to 6 occur and the else
         * branch serves index 6.
         */
        private fun chunkMask(index: Int): Int = when (index) {
            0 -> 96
            1 -> 74
            2 -> 54
            3 -> 27
            4 -> 78
            5 -> 126
            else -> 87
        }

        /**
         * Returns the cached string if present; otherwise it decodes the slot once, caches it and
         * returns it.
         */
        private fun decrypt(id: Int, key: Int, mask: Int): String {
            // The slot index comes from id and mask combined with a fixed constant and reduced to
            // 16 bits; it must fall in 0..16, or the array access throws.
            val index = (id xor mask xor 0xffff9126.toInt()) and 0xffff
            if (decryptedStrings[index] == null) {
                // The slot must have been filled by init; a null entry throws here.
                val chars = encryptedStrings[index]!!.toCharArray()
                // The low byte of the first character, passed through the substitution table,
                // gives a shift that is subtracted from both starting keys.
                val shift = substitution(chars[0].code and 0xff)
                val mixed = key xor mask
                // Wraps a negative result back into 0..255; for example, a low byte of 10 with
                // shift 30 gives -20, which becomes 236.
                var evenKey = (mixed and 0xff) - shift
                if (evenKey < 0) {
                    evenKey += 256
                }
                // Bits 8 to 15 of mixed seed the key used for odd positions, with the same shift
                // and wrap.
                var oddKey = ((mixed and 0xffff) ushr 8) - shift
                if (oddKey < 0) {
                    oddKey += 256
                }
                // Even and odd positions use separate keys, and each key then evolves from the
                // character just produced.
                for (i in chars.indices) {
                    if (i % 2 == 0) {
                        chars[i] = (chars[i].code xor evenKey).toChar()
                        // Rotates the 8-bit key right by 3 and XORs in the result character; for
                        // example, key 1 becomes 32 before the XOR.
                        evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
                    } else {
                        chars[i] = (chars[i].code xor oddKey).toChar()
                        oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
                    }
                }
                // Interned and stored, so later calls with the same slot skip decoding.
                decryptedStrings[index] = String(chars).intern()
            }
            return decryptedStrings[index]!!
        }

        /**
         * Maps a byte value to a substitute; the only caller masks its input with 0xff, so only
         * 255 reaches the else branch.
         */
        private fun substitution(value: Int): Int = when (value) {
            0 -> 185
            1 -> 252
            2 -> 18
            3 -> 54
            4 -> 147
            5 -> 249
            6 -> 192
            7 -> 140
            8 -> 137
            9 -> 114
            10 -> 22
            11 -> 60
            12 -> 67
            13 -> 44
            14 -> 122
            15 -> 43
            16 -> 15
            17 -> 141
            18 -> 219
            19 -> 90
            20 -> 164
            21 -> 64
            22 -> 145
            23 -> 248
            24 -> 31
            25 -> 216
            26 -> 42
            27 -> 242
            28 -> 139
            29 -> 186
            30 -> 30
            31 -> 52
            32 -> 171
            33 -> 131
            34 -> 36
            35 -> 161
            36 -> 180
            37 -> 26
            38 -> 65
            39 -> 73
            40 -> 237
            41 -> 68
            42 -> 160
            43 -> 79
            44 -> 239
            45 -> 244
            46 -> 204
            47 -> 181
            48 -> 176
            49 -> 221
            50 -> 82
            51 -> 83
            52 -> 155
            53 -> 172
            54 -> 175
            55 -> 116
            56 -> 16
            57 -> 225
            58 -> 190
            59 -> 45
            60 -> 95
            61 -> 81
            62 -> 163
            63 -> 241
            64 -> 206
            65 -> 173
            66 -> 174
            67 -> 55
            68 -> 191
            69 -> 229
            70 -> 100
            71 -> 39
            72 -> 78
            73 -> 126
            74 -> 153
            75 -> 72
            76 -> 108
            77 -> 40
            78 -> 168
            79 -> 109
            80 -> 92
            81 -> 123
            82 -> 166
            83 -> 120
            84 -> 37
            85 -> 158
            86 -> 134
            87 -> 50
            88 -> 119
            89 -> 106
            90 -> 223
            91 -> 56
            92 -> 222
            93 -> 11
            94 -> 149
            95 -> 238
            96 -> 144
            97 -> 211
            98 -> 20
            99 -> 8
            100 -> 62
            101 -> 48
            102 -> 198
            103 -> 27
            104 -> 107
            105 -> 230
            106 -> 142
            107 -> 224
            108 -> 183
            109 -> 136
            110 -> 138
            111 -> 24
            112 -> 189
            113 -> 103
            114 -> 70
            115 -> 179
            116 -> 240
            117 -> 101
            118 -> 25
            119 -> 12
            120 -> 9
            121 -> 75
            122 -> 130
            123 -> 57
            124 -> 170
            125 -> 127
            126 -> 85
            127 -> 253
            128 -> 247
            129 -> 104
            130 -> 205
            131 -> 220
            132 -> 154
            133 -> 0
            134 -> 115
            135 -> 184
            136 -> 88
            137 -> 231
            138 -> 94
            139 -> 96
            140 -> 235
            141 -> 129
            142 -> 10
            143 -> 251
            144 -> 47
            145 -> 21
            146 -> 117
            147 -> 28
            148 -> 227
            149 -> 202
            150 -> 51
            151 -> 112
            152 -> 89
            153 -> 69
            154 -> 209
            155 -> 34
            156 -> 157
            157 -> 23
            158 -> 167
            159 -> 3
            160 -> 61
            161 -> 250
            162 -> 208
            163 -> 246
            164 -> 177
            165 -> 53
            166 -> 41
            167 -> 35
            168 -> 150
            169 -> 99
            170 -> 1
            171 -> 233
            172 -> 243
            173 -> 255
            174 -> 214
            175 -> 207
            176 -> 212
            177 -> 213
            178 -> 135
            179 -> 71
            180 -> 13
            181 -> 91
            182 -> 38
            183 -> 146
            184 -> 19
            185 -> 102
            186 -> 4
            187 -> 113
            188 -> 218
            189 -> 165
            190 -> 182
            191 -> 162
            192 -> 236
            193 -> 201
            194 -> 148
            195 -> 226
            196 -> 110
            197 -> 46
            198 -> 7
            199 -> 86
            200 -> 49
            201 -> 2
            202 -> 187
            203 -> 17
            204 -> 124
            205 -> 6
            206 -> 132
            207 -> 58
            208 -> 254
            209 -> 200
            210 -> 66
            211 -> 128
            212 -> 245
            213 -> 188
            214 -> 143
            215 -> 118
            216 -> 193
            217 -> 63
            218 -> 76
            219 -> 93
            220 -> 210
            221 -> 105
            222 -> 33
            223 -> 194
            224 -> 203
            225 -> 74
            226 -> 59
            227 -> 178
            228 -> 5
            229 -> 195
            230 -> 80
            231 -> 121
            232 -> 84
            233 -> 159
            234 -> 125
            235 -> 234
            236 -> 217
            237 -> 197
            238 -> 97
            239 -> 232
            240 -> 228
            241 -> 215
            242 -> 151
            243 -> 87
            244 -> 156
            245 -> 196
            246 -> 32
            247 -> 111
            248 -> 152
            249 -> 77
            250 -> 29
            251 -> 14
            252 -> 133
            253 -> 169
            254 -> 199
            else -> 98
        }
    }
}
