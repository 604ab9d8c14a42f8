/*
 * Keeps the server's registry of forwarded ports in one observable list, and adds, looks up and
 * removes entries in it on the event dispatch thread. Subclasses create ports through
 * createDirectPort, which checks a new port against a snapshot of the list and adds it at once.
 * They can also use createReversePort, which after the same check suspends to ask the controller
 * client before adding. Both creation paths require portForwardingEnabled to be true first.
 * Readers get copies of the list or results filtered by ForwardedPortsFilter, and removePort marks
 * a port invalid before taking it out.
 */
package com.jetbrains.rdserver.portForwarding.internal

import com.intellij.openapi.diagnostic.Logger
import com.intellij.util.application
import com.intellij.util.concurrency.ThreadingAssertions
import com.intellij.util.concurrency.annotations.RequiresEdt
import com.jetbrains.codeWithMe.model.portForwardingModel
import com.jetbrains.rd.platform.codeWithMe.portForwarding.ForwardedPort
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortAlreadyForwardedException
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortConfiguration
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortDirectionType
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortForwardingManager
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortForwardingResult
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortPresentation
import com.jetbrains.rd.platform.codeWithMe.portForwarding.isExposedPort
import com.jetbrains.rd.platform.codeWithMe.portForwarding.isGlobalForwardedPort
import com.jetbrains.rd.platform.codeWithMe.portForwarding.isPerClientReversedForwardedPort
import com.jetbrains.rd.platform.util.idea.LifetimedService
import com.jetbrains.rd.util.reactive.IViewableList
import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.rd.util.reactive.ViewableList
import com.jetbrains.rdserver.core.protocol
import com.jetbrains.rdserver.portForwarding.PortForwardingConfiguration
import com.jetbrains.rdserver.portForwarding.internal.configuration.PerClientTcpForwardingConfigurationImpl
import com.jetbrains.rdserver.portForwarding.internal.configuration.PerClientTcpReversedForwardingConfigurationImpl
import com.jetbrains.rdserver.unattendedHost.controllerSessionOrNull

/**
 * Concrete services build their own creation API on top of the protected createDirectPort and
 * createReversePort.
 */
abstract class PortForwardingManagerImpl : LifetimedService(), PortForwardingManager {
    /**
     * Starts false, so every creation call throws until something sets this to true;
     * isPortForwardingEnabled reads it.
     */
    val portForwardingEnabled = Property(false)
    /**
     * The only mutable handle on the port list; everything outside this class sees it through
     * read-only views or copies.
     */
    private val mutableForwardedPortsList = ViewableList<ForwardedPortImpl>()

    /**
     * Read-only view over the same list, so observers of it see additions and removals made
     * through mutableForwardedPortsList.
     */
    internal val forwardedPorts: IViewableList<ForwardedPortImpl>
        get() = mutableForwardedPortsList

    /**
     * Creates a new [ForwardedPort] instance and adds it to the forwarded ports list.
     *
     * @param portNumber The number of the port to be forwarded.
     * @param labels A set of labels to identify this forwarded port.
     * @param configuration The port configuration.
     * @return The created port.
     * @throws PortAlreadyForwardedException if the port is already forwarded.
     */
    @Deprecated("Please use tryCreatePort() method instead.")
    protected fun createPort(
        portNumber: Int,
        labels: Set<String>,
        configuration: PortConfiguration,
        presentation: PortPresentation
    ): ForwardedPort {
        // Delegates to the result-based path and turns each non-success result into an exception.
        val result = createDirectPort(portNumber, configuration, presentation, labels)
        if (result is PortForwardingResult.Success) {
            return result.port
        }
        // Any result that is not Success is taken to be an Error subtype; the cast throws
        // ClassCastException otherwise.
        result as PortForwardingResult.Error
        // Errors other than an already-forwarded port become an IllegalStateException carrying the
        // result's message.
        if (result !is PortForwardingResult.PortAlreadyForwarded) {
            error(result.message)
        }
        // The clash is searched among frontend ports for a per-client reversed configuration and
        // among backend ports otherwise, so the exception refers to a port on the same side.
        val isReversed = configuration.isPerClientReversedForwardedPort
        val candidates = if (isReversed) {
            ForwardedPortsFilter.filterFrontendForwardedPorts(forwardedPorts, portNumber)
        } else {
            ForwardedPortsFilter.filterBackendForwardedPorts(forwardedPorts, portNumber)
        }
        // single() throws unless exactly one candidate matches, so this exception is raised only
        // when the clash resolves to one port.
        throw PortAlreadyForwardedException(result.message, candidates.single())
    }

