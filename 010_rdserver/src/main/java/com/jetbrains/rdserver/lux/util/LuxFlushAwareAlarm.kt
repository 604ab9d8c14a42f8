/*
 * Watches a LUX component adapter for draw operations that wait too long without a flush, checking
 * on each Alarm tick. The constructor schedules the first inspect. Each inspect compares the time
 * since the last notifyFlush with the interval, and may log Swing buffering details read by
 * reflection, repair them, and force adapter.flush. It then reschedules itself. Settings, message
 * text and member names all come from the companion's decode.
 */
@file:Suppress("JAVA_MODULE_DOES_NOT_EXPORT_PACKAGE")

package com.jetbrains.rdserver.lux.util

import com.intellij.openapi.application.ModalityState
import com.intellij.openapi.diagnostic.Logger
import com.intellij.util.Alarm
import com.jetbrains.codeWithMe.model.ReflectiveCalls
import com.jetbrains.rd.platform.codeWithMe.lux.util.setField
import com.jetbrains.rdserver.lux.adapter.LuxComponentAdapter
import com.sun.java.swing.SwingUtilities3
import java.lang.reflect.InvocationTargetException
import java.time.Instant
import javax.swing.RepaintManager
import javax.swing.RootPaneContainer
import kotlin.reflect.KProperty1
import kotlin.reflect.full.memberProperties
import kotlin.reflect.jvm.isAccessible

/**
 * The Alarm is tied to adapter.disposable, so disposing the adapter cancels pending requests and
 * sets isDisposed, which ends the rescheduling loop.
 */
class LuxFlushAwareAlarm(private val adapter: LuxComponentAdapter) : Alarm(adapter.disposable) {
    /**
     * Starts at construction, so until the first notifyFlush the gap is measured from when the
     * alarm was created.
     */
    private var lastFlushTime: Instant = Instant.now()

    init {
        // With the setting off nothing is scheduled and inspect never runs. Otherwise the first
        // check waits 2000 ms by default, and later checks use the interval.
        if (flushAwareEnabled) {
            schedule(Companion.flushAwareFirstFlushDelayMs)
        }
    }

