/*
 * Runs a single attempt to obtain a transport from one connector and either completes the shared
 * future with it or hands the attempt back to the registry through onCreatorTerminated. invoke
 * creates a nested lifetime under definition and gives it to the connector. A transport then has
 * its retries applied, is registered under tag, and is checked for readiness before it may
 * complete the future. A null transport, a failed readiness check, a future that was already
 * completed, or any thrown exception each send the same counter, future, key, retries and nested
 * lifetime to onCreatorTerminated. Log text comes from the companion's decode, which reads the
 * tables built in its init block and caches each result.
 */
package com.intellij.platform.split.connection.creation

import com.intellij.openapi.diagnostic.debug
import com.intellij.platform.split.connection.socket.LOG
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import java.util.concurrent.CompletableFuture
import java.util.concurrent.atomic.AtomicInteger

/** Coroutine body of a single attempt to create a transport through a connector. */
internal class ReconnectLambda(
    private val definition: LifetimeDefinition,
    private val connector: Connector,
    private val tag: String,
    private val retries: Int,
    private val registry: TransportCreatorRegistry,
    private val future: CompletableFuture<TransportInfo>,
    private val counter: AtomicInteger,
    private val key: String
) {
    suspend operator fun invoke() {
        LOG.debug { tag + decode(308407710 + 14977, 308407710 + 16952, SEED.toInt()) }
        // A child of definition, so terminating definition also ends whatever the connector ties
        // to this lifetime. It is passed to onCreatorTerminated on every failure exit.
        val nested = definition.createNested()
        // Set when the connector returned no transport; that exit closes with its own message
        var noTransport = false
        try {
            LOG.debug { tag + decode(308407710 + 14976, 308407710 + 7809, SEED.toInt()) + connector.name }
            // May return null, which is handled below as a distinct outcome rather than an error.
            val transport = connector.createTransport(nested)
            LOG.info(tag + decode(308407710 + 14975, 308407710 + 22228, SEED.toInt()) + transport?.name)

            if (transport == null) {
                LOG.debug { tag + decode(308407710 + 14974, -308407710 - 20479, SEED.toInt()) }
                registry.onCreatorTerminated(
                    counter = counter,
                    registry = registry,
                    future = future,
                    key = key,
                    retries = retries,
                    tag = tag,
                    connector = connector,
                    nested = nested
                )
                // Set before the return so the finally block picks the message for this exit
                // rather than the generic one.
                noTransport = true
                return
            }

            // Retries are applied before registration, so the registry and the readiness check see
            // the configured transport.
            transport.applyRetries(retries)
            registry.registerTransport(tag, transport)
            // The readiness check runs only after registerTransport. A false result takes the same
            // route to onCreatorTerminated as a missing transport, but leaves noTransport false.
            val ok = registry.isTransportReady(tag, transport)

            if (!ok) {
                LOG.info(
                    tag + decode(308407710 + 14972, 308407710 + (-32520).toChar().code, SEED.toInt()) +
                        transport.name + decode(308407710 + 14971, 308407710 + 8367, SEED.toInt())
                )
                registry.onCreatorTerminated(
                    counter = counter,
                    registry = registry,
                    future = future,
                    key = key,
                    retries = retries,
                    tag = tag,
                    connector = connector,
                    nested = nested
                )
                return
            }

            LOG.info(
                tag + decode(308407710 + 14969, -308407710 - 4798, SEED.toInt()) + transport.name +
                    decode(308407710 + 14968, -308407710 - 12526, SEED.toInt())
            )
            // CompletableFuture.complete returns false when the future is already done, for
            // example when another attempt sharing this future finished first or the future was
            // cancelled.
            val completed = future.complete(transport)
            LOG.debug {
                tag + decode(308407710 + 14967, 308407710 + 11988, SEED.toInt()) + transport.name +
                    decode(308407710 + 14966, -308407710 - 21690, SEED.toInt()) + completed
            }

            // This transport lost the race. Its connection is closed so it is not left open beside
            // the winner, and the attempt is then reported as terminated.
            if (!completed) {
                LOG.warn(
                    tag + decode(308407710 + 14965, 308407710 + 6122, SEED.toInt()) + transport.name +
                        decode(308407710 + 14964, 308407710 + 27383, SEED.toInt())
                )
                transport.connection().close()
                registry.onCreatorTerminated(
                    counter = counter,
                    registry = registry,
                    future = future,
                    key = key,
                    retries = retries,
                    tag = tag,
                    connector = connector,
                    nested = nested
                )
                return
            }

            // Only the success path ends without calling onCreatorTerminated. The nested lifetime
            // stays alive for the transport's use.
            LOG.info(tag + decode(308407710 + 14963, -308407710 - 12430, SEED.toInt()) + transport.name)
        } catch (exception: Throwable) {
            LOG.debug(
                tag + decode(308407710 + 14962, -308407710 - 5172, SEED.toInt()) + connector.name +
                    decode(308407710 + 14961, 308407710 + 19242, SEED.toInt()) + exception.message,
                exception
            )
            // Because the catch is on Throwable, any failure inside the try, including one thrown
            // by onCreatorTerminated in an earlier branch, ends up here.
            registry.onCreatorTerminated(
                counter = counter,
                registry = registry,
                future = future,
                key = key,
                retries = retries,
                tag = tag,
                connector = connector,
                nested = nested
            )
        } finally {
            // Runs after every exit, including the early returns and the catch.
            if (noTransport) {
                LOG.debug { tag + decode(308407710 + 14973, 308407710 + 18174, SEED.toInt()) }
            } else {
                LOG.debug { tag + decode(308407710 + 14970, -308407710 - 30083, SEED.toInt()) }
            }
        }
    }

    private companion object {
        /**
         * Only its low 32 bits are used, through toInt(), as the key argument to every decode
         * call.
         */
        private const val SEED = 128870185274749L

        // Per-position mask applied to every stored chunk
        private val CHUNK_MASK = intArrayOf(65, 41, 125, 3, 41, 94, 86)

        // Start value of the per-string keys, chosen by the first encoded char
        private val SHIFTS = intArrayOf(
            208, 253, 62, 14, 144, 47, 41, 81, 151, 64,
            180, 251, 58, 7, 167, 252, 42, 247, 29, 53,
            46, 13, 51, 50, 78, 214, 114, 236, 127, 48,
            15, 228, 186, 94, 33, 230, 99, 166, 56, 155,
            158, 183, 255, 146, 150, 229, 162, 134, 149, 74,
            45, 232, 9, 117, 109, 153, 246, 28, 1, 220,
            195, 193, 106, 170, 107, 59, 72, 171, 111, 233,
            196, 177, 204, 103, 215, 54, 122, 189, 73, 223,
            159, 241, 168, 147, 185, 16, 85, 160, 237, 76,
            201, 69, 161, 191, 65, 131, 119, 225, 17, 3,
            80, 179, 10, 83, 249, 248, 102, 11, 112, 132,
            125, 244, 203, 216, 110, 234, 70, 25, 39, 49,
            86, 40, 199, 21, 226, 207, 23, 172, 96, 118,
            222, 135, 38, 36, 79, 108, 71, 240, 165, 113,
            77, 34, 0, 221, 26, 142, 212, 138, 157, 100,
            192, 156, 84, 176, 174, 164, 211, 245, 82, 2,
            91, 57, 198, 35, 92, 235, 18, 130, 126, 190,
            32, 194, 182, 137, 55, 202, 12, 61, 90, 206,
            95, 217, 87, 20, 97, 200, 19, 224, 218, 104,
            227, 30, 254, 115, 152, 105, 178, 120, 213, 187,
            173, 139, 210, 238, 66, 63, 93, 148, 143, 60,
            231, 169, 68, 154, 181, 52, 209, 219, 175, 24,
            145, 140, 141, 121, 98, 163, 242, 250, 136, 184,
            133, 8, 27, 43, 243, 123, 75, 239, 197, 188,
            44, 6, 67, 88, 116, 22, 205, 31, 129, 124,
            101, 5, 89, 4, 37, 128
        )

        /**
         * Both arrays use the same slot index. encrypted is filled once by init, and decoded fills
         * lazily as decode is called.
         */
        private val encrypted = arrayOfNulls<String>(18)
        private val decoded = arrayOfNulls<String>(18)

        init {
            var count = 0
            // Each table is a run of chunks; every chunk after the first is preceded by its length
            for ((data, firstLength, key) in listOf(Triple("", 21, 62), Triple("", 25, 12))) {
                var start = 0
                var length = firstLength
                while (true) {
                    val chars = data.substring(start, start + length).toCharArray()
                    for (index in chars.indices) {
                        // Each char is XORed with key xor CHUNK_MASK[index % 7]. For key 62 at
                        // index 8, the mask is 41, giving 62 xor 41 = 23.
                        chars[index] = (chars[index].code xor (key xor CHUNK_MASK[index % 7])).toChar()
                    }
                    encrypted[count++] = String(chars).intern()
                    val end = start + length
                    if (end >= data.length) break
                    // The char right after a chunk gives the next chunk's length, and the chunk
                    // starts one position later. The loop stops once a chunk reaches the end of
                    // data.
                    length = data[end].code
                    start = end + 1
                }
            }
        }

        /** Restores a stored string on first use and caches it. */
        private fun decode(id: Int, seed: Int, key: Int): String {
            // Only the low 16 bits of id xor key xor the constant are kept. That value must fall
            // inside the 18 slots.
            val slot = (id xor key xor 0xffffa562.toInt()) and 0xffff
            decoded[slot]?.let { return it }
            val chars = encrypted[slot]!!.toCharArray()
            // The first stored char's low byte selects the starting shift from SHIFTS, so the
            // shift is chosen per string.
            val shift = SHIFTS[chars[0].code and 0xff]
            val mixed = seed xor key
            // Built from the low byte of seed xor key, minus the shift and wrapped into 0..255. A
            // low byte of 10 with shift 208 gives -198 + 256 = 58.
            var evenKey = (mixed and 0xff) - shift
            if (evenKey < 0) {
                evenKey += 256
            }
            // Same as evenKey, but taken from bits 8 to 15 of seed xor key.
            var oddKey = ((mixed and 0xffff) ushr 8) - shift
            if (oddKey < 0) {
                oddKey += 256
            }
            for (index in chars.indices) {
                if (index % 2 == 0) {
                    chars[index] = (chars[index].code xor evenKey).toChar()
                    // This is an 8-bit rotate right by 3, XORed with the char just restored, so
                    // each key depends on the earlier output. For example, 58 rotates to 71.
                    evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[index].code) and 0xff
                } else {
                    chars[index] = (chars[index].code xor oddKey).toChar()
                    oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[index].code) and 0xff
                }
            }
            // The result is interned and cached, so later calls with the same slot return it
            // without recomputing.
            val result = String(chars).intern()
            decoded[slot] = result
            return result
        }
    }
}