    /**
     * Returns a result instead of throwing on validation failures; only the thread and enabled
     * checks throw.
     */
    protected fun createDirectPort(
        portNumber: Int,
        configuration: PortConfiguration,
        presentation: PortPresentation,
        labels: Set<String> = emptySet()
    ): PortForwardingResult {
        // Key for decryptString in this method, the low 32 bits of the Long literal; each string
        // id below is paired with it to select and unmask one table entry.
        val key = 108841961180121L.toInt()
        // The list is changed only on the event dispatch thread, and no locking is used around it.
        ThreadingAssertions.assertEventDispatchThread()
        assertPortForwardingEnabled()
        val port = ForwardedPortImpl.create(portNumber, labels, configuration, presentation)

        // Validation runs on a copy of the list; a non-null result is a failure returned
        // unchanged, and null means the port may be added.
        val creationResult = ForwardedPortValidator.validatePort(forwardedPorts.toList(), port)
        if (creationResult != null) {
            return creationResult
        }

        // validation succeeded
        val attributes = port.configuration
        // getMoniker throws for any configuration kind other than URL exposure or TCP forwarding,
        // and that happens before anything is added.
        val moniker = configuration.getMoniker()
        logger.info(
            decryptString(-1100027131, 1100037697, key) + portNumber +
                decryptString(-1100027126, 1100029511, key) + attributes::class.java.simpleName +
                decryptString(-1100027125, 1100053339, key) + moniker +
                decryptString(-1100027128, -1100031269, key) + labels
        )
        // Adding to the viewable list notifies its subscribers, so listeners see the port only
        // after validation and the first log line.
        mutableForwardedPortsList.add(port)
        logger.info(decryptString(-1100027127, -1100041365, key) + portNumber)
        return PortForwardingResult.Success(port)
    }

    /**
     * Same checks as createDirectPort, but the port is added only after the controller client
     * confirms, which is why this method suspends.
     */
    protected suspend fun createReversePort(
        portNumber: Int,
        configuration: PortConfiguration,
        presentation: PortPresentation,
        labels: Set<String> = emptySet()
    ): PortForwardingResult {
        val key = 119608413618391L.toInt()
        ThreadingAssertions.assertEventDispatchThread()
        assertPortForwardingEnabled()
        val port = ForwardedPortImpl.create(portNumber, labels, configuration, presentation)

        // A non-null validation result skips the confirmation entirely and is returned as is.
        var creationResult = ForwardedPortValidator.validatePort(forwardedPorts.toList(), port)
        if (creationResult == null) {
            // Declining yields DeclinedByUsers for the port number, and the port is never added.
            creationResult = if (!isForwardingConfirmed(portNumber)) {
                PortForwardingResult.DeclinedByUsers(portNumber)
            } else {
                // Reached after the suspension resumes; the port is added and Success is returned
                // from here rather than through creationResult.
                mutableForwardedPortsList.add(port)
                logger.info(decryptString(-2130599935, -2130576797, key) + portNumber)
                return PortForwardingResult.Success(port)
            }
        }
        return creationResult
    }

    override fun isPortForwardingEnabled(): Boolean {
        return portForwardingEnabled.value
    }

    /**
     * Returns true only if the port was in the list and got removed; a port not in the list is
     * left untouched and false is returned.
     */
    @RequiresEdt
    override fun removePort(port: ForwardedPort): Boolean {
        val key = 87381196636231L.toInt()
        logger.info(decryptString(87007373, 87016079, key) + port.targetPortNumber)
        return if (mutableForwardedPortsList.contains(port)) {
            (port as ForwardedPortImpl).isValid = false
            mutableForwardedPortsList.remove(port)
        } else {
            // The debug message is built only when debug logging is on, so no strings are decoded
            // otherwise.
            if (logger.isDebugEnabled) {
                logger.debug(
                    decryptString(87007374, -87011643, key) + port.targetPortNumber +
                        decryptString(87007375, 87031102, key),
                    null
                )
            }
            false
        }
    }