    private fun inspect() {
        // The whole long goes to ReflectiveCalls.resolveMethod, and only its low 32 bits key this
        // method's decode calls.
        val stringKey = 63196201841580L
        val decodeKey = stringKey.toInt()
        // Milliseconds since the last notifyFlush. For example, a flush 250 ms ago gives 250,
        // which exceeds the default interval of 100.
        val timeWithoutFlush = Instant.now().toEpochMilli() - lastFlushTime.toEpochMilli()
        val opCollected = adapter.drawOperationsCollected()

        // Nothing is inspected while the adapter is unbound, but the reschedule below still runs,
        // so checking resumes once it binds.
        if (adapter.isBound()) {
            // Both conditions must hold, since with 0 operations a long gap is only idle time. For
            // example, 3 operations after 250 ms against an interval of 100 triggers the
            // diagnostics.
            if (opCollected > 0 && timeWithoutFlush > Companion.flushAwareIntervalMs) {
                val window = adapter.window
                // The window must implement RootPaneContainer, or the cast throws and this tick
                // ends before the reschedule.
                val rootPane = (window as RootPaneContainer).rootPane
                val repaintManager = RepaintManager.currentManager(window)!!

                // Reads a member property, found by decoded name, from the repaint manager's
                // runtime class and forces it accessible. The !! throws if the property is missing
                // or null. Only the class name of the value is kept, for logging and for the
                // recovery comparison.
                val bufferManagerName = (repaintManager::class.java.kotlin
                    .memberProperties
                    .firstOrNull { it.name == Companion.decode(53050254, 53050605, decodeKey) } as? KProperty1<Any, *>)
                    ?.also { it.isAccessible = true }
                    ?.get(repaintManager)!!::class.java.name
                    ?.split("")?.last()
                val winBufferStrategy = window.bufferStrategy
                val windowVSyncEnabled = SwingUtilities3.isVsyncRequested(window)
                // This chain is fully null-safe. A missing root pane, a missing property or a
                // non-Boolean value gives null, which recovery treats as nothing to change.
                val rootPaneBufferStrategyEnabled = (rootPane?.javaClass?.kotlin
                    ?.memberProperties
                    ?.firstOrNull { it.name == Companion.decode(53050248, 53024965, decodeKey) } as? KProperty1<Any, *>)
                    ?.also { it.isAccessible = true }
                    ?.get(rootPane) as? Boolean

                if (flushAwareInformEnabled) {
                    // The force-flush fragment is added only when forced flushing is on.
                    // trimIndent strips common leading indentation from the assembled text.
                    logger.warn((Companion.decode(53050250, -53046177, decodeKey) + timeWithoutFlush
                        + Companion.decode(53050251, 53047254, decodeKey) + opCollected
                        + Companion.decode(53050244, 53041937, decodeKey)
                        + (if (flushAwareForceFlush) Companion.decode(53050249, -53041458, decodeKey) else "")
                        + Companion.decode(53050245, 53044401, decodeKey) + bufferManagerName
                        + Companion.decode(53050246, -53029896, decodeKey) + winBufferStrategy
                        + Companion.decode(53050247, 53024537, decodeKey) + windowVSyncEnabled
                        + Companion.decode(53050240, 53024842, decodeKey) + rootPaneBufferStrategyEnabled
                        + Companion.decode(53050241, -53020596, decodeKey)).trimIndent())
                }

                if (flushAwareAutoRecovery) {
                    logger.info(Companion.decode(53050242, -53043472, decodeKey))
                    logger.info(Companion.decode(53050243, -53030035, decodeKey))
                    // Replacement happens only when the buffer manager's class name differs from
                    // the expected decoded name. A class named by a decoded string supplies its
                    // no-arg constructor. Two reflective calls follow: the first is given true and
                    // the second no arguments. The result of the second is written into a repaint
                    // manager field.
                    if (bufferManagerName != Companion.decode(53050268, 53047730, decodeKey)) {
                        logger.info(Companion.decode(53050269, 53037239, decodeKey))
                        val bufferManagerConstructor =
                            Class.forName(Companion.decode(53050270, 53027754, decodeKey)).getDeclaredConstructor()
                        try {
                            ReflectiveCalls.resolveMethod(8163498101945425689L, stringKey)
                                .invoke(bufferManagerConstructor, *ReflectiveCalls.packArgs(true))
                        } catch (e: InvocationTargetException) {
                            // Rethrowing the target exception surfaces the failure raised inside
                            // the invoked method rather than the reflection wrapper.
                            throw e.targetException
                        }
                        val bufferManager = try {
                            ReflectiveCalls.resolveMethod(8207377358316384194L, stringKey)
                                .invoke(bufferManagerConstructor, *ReflectiveCalls.packArgs())
                        } catch (e: InvocationTargetException) {
                            throw e.targetException
                        }
                        repaintManager.setField(Companion.decode(53050271, 53025104, decodeKey), bufferManager)
                    }
                    logger.info(Companion.decode(53050264, 53030577, decodeKey))
                    // also runs on the alarm itself here and is used only as a block that fires
                    // when the window had no buffer strategy. createBufferStrategy(2) asks for two
                    // buffers.
                    winBufferStrategy ?: also {
                        logger.info(Companion.decode(53050265, 53036950, decodeKey))
                        window.createBufferStrategy(2)
                    }
                    logger.info(Companion.decode(53050266, -53031914, decodeKey))
                    // takeIf yields null when vsync was not requested, so the block runs exactly
                    // then and turns vsync on.
                    windowVSyncEnabled.takeIf { windowVSyncEnabled } ?: also {
                        logger.info(Companion.decode(53050267, 53037675, decodeKey))
                        SwingUtilities3.setVsyncRequested(window, true)
                    }
                    logger.info(Companion.decode(53050260, -53022873, decodeKey))
                    // Only an explicit false triggers the write; true or an unreadable null leaves
                    // the root pane alone.
                    rootPaneBufferStrategyEnabled?.takeIf { !it }?.also {
                        logger.info(Companion.decode(53050261, 53045656, decodeKey))
                        rootPane?.setField(Companion.decode(53050262, 53025293, decodeKey), true)
                    }
                }

                // Runs after logging and recovery; lastFlushTime changes only through notifyFlush.
                if (flushAwareForceFlush)
                    adapter.flush()
            }
        }

        if (!isDisposed) {
            // An Alarm request fires once, so inspect must re-add itself on every tick.
            schedule(Companion.flushAwareIntervalMs)
        }
    }

    /**
     * ModalityState.any() lets the request run even while a modal dialog is open.
     */
    private fun schedule(delay: Int) = addRequest(this::inspect, delay, ModalityState.any())

    /**
     * Callers report each completed flush here. Without these calls the gap keeps growing, and
     * every tick with pending operations looks stalled.
     */
    fun notifyFlush() {
        lastFlushTime = Instant.now()
    }

