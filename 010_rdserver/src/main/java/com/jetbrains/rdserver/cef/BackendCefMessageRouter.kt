/*
 * Routes browser queries that arrive as RdCefQuery model objects through an ordered list of
 * CefMessageRouterHandler instances and returns an RdCefQueryResponse. handleQuery offers a query
 * to each handler in turn. The first handler that accepts it gets a CompletableCefQueryCallback,
 * which stays registered in pendingQueries until it completes, is cancelled, or fails.
 * removeHandler and cancelPending cancel registered callbacks, and the suspended handleQuery then
 * reports the cancellation back to the handler. Log texts come from an encoded table in the
 * companion object, which is decoded on first use and cached by index.
 */
package com.jetbrains.rdserver.cef

import com.intellij.util.containers.MultiMap
import com.jetbrains.rd.ide.model.RdCefQuery
import com.jetbrains.rd.ide.model.RdCefQueryFailure
import com.jetbrains.rd.ide.model.RdCefQueryResponse
import java.util.concurrent.CancellationException
import java.util.concurrent.CopyOnWriteArrayList
import org.cef.browser.CefBrowser
import org.cef.browser.CefFrame
import org.cef.browser.CefMessageRouter
import org.cef.handler.CefMessageRouterHandler

/**
 * The config goes only to the superclass constructor; routing uses the handler list kept here.
 */
class BackendCefMessageRouter(config: CefMessageRouter.CefMessageRouterConfig?) : CefMessageRouter(config) {
    /**
     * A copy-on-write list lets handleQuery iterate over a snapshot while handlers are added or
     * removed at the same time.
     */
    private val handlers: CopyOnWriteArrayList<CefMessageRouterHandler> = CopyOnWriteArrayList()

    /**
     * This is a no-op, so registered handlers and pending callbacks survive disposal.
     */
    override fun dispose() {}

    override fun addHandler(handler: CefMessageRouterHandler, first: Boolean): Boolean {
        // With first set, the handler goes to index 0 and is consulted before all earlier ones.
        // Nothing prevents the same handler from being added twice.
        if (first) handlers.add(0, handler) else handlers.add(handler)
        return true
    }

    /**
     * Holds each handler's in-flight callbacks. Every access in this class happens inside
     * synchronized(pendingQueries).
     */
    private val pendingQueries = MultiMap<CefMessageRouterHandler, CompletableCefQueryCallback>()

    override fun removeHandler(handler: CefMessageRouterHandler): Boolean {
        // Removes a single occurrence. Pending callbacks are cancelled only if this removal
        // succeeded.
        val removed = handlers.remove(handler)
        if (removed) {
            synchronized(pendingQueries) {
                // Entries are not removed here; the finally block in handleQuery removes each one
                // once its await ends.
                pendingQueries[handler].forEach {
                    it.cancel(decryptString(-210891630 - 17349, 210891630 + 32532, 139521801691261L.toInt()))
                }
            }
        }

        return removed
    }

    override fun cancelPending(browser: CefBrowser?, handler: CefMessageRouterHandler?) {
        synchronized(pendingQueries) {
            pendingQueries.entrySet().forEach { (hkey, hvalue) ->
                if (handler == null || handler == hkey) {
                    hvalue.forEach {
                        if (browser == null || browser == it.browser) it.cancel(
                            decryptString(
                                566877750 + (-23462).toChar().code,
                                567008820 - (-7798).toChar().code,
                                116600339098149L.toInt()
                            )
                        )
                    }
                }
            }
        }
    }


