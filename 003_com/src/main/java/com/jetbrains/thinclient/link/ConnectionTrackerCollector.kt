/*
 * Handles connection events for a link: a Disconnect cancels and clears the tracked connection,
 * and a NewConnection either hands a new URL to a running connection or starts one through
 * ConnectionFlow.connect. The current process and the last URL live in Ref.ObjectRef holders
 * passed in by the caller, so it sees every change. Only a ClientFingerprintSender result leaves a
 * tracked process running, launched in the given scope as a ConnectionTrackerJob. The other
 * results shown log and call loop.terminate(). Log texts are stored encoded and resolved through a
 * small decode-and-cache routine in the companion object.
 */
package com.jetbrains.thinclient.link

import com.intellij.platform.split.connection.q.W
import com.jetbrains.thinclient.connection.ConnectionFlow
import com.jetbrains.thinclient.connection.ConnectionSettings
import com.jetbrains.thinclient.dispatch.ServiceHolder
import com.jetbrains.thinclient.fingerprint.ClientFingerprintSender
import com.jetbrains.thinclient.fingerprint.ConnectionClosed
import com.jetbrains.thinclient.fingerprint.ConnectionSuccess
import com.jetbrains.thinclient.connection.fingerprint.VersionMismatch
import java.net.URI
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Collects ConnectionEvent values and keeps lastConnection and lastLink current between emits; its
 * state lives only in those shared holders.
 */