    @RequiresEdt
    override fun getPorts(label: String): List<ForwardedPort> {
        // Builds a new list, so callers may keep or change it without touching the registry; an
        // unknown label yields an empty list.
        val matchingPorts = mutableListOf<ForwardedPort>()
        for (port in mutableForwardedPortsList) {
            if (port.labels.contains(label)) {
                matchingPorts.add(port)
            }
        }
        return matchingPorts
    }

    @RequiresEdt
    override fun getPorts(): List<ForwardedPort> {
        // Snapshot copy: later additions or removals do not show in the returned list.
        return mutableForwardedPortsList.toList()
    }

    /**
     * Retrieves the list of the direct forwarded ports matching the given target port number.
     *
     * @param hostPortNumber The port number.
     * @return A list of ports with the same target port number.
     */
    @Deprecated("Please use getPorts() method instead or consider using methods from one of the dedicated interfaces: [GlobalPortForwardingManager] or [PerClientPortForwardingManager].")
    @RequiresEdt
    override fun getPorts(hostPortNumber: Int): List<ForwardedPort> {
        // Only DIRECT ports are considered, so per-client reversed ports with the same number are
        // not returned.
        return ForwardedPortsFilter.filterForwardedPortsByTargetPortNumber(
            forwardedPorts,
            PortDirectionType.DIRECT,
            hostPortNumber
        )
    }

    /**
     * Throws IllegalArgumentException through require when forwarding is disabled; both creation
     * paths call it before creating a port.
     */
    private fun assertPortForwardingEnabled() {
        val key = 105684757681857L.toInt()
        require(isPortForwardingEnabled()) {
            decryptString(-1502562801, -1502556788, key)
        }
    }

    /**
     * Gives the log line a short description of the configuration: the exposed URL or the TCP
     * forwarding type. Other kinds throw IllegalStateException.
     */
    private fun PortConfiguration.getMoniker(): String {
        val key = 121902477851816L.toInt()
        return when (this) {
            is PortConfiguration.UrlExposure -> exposedUrl
            is PortConfiguration.TcpForwarding -> type.toString()
            else -> error(decryptString(-1578918811, 1578902085, key) + this::class.java)
        }
    }

    /**
     * Asserts that the port forwarding is valid.
     * Checks the port number range and, depending on the configuration, that the port is not forwarded yet.
     */
    private fun checkPort(port: ForwardedPort, isPerClient: Boolean) {
        val key = 18377921490700L.toInt()
        // The target number must lie in PortForwardingConfiguration.validPortsRange, otherwise
        // check throws IllegalStateException.
        val validPortsRange = PortForwardingConfiguration.validPortsRange
        check(port.targetPortNumber in validPortsRange) {
            decryptString(-243576896, 243564896, key) + port.targetPortNumber +
                decryptString(-243576881, 243595604, key)
        }
        val portConfiguration = port.configuration

        // Branches are tried in order and the first match wins; a global configuration checked
        // with isPerClient true falls through to the later branches.
        when {
            // Global forwarding may not reuse a target number that a backend port already uses.
            portConfiguration.isGlobalForwardedPort && !isPerClient -> {
                assertPortNotForwarded(port.targetPortNumber)
            }

            // Per-client configurations also require their preferred port number to be in range,
            // then apply the same duplicate check on the target number.
            portConfiguration is PerClientTcpForwardingConfigurationImpl && isPerClient -> {
                assertPortNumber(portConfiguration.attributes.preferredPortNumber)
                assertPortNotForwarded(port.targetPortNumber)
            }

            portConfiguration is PerClientTcpReversedForwardingConfigurationImpl && isPerClient -> {
                assertPortNumber(portConfiguration.attributes.preferredPortNumber)
                assertPortNotForwarded(port.targetPortNumber)
            }

            // Exposed ports match no earlier branch and pass with only the range check; any other
            // unmatched configuration throws with its class name.
            !portConfiguration.isExposedPort -> error(decryptString(-243576882, -243571930, key) + portConfiguration::class.java.name)
        }
    }

