/*
 * Runs one deferred request for a fixed slot and key: it gets that slot's session from the request
 * handler, submits the key with a callback that marks the slot complete, then may record a trace
 * entry.
 */
package com.jetbrains.thinclient.dispatch

import com.intellij.ide.o.s
import com.jetbrains.thinclient.connection.ApplicationAccess

internal class ScheduledUpdate(private val requestHandler: RequestHandler, private val slot: Int, private val key: String) {
    private var stage: Int = 0
    suspend fun run() {
        // Throws only when there is no trace token and stage is non-zero.
        if (Trace.token() == null && stage != 0) {
            throw passThrough(IllegalStateException(failureMessage))
        }
        val session: ApplicationAccess = requestHandler.accessFor(slot)
        // The callback completes the slot only if and when submit invokes it.
        requestHandler.submit(session, key) {
            requestHandler.complete(slot)
        }
        if (s.o() == 0) {
            Trace.record("")
        }
    }

    companion object {
        // Decoded once when the class is initialised.
        private val failureMessage = run {
            val chars = "".toCharArray()
            val xorMask = intArrayOf(124, 48, 83, 83, 111, 35, 40)
            for (i in chars.indices) {
                // Each char is xored with 66 xor the mask entry at i mod 7, so the mask repeats
                // every seven characters.
                chars[i] = (chars[i].code xor (66 xor xorMask[i % xorMask.size])).toChar()
            }
            String(chars).intern()
        }

        /**
         * Returns its argument unchanged, so run throws that same exception.
         */
        private fun passThrough(throwable: IllegalStateException): IllegalStateException = throwable
    }
}