    companion object {
        /**
         * Has 256 entries and is indexed by the low byte of an encoded string's first character,
         * so any index is in range. The entry is the shift that decode subtracts from both key
         * bytes.
         */
        private val STRING_KEY_TABLE = intArrayOf(
            126, 6, 31, 72, 30, 86, 96, 215, 39, 112, 62, 97, 199, 190, 138, 196,
            193, 141, 184, 23, 109, 91, 81, 28, 9, 78, 64, 15, 87, 52, 113, 148,
            219, 243, 25, 198, 192, 128, 186, 63, 226, 244, 19, 200, 16, 235, 68, 217,
            145, 127, 181, 162, 223, 240, 60, 32, 10, 83, 21, 59, 188, 56, 194, 204,
            189, 169, 242, 75, 241, 143, 100, 92, 159, 211, 202, 221, 173, 3, 41, 149,
            99, 13, 53, 102, 103, 106, 69, 104, 116, 179, 111, 124, 164, 117, 212, 147,
            182, 183, 5, 203, 24, 84, 156, 160, 44, 247, 209, 157, 50, 55, 7, 224,
            174, 0, 155, 70, 187, 90, 144, 227, 17, 222, 120, 121, 185, 73, 150, 206,
            180, 152, 105, 22, 119, 38, 251, 29, 4, 220, 216, 27, 48, 153, 208, 1,
            165, 249, 213, 238, 93, 129, 154, 246, 88, 139, 140, 79, 135, 205, 11, 76,
            47, 40, 85, 8, 170, 250, 12, 254, 130, 35, 229, 61, 14, 43, 197, 57,
            191, 171, 218, 45, 151, 20, 237, 214, 114, 142, 133, 122, 54, 101, 178, 34,
            110, 146, 131, 134, 136, 132, 168, 26, 18, 37, 80, 210, 175, 252, 176, 255,
            253, 89, 67, 123, 51, 236, 245, 232, 225, 2, 107, 158, 66, 230, 167, 207,
            77, 118, 46, 71, 231, 82, 228, 177, 58, 94, 74, 195, 172, 201, 49, 166,
            108, 42, 65, 95, 115, 137, 239, 233, 33, 36, 161, 234, 98, 163, 125, 248
        )

        // Strings are kept encoded here and decoded on first use.
        private val encodedStrings: Array<String?> = arrayOfNulls<String>(40).also {
            // The first unpack returns the slot where the second starts, so the two batches fill
            // consecutive slots.
            unpackStrings("", 25, it, unpackStrings("", 7, it, 0))
        }
        /**
         * Parallel to encodedStrings by slot. Both arrays are declared before the decode calls
         * below, because companion fields initialize in declaration order.
         */
        private val decodedStrings = arrayOfNulls<String>(40)

        private val FLUSH_AWARE_ENABLED_KEY = Companion.decode(-283441661, 283442697, 114993170943489L.toInt())
        private val FLUSH_AWARE_INFORM_KEY = Companion.decode(-283441662, -283429173, 114993170943489L.toInt())
        private val FLUSH_AWARE_INTERVAL_KEY = Companion.decode(-283441659, -283441107, 114993170943489L.toInt())
        private val FLUSH_AWARE_FIRST_FLUSH_DELAY_KEY = Companion.decode(-283441660, 283433093, 114993170943489L.toInt())
        private val FLUSH_AWARE_FORCE_FLUSH_KEY = Companion.decode(-283441657, 283414004, 114993170943489L.toInt())
        private val FLUSH_AWARE_AUTO_RECOVERY = Companion.decode(-283441658, 283436738, 114993170943489L.toInt())

        /**
         * Each setting comes from a static method resolved through ReflectiveCalls and called with
         * a decoded name. A null result falls back to true, and any text other than "true"
         * (ignoring case) parses as false.
         */
        private val flushAwareEnabled = ((try {
            ReflectiveCalls.resolveMethod(867543041811049375L, 114993170943489L)
                .invoke(null, *ReflectiveCalls.packArgs(Companion.decode(-283441606, -283418852, 114993170943489L.toInt())))
        } catch (e: InvocationTargetException) {
            throw e.targetException
        }) as String?)?.let { java.lang.Boolean.parseBoolean(it) } ?: true
        private val flushAwareInformEnabled = ((try {
            ReflectiveCalls.resolveMethod(867543041811049375L, 114993170943489L)
                .invoke(null, *ReflectiveCalls.packArgs(Companion.decode(-283441603, 283439319, 114993170943489L.toInt())))
        } catch (e: InvocationTargetException) {
            throw e.targetException
        }) as String?)?.let { java.lang.Boolean.parseBoolean(it) } ?: true
        /**
         * Non-numeric text also falls back, giving defaults of 100 ms for the interval and 2000 ms
         * for the first delay.
         */
        private val flushAwareIntervalMs = ((try {
            ReflectiveCalls.resolveMethod(867543041811049375L, 114993170943489L)
                .invoke(null, *ReflectiveCalls.packArgs(Companion.decode(-283441604, 283420221, 114993170943489L.toInt())))
        } catch (e: InvocationTargetException) {
            throw e.targetException
        }) as String?)?.toIntOrNull() ?: 100
        private val flushAwareFirstFlushDelayMs = ((try {
            ReflectiveCalls.resolveMethod(867543041811049375L, 114993170943489L)
                .invoke(null, *ReflectiveCalls.packArgs(Companion.decode(-283441601, -283439134, 114993170943489L.toInt())))
        } catch (e: InvocationTargetException) {
            throw e.targetException
        }) as String?)?.toIntOrNull() ?: 2000
        private val flushAwareForceFlush = ((try {
            ReflectiveCalls.resolveMethod(867543041811049375L, 114993170943489L)
                .invoke(null, *ReflectiveCalls.packArgs(Companion.decode(-283441602, -283431200, 114993170943489L.toInt())))
        } catch (e: InvocationTargetException) {
            throw e.targetException
        }) as String?)?.let { java.lang.Boolean.parseBoolean(it) } ?: true
        private val flushAwareAutoRecovery = ((try {
            ReflectiveCalls.resolveMethod(867543041811049375L, 114993170943489L)
                .invoke(null, *ReflectiveCalls.packArgs(Companion.decode(-283441663, -283436430, 114993170943489L.toInt())))
        } catch (e: InvocationTargetException) {
            throw e.targetException
        }) as String?)?.let { java.lang.Boolean.parseBoolean(it) } ?: true

        private val logger = Logger.getInstance(LuxFlushAwareAlarm::class.java)

        // Splits a blob of length-prefixed segments into the target table, starting at offset; returns the next free slot.
        private fun unpackStrings(blob: String, firstLength: Int, target: Array<String?>, offset: Int): Int {
            // Only the caller gives the first segment's length. Each later segment is preceded by
            // one character whose code is its length, and the loop ends when start reaches the
            // blob's end.
            var count = offset
            var length = firstLength
            var start = 0
            while (true) {
                val chars = blob.substring(start, start + length).toCharArray()
                for (i in chars.indices) {
                    // Each character is XORed with 53 xor a mask chosen by its index modulo 7, and
                    // the cycle restarts with each segment.
                    val mask = when (i % 7) {
                        0 -> 104
                        1 -> 13
                        2 -> 88
                        3 -> 78
                        4 -> 114
                        5 -> 110
                        else -> 80
                    }
                    chars[i] = (chars[i].code xor (53 xor mask)).toChar()
                }
                target[count++] = String(chars).intern()
                start += length
                if (start >= blob.length) return count
                length = blob[start].code
                start++
            }
        }

        private fun decode(id: Int, salt: Int, key: Int): String {
            // The slot uses the low 16 bits, and it must land within the 40 entries. An empty
            // encoded slot makes the !! below throw.
            val slot = (id xor key xor 0x820) and 0xffff
            if (decodedStrings[slot] == null) {
                val chars = encodedStrings[slot]!!.toCharArray()
                val shift = STRING_KEY_TABLE[chars[0].code and 0xff]
                val mixed = salt xor key
                // Wraps into 0..255. For example, a low byte of 10 with shift 30 gives -20,
                // corrected to 236; the odd key does the same with the second byte.
                var evenKey = (mixed and 0xff) - shift
                if (evenKey < 0) {
                    evenKey += 256
                }
                var oddKey = ((mixed and 0xffff) ushr 8) - shift
                if (oddKey < 0) {
                    oddKey += 256
                }
                for (i in chars.indices) {
                    if (i % 2 == 0) {
                        chars[i] = (chars[i].code xor evenKey).toChar()
                        // Rotates the key right by 3 within 8 bits, then mixes in the just-decoded
                        // character, so each character depends on all earlier ones of the same
                        // parity. For example, key 1 rotates to 32.
                        evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
                    } else {
                        chars[i] = (chars[i].code xor oddKey).toChar()
                        oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
                    }
                }
                // Cached and interned, so each slot is decoded once and repeated calls return the
                // same instance.
                decodedStrings[slot] = String(chars).intern()
            }
            return decodedStrings[slot]!!
        }
    }
}