    /**
     * Range check for a number other than the target, such as a preferred port number; throws
     * IllegalStateException naming the number.
     */
    private fun assertPortNumber(portNumber: Int) {
        val key = 84803418161595L.toInt()
        val validPortsRange = PortForwardingConfiguration.validPortsRange
        check(portNumber in validPortsRange) { decryptString(-711089798, -711093694, key) + portNumber }
    }

    /**
     * Same range check as assertPortNumber, but the failure message also includes the allowed
     * range.
     */
    private fun assertPortNumberInRange(portNumber: Int) {
        val key = 28928328375409L.toInt()
        val validPortsRange = PortForwardingConfiguration.validPortsRange
        check(portNumber in validPortsRange) {
            val range = PortForwardingConfiguration.validPortsRange
            decryptString(1723645105, 1723632677, key) + range +
                decryptString(1723645110, -1723630861, key) + portNumber
        }
    }

    /**
     * Throws PortAlreadyForwardedException when any backend port already uses the number, and
     * returns normally otherwise.
     */
    private fun assertPortNotForwarded(portNumber: Int) {
        val key = 70327975365367L.toInt()
        val forwardedPort = ForwardedPortsFilter.filterBackendForwardedPorts(forwardedPorts, portNumber)
        // With several matches, the first one in list order is attached to the exception.
        val exception = forwardedPort.firstOrNull()?.let {
            PortAlreadyForwardedException(
                decryptString(-2114098639, 2114108446, key) + portNumber +
                    decryptString(-2114098638, -2114111816, key),
                forwardedPort.first()
            )
        }
        if (exception != null) {
            throw exception
        }
    }

    /**
     * Suspends until the controller client answers the confirmation request for this port number,
     * then logs and returns the answer.
     */
    private suspend fun isForwardingConfirmed(portNumber: Int): Boolean {
        val key = 14056858798523L.toInt()
        val controller = application.controllerSessionOrNull
        // Without a controller session there is no one to ask, so this throws
        // IllegalStateException instead of assuming an answer.
        checkNotNull(controller) {
            decryptString(-569153153, 569175785, key) + portNumber
        }
        val model = controller.protocol.portForwardingModel
        // The protocol call is started in suspending form, so the caller's coroutine waits for the
        // client's reply.
        val isConfirmed = model.askReverseForwardingConfirmation.startSuspending(portNumber)
        logger.info(
            decryptString(-569153216, 569156795, key) + portNumber +
                decryptString(-569153215, 569167352, key) + isConfirmed
        )
        return isConfirmed
    }