    suspend fun handleQuery(browser: CefBrowser, query: RdCefQuery): RdCefQueryResponse {
        // Building the text inside a lambda defers the string concatenation until log confirms
        // that debug output is enabled.
        val lazyMessage = {
            decryptString(-695719560 - 25480, 695719560 + 12315, 114928334122312L.toInt()) + query.persistent +
                decryptString(-695719560 - 25473, 695719560 + (-24528).toChar().code, 114928334122312L.toInt()) +
                query.request
        }
        log(browser, query) { lazyMessage() }

        val frame: CefFrame = query.frame.fromModel()
        handlers.forEach {
            val lazyFormat = {
                decryptString(-894945960 - -9780, 894945960 - 1943, 55906694345522L.toInt()) + it
            }
            // Each handler attempt gets a fresh callback bound to the browser, so cancelPending
            // can filter callbacks by browser.
            val queryCallback = CompletableCefQueryCallback(browser)
            // When onQuery returns false, this callback is dropped and the next handler is tried.
            if (it.onQuery(browser, frame, query.queryId, query.request, query.persistent, queryCallback)) {
                log(browser, query, lazyFormat)
                // The callback is registered only after the handler accepts the query; until then
                // no cancel call can reach it.
                synchronized(pendingQueries) { pendingQueries.putValue(it, queryCallback) }
                val response = try {
                    // Suspends until the handler completes the callback or the wait is cancelled.
                    queryCallback.await()
                } catch (ex: CancellationException) {
                    // The handler is told about the cancellation before the coroutine cancellation
                    // propagates.
                    it.onQueryCanceled(browser, frame, query.queryId)
                    log(browser, query) {
                        decryptString(-621665010 - -16848, 621665010 - 4994, 57062313823843L.toInt())
                    }
                    // Coroutine cancellation is rethrown once the handler has been notified
                    throw ex
                } catch (ex: OurCancellationException) {
                    it.onQueryCanceled(browser, frame, query.queryId)
                    log(browser, query) {
                        decryptString(
                            1020379950 + (-2990).toChar().code,
                            1020379950 + (-15979).toChar().code,
                            98441670876988L.toInt()
                        ) + ex.message
                    }
                    // Reports the failure with code -1 and the exception's message.
                    return RdCefQueryFailure(-1, ex.message)
                } finally {
                    // Runs on every exit path, including the return and the rethrow, so no
                    // finished callback is left in the map.
                    synchronized(pendingQueries) { pendingQueries.remove(it, queryCallback) }
                }
                log(browser, query) {
                    decryptString(
                        -1058259180 - -(-20071).toChar().code,
                        -1058259180 - -(-16722).toChar().code,
                        26404400699406L.toInt()
                    ) + response
                }
                // The first accepting handler decides the result; later handlers never see this
                // query.
                return response
            }
        }

        log(browser, query) {
            decryptString(-1337700420 - -32479, 1337700420 - (-28788).toChar().code, 103120827098681L.toInt())
        }
        // Reached when the list is empty or no handler accepted the query.
        return RdCefQueryFailure(-1, null)
    }

    private fun log(browser: CefBrowser, query: RdCefQuery, messageProvider: () -> String) {
        // Computes the browser identifier and the message only when debug logging is on.
        if (LOG.isDebugEnabled) {
            val identifier = browser.identifier
            val queryId = query.queryId
            val message = messageProvider()
            LOG.debug(
                decryptString(-171963840 - -26708, -171963840 - -21131, 92758236731951L.toInt()) + identifier +
                    decryptString(-171963840 - -26709, 171963840 - 19911, 92758236731951L.toInt()) + queryId +
                    decryptString(-171963840 - -26710, 171963840 - 12167, 92758236731951L.toInt()) + message
            )
        }
    }