internal class ConnectionTrackerCollector(
    private val lastConnection: Ref.ObjectRef<LinkConnectionLoop.ConnectionProcess>,
    private val lastLink: Ref.ObjectRef<URI>,
    private val loop: LinkConnectionLoop,
    private val scope: CoroutineScope,

    ) : FlowCollector<ConnectionEvent> {

    override suspend fun emit(request: ConnectionEvent) {
        // The key is cut with toInt() and passed with each id and seed pair to decodeString, which
        // derives both the slot and the xor keys from it.
        val key = 127187637884564L
        when (request) {
            is LinkConnectionLoop.Disconnect -> {
                // We were asked to terminate the link

                LinkConnectionLoop.logger.info(decodeString(-771346950 - -19491, 771346950 + 9649, key.toInt()))
                // cancelAndJoin suspends until the old job has finished, so the holder is cleared
                // only after it stops; with no tracked process the null-aware call does nothing.
                lastConnection.element?.job?.cancelAndJoin()
                lastConnection.element = null
            }

            is LinkConnectionLoop.NewConnection -> {
                val url = request.url

                // If the link has changed
                if (lastLink.element != url) {
                    W.C.o().setReportsInitialConnection(false)

                    // lastLink tracks the newest URL even when an active process only gets new
                    // settings, so the next event compares against that URL.
                    lastLink.element = url
                }

                // A job that has completed or been cancelled fails this check, so the event starts
                // a fresh connection instead of updating a dead one.
                if (lastConnection.element?.let { it.job.isActive } == true) {
                    // A connection is already established
                    val process = lastConnection.element!!
                    val oldSettings = process.urlFlow.value

                    LinkConnectionLoop.logger.info(
                        decodeString(-771346950 - -19490, -771346950 - -7491, key.toInt()) + oldSettings.url +
                            decodeString(-771346950 - -19493, 771346950 + 10472, key.toInt()) + url + ""
                    )
                    // The running ConnectionTrackerJob was given this same urlFlow at launch, so
                    // writing its value passes the new URL on without reconnecting.
                    process.urlFlow.value = ConnectionSettings(url)
                } else {
                    // Kick off a new connection.
                    val connectionParams = ConnectionFlowArguments(loop.userName, url)
                    // In the branches shown, three outcomes end with loop.terminate(), and only
                    // ClientFingerprintSender stores a process in lastConnection.
                    when (val response = ConnectionFlow.connect(connectionParams)) {
                        is ConnectionClosed -> {
                            LinkConnectionLoop.logger.error(
                                decodeString(-771346950 - -19487, -771346950 - 3402, key.toInt()) + url
                            )
                            loop.terminate()
                        }

                        is ConnectionSuccess -> {
                            LinkConnectionLoop.logger.info(
                                decodeString(-771346950 - -19492, -771346950 - -5033, key.toInt()) +
                                    ServiceHolder.getInstance().getConnection().o()
                            )

                            // A success result also ends the loop, just like the closed and
                            // version-mismatch results.
                            loop.terminate()
                        }

                        is VersionMismatch -> {
                            LinkConnectionLoop.logger.error(
                                decodeString(-771346950 - -19486, -771346950 - 2606, key.toInt()) + response.clientBuild +
                                    decodeString(-771346950 - -19489, -771346950 - 82, key.toInt()) + response.hostBuild
                            )
                            loop.terminate()
                        }

                        is ClientFingerprintSender -> {
                            LinkConnectionLoop.logger.info(decodeString(-771346950 - -19488, 771346950 + 7173, key.toInt()))

                            // Each process gets its own state flow, shared by the
                            // ConnectionProcess record and the launched job; later NewConnection
                            // events write to it.
                            val urlFlow = MutableStateFlow(ConnectionSettings(url))

                            // This is the only place lastConnection gets a value, so later
                            // NewConnection events find an active job and take the update path.
                            lastConnection.element = LinkConnectionLoop.ConnectionProcess(
                                urlFlow, scope.launch(
                                    CoroutineName(decodeString(-771346950 - -19483, -771346950 - -19029, key.toInt())),
                                    block = ConnectionTrackerJob(loop, urlFlow, response)
                                )
                            )
                        }
                    }


                }
            }

        }
    }

    private companion object {
        /**
         * Seven mask values, used in turn through index % 7 while unpacking, so position 7 reuses
         * the first one.
         */
        private val STRING_MASK = intArrayOf(67, 2, 85, 82, 81, 95, 51)

        /**
         * Holds 256 entries, indexed by the low byte of a string's first character, so any byte
         * from 0 to 255 falls within it.
         */
        private val SEED_TABLE = intArrayOf(
            161, 180, 249, 150, 3, 38, 174, 223, 119, 152,
            165, 251, 26, 117, 200, 183, 112, 125, 79, 72,
            225, 43, 253, 98, 206, 16, 82, 212, 54, 229,
            103, 185, 75, 247, 74, 89, 77, 122, 13, 62,
            234, 47, 241, 6, 164, 158, 29, 42, 201, 232,
            97, 204, 9, 134, 115, 55, 90, 153, 7, 248,
            199, 237, 167, 76, 205, 57, 52, 86, 176, 85,
            58, 138, 127, 141, 92, 87, 186, 159, 146, 108,
            218, 166, 202, 196, 142, 48, 113, 151, 116, 107,
            0, 50, 68, 30, 124, 12, 184, 31, 18, 78,
            34, 63, 175, 100, 27, 254, 2, 99, 41, 139,
            14, 227, 157, 137, 51, 64, 143, 71, 230, 216,
            147, 36, 235, 228, 219, 88, 211, 189, 178, 126,
            208, 236, 170, 217, 40, 96, 136, 61, 194, 179,
            169, 149, 20, 66, 111, 171, 67, 19, 133, 1,
            32, 181, 255, 114, 56, 23, 162, 106, 192, 129,
            105, 220, 197, 172, 11, 35, 59, 93, 60, 222,
            69, 101, 246, 135, 191, 250, 244, 240, 102, 8,
            144, 198, 17, 173, 91, 243, 155, 177, 163, 131,
            233, 94, 148, 44, 128, 80, 231, 28, 226, 15,
            10, 252, 37, 221, 83, 224, 84, 187, 22, 53,
            45, 245, 215, 110, 154, 168, 210, 190, 188, 109,
            182, 207, 73, 140, 238, 121, 70, 123, 104, 203,
            39, 239, 195, 24, 120, 65, 46, 214, 213, 33,
            132, 95, 81, 209, 160, 25, 130, 193, 118, 145,
            21, 156, 5, 242, 4, 49
        )

        /**
         * Parallel arrays of 10 slots: packed strings unpacked once at class load, and decoded
         * results filled lazily on first lookup.
         */
        private val encryptedStrings: Array<String?>
        private val decodedStrings: Array<String?>

        init {
            val strings = arrayOfNulls<String>(10)
            // The second pass starts at the count returned by the first, so its segments land in
            // the next consecutive slots.
            val count = unpackStrings("", '6'.code, 66, strings, 0)
            unpackStrings("", '\u000f'.code, 10, strings, count)
            encryptedStrings = strings
            decodedStrings = arrayOfNulls(10)
        }

        // Splits a packed blob into length-prefixed segments and unmasks each one.
        private fun unpackStrings(blob: String, firstLength: Int, key: Int, out: Array<String?>, start: Int): Int {
            // Each segment after the first is preceded by one character whose code gives its
            // length, and each character is xored with key xor the cycling mask; the return value
            // is the next free slot.
            var count = start
            var position = 0
            var length = firstLength
            while (true) {
                val chars = blob.substring(position, position + length).toCharArray()
                var index = 0
                do {
                    chars[index] = (chars[index].code xor (key xor STRING_MASK[index % 7])).toChar()
                    index++
                } while (index < chars.size)
                out[count++] = String(chars).intern()
                position += length
                if (position >= blob.length) return count
                length = blob[position].code
                position++
            }
        }

        // Resolves an encoded string literal, caching the result per slot.
        fun decodeString(id: Int, seed: Int, key: Int): String {
            // The slot is the id xored with key and a constant, kept to 16 bits; it must fall
            // within the 10 slots or the array lookup fails.
            val slot = (id xor key xor 0xffffac89.toInt()) and 0xffff
            if (decodedStrings[slot] == null) {
                val chars = encryptedStrings[slot]!!.toCharArray()
                // The first packed character picks an offset from SEED_TABLE, and the offset is
                // taken off both starting keys.
                val offset = SEED_TABLE[chars[0].code and 0xff]
                val mixed = seed xor key
                // Even positions start from the low byte of seed xor key, odd positions from the
                // second byte; with a low byte of 10 and an offset of 200 the result is -190,
                // wrapped to 66.
                var evenKey = (mixed and 0xff) - offset
                if (evenKey < 0) {
                    evenKey += 256
                }
                var oddKey = ((mixed and 0xffff) ushr 8) - offset
                if (oddKey < 0) {
                    oddKey += 256
                }
                for (index in chars.indices) {
                    if (index % 2 == 0) {
                        chars[index] = (chars[index].code xor evenKey).toChar()
                        // The key is rotated right by 3 within 8 bits and xored with the character
                        // just decoded, so each key depends on the text before it and decoding
                        // must run in order.
                        evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[index].code) and 0xff
                    } else {
                        chars[index] = (chars[index].code xor oddKey).toChar()
                        oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[index].code) and 0xff
                    }
                }
                // Later calls for this slot return the cached value at once and ignore their seed
                // argument.
                decodedStrings[slot] = String(chars).intern()
            }
            return decodedStrings[slot]!!
        }
    }
}