    /**
     * Holds the logger and a lazily filled string table for the class's log and error messages.
     */
    companion object {
        /**
         * Encoded entries, filled once in the static initializer; their indexes match those of
         * decodedStrings.
         */
        private val encodedStrings: Array<String?>
        /**
         * Cache of decoded entries; a slot stays null until decryptString first asks for that
         * index.
         */
        private val decodedStrings: Array<String?>
        private val logger: Logger

        // Flags ForwardedPortsFilter reads. Under these values each filter does what its name says: it keeps the ports of
        // the direction asked for whose target or counterpart number matches, every one; the other values would hand
        // the list back unfiltered, keep only the first port of a kind or collect no reversed port.
        fun isUnguarded(): Boolean = true

        fun isIncorrectForwardGetter(): Boolean = false

        init {
            // Both tables have 36 slots; decodeStringTable returns the next free index, so the
            // second call continues where the first stopped.
            val strings = arrayOfNulls<String>(36)
            var count = decodeStringTable("", 6, 48, strings, 0)
            count = decodeStringTable("", 47, 31, strings, count)
            encodedStrings = strings
            decodedStrings = arrayOfNulls(36)
            logger = Logger.getInstance(PortForwardingManagerImpl::class.java)
        }

        // Splits a length-prefixed blob into segments and unmasks each one into the string table.
        private fun decodeStringTable(
            blob: String,
            firstLength: Int,
            mask: Int,
            target: Array<String?>,
            startIndex: Int
        ): Int {
            var index = startIndex
            var length = firstLength
            var offset = 0
            while (true) {
                // Each segment is unmasked character by character. The position restarts at zero
                // for every segment, so the key cycle from tableKeyAt restarts too.
                val chars = blob.substring(offset, offset + length).toCharArray()
                for (position in chars.indices) {
                    // For example, at position 8 the key is tableKeyAt(8 % 7 = 1) = 13, so that
                    // character is xored with mask xor 13.
                    chars[position] = (chars[position].code xor (mask xor tableKeyAt(position))).toChar()
                }
                // Interning makes equal decoded strings share one instance.
                target[index++] = String(chars).intern()
                offset += length
                // The loop ends once a segment reaches the blob's end; otherwise the next
                // character holds the following segment's length.
                if (offset >= blob.length) {
                    return index
                }
                length = blob[offset].code
                offset++
            }
        }

        /**
         * Cycles through seven fixed values by position modulo 7.
         */
        private fun tableKeyAt(position: Int): Int {
            return when (position % 7) {
                0 -> 51
                1 -> 13
                2 -> 121
                3 -> 117
                4 -> 84
                5 -> 3
                else -> 89
            }
        }

        // Decodes the string constant selected by the given id, caching the result.
        private fun decryptString(id: Int, seed: Int, key: Int): String {
            // Only the low 16 bits of id xor key xor 0x20db select the slot; for example, if id
            // xor key equals 0x20DB, the index is 0.
            val index = (id xor key xor 0x20db) and 0xffff
            // Each slot is decoded at most once; later calls return the cached, interned string.
            if (decodedStrings[index] == null) {
                val chars = encodedStrings[index]!!.toCharArray()
                // The first encoded character's low byte picks a shift from decryptionShift, which
                // lowers both starting masks.
                val shift = decryptionShift(chars[0].code and 0xff)
                val mixed = seed xor key
                // Starting masks come from the low and second-lowest bytes of seed xor key, minus
                // the shift and wrapped into 0..255. For instance, a low byte of 16 with a shift
                // of 27 gives 16 - 27 = -11, wrapped to 245.
                var evenMask = (mixed and 0xff) - shift
                if (evenMask < 0) {
                    evenMask += 256
                }
                var oddMask = ((mixed and 0xffff) ushr 8) - shift
                if (oddMask < 0) {
                    oddMask += 256
                }
                // Even and odd positions use separate masks, and each mask changes after every
                // character, so decoding must run from first to last.
                for (position in chars.indices) {
                    if (position % 2 == 0) {
                        chars[position] = (chars[position].code xor evenMask).toChar()
                        // Rotates the 8-bit mask right by three bits and xors in the just-decoded
                        // character, keeping the result in one byte.
                        evenMask = (((evenMask ushr 3) or (evenMask shl 5)) xor chars[position].code) and 0xff
                    } else {
                        chars[position] = (chars[position].code xor oddMask).toChar()
                        oddMask = (((oddMask ushr 3) or (oddMask shl 5)) xor chars[position].code) and 0xff
                    }
                }
                decodedStrings[index] = String(chars).intern()
            }
            return decodedStrings[index]!!
        }

        /**
         * Maps a byte value to a shift; values 0 to 254 are listed, and anything else gets 213,
         * which after the 0xff mask at the call site means 255.
         */
        private fun decryptionShift(value: Int): Int {
            return when (value) {
                0 -> 165
                1 -> 27
                2 -> 159
                3 -> 46
                4 -> 173
                5 -> 80
                6 -> 67
                7 -> 59
                8 -> 219
                9 -> 163
                10 -> 246
                11 -> 134
                12 -> 110
                13 -> 210
                14 -> 99
                15 -> 131
                16 -> 72
                17 -> 104
                18 -> 11
                19 -> 124
                20 -> 115
                21 -> 30
                22 -> 39
                23 -> 170
                24 -> 33
                25 -> 254
                26 -> 5
                27 -> 12
                28 -> 251
                29 -> 107
                30 -> 220
                31 -> 105
                32 -> 248
                33 -> 151
                34 -> 28
                35 -> 212
                36 -> 7
                37 -> 82
                38 -> 141
                39 -> 215
                40 -> 45
                41 -> 144
                42 -> 211
                43 -> 21
                44 -> 61
                45 -> 55
                46 -> 232
                47 -> 88
                48 -> 182
                49 -> 57
                50 -> 40
                51 -> 227
                52 -> 74
                53 -> 202
                54 -> 18
                55 -> 101
                56 -> 109
                57 -> 176
                58 -> 136
                59 -> 43
                60 -> 129
                61 -> 60
                62 -> 178
                63 -> 112
                64 -> 171
                65 -> 169
                66 -> 117
                67 -> 160
                68 -> 194
                69 -> 195
                70 -> 154
                71 -> 224
                72 -> 255
                73 -> 108
                74 -> 50
                75 -> 10
                76 -> 186
                77 -> 102
                78 -> 4
                79 -> 78
                80 -> 145
                81 -> 20
                82 -> 49
                83 -> 66
                84 -> 24
                85 -> 205
                86 -> 196
                87 -> 239
                88 -> 85
                89 -> 44
                90 -> 122
                91 -> 187
                92 -> 238
                93 -> 222
                94 -> 233
                95 -> 87
                96 -> 216
                97 -> 240
                98 -> 157
                99 -> 207
                100 -> 235
                101 -> 237
                102 -> 167
                103 -> 234
                104 -> 89
                105 -> 19
                106 -> 142
                107 -> 48
                108 -> 97
                109 -> 252
                110 -> 52
                111 -> 31
                112 -> 250
                113 -> 41
                114 -> 146
                115 -> 214
                116 -> 71
                117 -> 242
                118 -> 95
                119 -> 25
                120 -> 190
                121 -> 138
                122 -> 174
                123 -> 185
                124 -> 209
                125 -> 208
                126 -> 53
                127 -> 148
                128 -> 77
                129 -> 226
                130 -> 38
                131 -> 140
                132 -> 91
                133 -> 47
                134 -> 199
                135 -> 0
                136 -> 15
                137 -> 230
                138 -> 125
                139 -> 229
                140 -> 120
                141 -> 184
                142 -> 32
                143 -> 35
                144 -> 132
                145 -> 168
                146 -> 188
                147 -> 204
                148 -> 177
                149 -> 153
                150 -> 63
                151 -> 164
                152 -> 218
                153 -> 83
                154 -> 9
                155 -> 244
                156 -> 130
                157 -> 69
                158 -> 84
                159 -> 42
                160 -> 183
                161 -> 76
                162 -> 253
                163 -> 243
                164 -> 193
                165 -> 127
                166 -> 192
                167 -> 23
                168 -> 156
                169 -> 241
                170 -> 223
                171 -> 247
                172 -> 34
                173 -> 73
                174 -> 225
                175 -> 231
                176 -> 197
                177 -> 143
                178 -> 155
                179 -> 166
                180 -> 126
                181 -> 3
                182 -> 37
                183 -> 113
                184 -> 6
                185 -> 62
                186 -> 180
                187 -> 81
                188 -> 203
                189 -> 86
                190 -> 79
                191 -> 172
                192 -> 100
                193 -> 96
                194 -> 181
                195 -> 75
                196 -> 8
                197 -> 128
                198 -> 162
                199 -> 13
                200 -> 158
                201 -> 36
                202 -> 179
                203 -> 139
                204 -> 22
                205 -> 68
                206 -> 245
                207 -> 51
                208 -> 92
                209 -> 14
                210 -> 147
                211 -> 198
                212 -> 137
                213 -> 26
                214 -> 98
                215 -> 200
                216 -> 56
                217 -> 2
                218 -> 152
                219 -> 114
                220 -> 149
                221 -> 90
                222 -> 116
                223 -> 111
                224 -> 121
                225 -> 119
                226 -> 150
                227 -> 161
                228 -> 175
                229 -> 189
                230 -> 106
                231 -> 54
                232 -> 133
                233 -> 17
                234 -> 29
                235 -> 249
                236 -> 1
                237 -> 228
                238 -> 206
                239 -> 118
                240 -> 236
                241 -> 103
                242 -> 16
                243 -> 217
                244 -> 58
                245 -> 94
                246 -> 221
                247 -> 191
                248 -> 93
                249 -> 64
                250 -> 70
                251 -> 123
                252 -> 135
                253 -> 201
                254 -> 65
                else -> 213
            }
        }
    }
}