    companion object {
        /**
         * Seven mask values, applied in a cycle by character index % 7.
         */
        private val SEGMENT_XOR = intArrayOf(64, 2, 94, 123, 20, 19, 107)

        /**
         * A 256-entry table indexed by the low byte of an encoded string's first character. The
         * value it yields is subtracted from both starting keys.
         */
        private val KEY_TABLE = intArrayOf(
            135, 233, 26, 110, 22, 199, 240, 145, 253, 231,
            83, 96, 126, 219, 196, 153, 163, 159, 154, 232,
            17, 51, 10, 66, 149, 164, 32, 142, 99, 43,
            76, 220, 87, 137, 47, 100, 31, 81, 109, 130,
            89, 18, 167, 120, 121, 143, 152, 132, 19, 128,
            86, 193, 38, 56, 116, 251, 102, 197, 104, 62,
            178, 54, 1, 108, 208, 223, 35, 170, 12, 214,
            141, 212, 42, 127, 98, 84, 53, 75, 7, 46,
            90, 248, 218, 27, 243, 148, 123, 33, 234, 237,
            162, 64, 30, 125, 175, 95, 186, 190, 147, 49,
            112, 15, 184, 250, 28, 174, 25, 29, 146, 209,
            181, 192, 70, 14, 59, 207, 107, 111, 58, 254,
            226, 189, 235, 92, 71, 114, 93, 118, 198, 77,
            236, 131, 155, 229, 103, 124, 136, 205, 224, 173,
            39, 216, 23, 16, 151, 171, 194, 217, 204, 200,
            24, 36, 222, 213, 78, 249, 34, 161, 139, 88,
            168, 230, 202, 117, 156, 183, 74, 134, 52, 80,
            140, 185, 4, 225, 65, 0, 79, 133, 176, 244,
            2, 165, 195, 255, 228, 21, 179, 63, 67, 113,
            40, 45, 238, 115, 188, 191, 180, 246, 210, 41,
            91, 5, 101, 182, 106, 11, 119, 20, 215, 242,
            241, 97, 13, 8, 37, 69, 85, 166, 144, 129,
            6, 206, 48, 245, 201, 72, 68, 61, 55, 172,
            50, 73, 203, 227, 60, 82, 57, 3, 239, 247,
            221, 211, 138, 105, 122, 44, 158, 9, 160, 177,
            150, 169, 252, 94, 187, 157
        )

        /**
         * Both arrays have 18 slots; decoded texts are cached lazily in the second array.
         */
        private val encryptedStrings: Array<String?>
        private val decryptedStrings: Array<String?>

        init {
            val strings = arrayOfNulls<String>(18)
            // The first call fills slots from 0 and returns the next free slot, where the second
            // call continues.
            val count = unpackSegments("", 7, 13, strings, 0)
            unpackSegments("", 17, 106, strings, count)
            encryptedStrings = strings
            decryptedStrings = arrayOfNulls(18)
        }

        // Splits a packed string into length-prefixed segments; the first segment's length is given
        private fun unpackSegments(packed: String, firstLength: Int, key: Int, target: Array<String?>, start: Int): Int {
            var count = start
            var length = firstLength
            var position = -1
            while (true) {
                // Each segment is taken from position up to position + length. With firstLength 7,
                // characters 0..6 form the first segment and character 7 holds the next length.
                // The loop then moves on to read from index 8.
                position++
                val chars = packed.substring(position, position + length).toCharArray()
                var index = 0
                do {
                    // Each character is XORed with key xor SEGMENT_XOR[index % 7]. For key 13 at
                    // index 0, the mask is 13 xor 64 = 77.
                    chars[index] = (chars[index].code xor (key xor SEGMENT_XOR[index % 7])).toChar()
                    index++
                } while (index < chars.size)
                target[count++] = String(chars).intern()
                position += length
                if (position >= packed.length) return count
                length = packed[position].code
            }
        }

        private fun decryptString(selector: Int, seed: Int, salt: Int): String {
            // Each call site passes a constant triple, and only the low 16 bits of their XOR with
            // 0x68b3 are used as the index.
            val index = (selector xor salt xor 0x68b3) and 0xffff
            if (decryptedStrings[index] == null) {
                val chars = encryptedStrings[index]!!.toCharArray()
                val offset = KEY_TABLE[chars[0].code and 0xff]
                val mixed = seed xor salt
                // Each starting key is one byte of seed xor salt, minus the table offset and
                // wrapped into 0..255. For a low byte of 10 and an offset of 30, 10 − 30 = −20,
                // and adding 256 gives 236.
                var evenKey = (mixed and 0xff) - offset
                if (evenKey < 0) {
                    evenKey += 256
                }
                var oddKey = ((mixed and 0xffff) ushr 8) - offset
                if (oddKey < 0) {
                    oddKey += 256
                }
                // Even and odd positions use independent running keys. After each character, its
                // key is rotated right by 3 within 8 bits, so 1 becomes 32, and is then XORed with
                // the decoded character. Because of this chaining, one wrong character corrupts
                // the rest of that parity chain.
                for (i in chars.indices) {
                    if (i % 2 == 0) {
                        chars[i] = (chars[i].code xor evenKey).toChar()
                        evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
                    } else {
                        chars[i] = (chars[i].code xor oddKey).toChar()
                        oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
                    }
                }
                // Interned and cached, so later calls with the same index skip decoding.
                decryptedStrings[index] = String(chars).intern()
            }
            return decryptedStrings[index]!!
        }
    }
}
