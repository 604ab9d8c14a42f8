/*
 * Starts the IDE as a non-headless host that accepts remote connections and, optionally, opens a
 * project given on the command line. premain and start first hand off to UnattendedStarterUtil,
 * and start passes it the default port and the shared option set. openProjectIfNeeded then runs
 * the startup arguments through processExternalCommandLine. That method parses the options,
 * initializes unattended mode through UnattendedModeManagerImpl, prints and logs the resulting
 * links, and then either opens a project or postpones the welcome frame. Failures become a
 * CliResult with exit code 3, and any non-zero code makes openProjectIfNeeded force the
 * application to exit. User-facing strings are held in an encoded table in the companion and
 * decoded lazily by decode, with a key chosen per method.
 */
package com.jetbrains.rdserver.unattendedHost

import com.intellij.featureStatistics.fusCollectors.LifecycleUsageTriggerCollector
import com.intellij.ide.AppLifecycleListener
import com.intellij.ide.CliResult
import com.intellij.ide.getCommandNameFromExtension
import com.intellij.idea.IdeStarter
import com.intellij.openapi.application.Application
import com.intellij.openapi.application.PathManager
import com.intellij.openapi.diagnostic.ControlFlowException
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.progress.ProcessCanceledException
import com.intellij.openapi.rd.util.lifetime
import com.intellij.openapi.ui.messages.MessagesService
import com.intellij.platform.diagnostic.telemetry.TelemetryManager
import com.intellij.platform.diagnostic.telemetry.impl.span
import com.intellij.remoteDev.tracing.RDCT
import com.intellij.remoteDev.util.RemoteDevProtocolUtil
import com.intellij.remoteDev.util.SshLinkConnectionDetails
import com.intellij.util.application
import com.jetbrains.codeWithMe.model.ReflectiveCalls
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rdserver.links.LinkPublisher
import com.jetbrains.rdserver.lux.services.LuxHostService
import com.jetbrains.rdserver.ports.DefaultHostPort
import com.jetbrains.rdserver.ports.FixedHostPort
import com.jetbrains.rdserver.ports.HostPort
import com.jetbrains.rdserver.unattendedHost.connection.UnattendedModeManagerImpl
import com.jetbrains.rdserver.unattendedHost.connection.UnattendedModeManagerImpl.Companion.toBooleanWithNumerics
import com.jetbrains.rdserver.unattendedHost.status.UnattendedHostRecentTrackingHelper
import io.opentelemetry.api.trace.StatusCode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.apache.commons.cli.CommandLine
import org.apache.commons.cli.DefaultParser
import org.apache.commons.cli.Options
import org.apache.commons.cli.ParseException
import java.lang.reflect.InvocationTargetException
import java.net.InetAddress
import java.nio.file.Paths
import java.util.concurrent.CancellationException

open class UnattendedHostStarter : IdeStarter() {
    /**
     * Companion properties initialize in declaration order. encodedStrings and decodedStrings must
     * stay above cliPrefix and canonicalCommandName, whose initializers call decode; if moved
     * below, decode would read null arrays.
     */
    companion object {
        private const val INIT_KEY = 115023103424955L

        // Start offset of the first decoding round, picked by the low byte of the first encoded char
        private val CHAR_SHIFTS = intArrayOf(
            111, 255, 192, 90, 138, 184, 76, 56, 64, 237, 39, 216, 181, 193, 182, 211,
            104, 126, 4, 42, 236, 75, 89, 43, 121, 210, 183, 98, 15, 21, 135, 225,
            20, 213, 144, 1, 8, 48, 130, 226, 69, 63, 5, 110, 132, 28, 206, 54,
            149, 214, 53, 124, 155, 212, 80, 243, 92, 161, 62, 81, 242, 18, 224, 101,
            32, 159, 97, 200, 11, 248, 84, 140, 117, 86, 219, 29, 220, 102, 38, 189,
            203, 221, 91, 238, 177, 240, 25, 0, 100, 50, 145, 46, 246, 70, 167, 143,
            249, 68, 116, 103, 190, 27, 120, 186, 163, 127, 208, 16, 87, 215, 201, 113,
            82, 179, 83, 99, 176, 253, 107, 125, 234, 168, 231, 171, 164, 112, 67, 169,
            218, 222, 173, 244, 37, 142, 88, 172, 96, 137, 19, 205, 6, 61, 195, 14,
            31, 95, 122, 26, 148, 227, 74, 59, 118, 152, 40, 252, 156, 49, 150, 58,
            60, 33, 217, 229, 245, 2, 139, 175, 202, 57, 94, 232, 157, 199, 247, 123,
            188, 23, 223, 141, 22, 35, 239, 78, 71, 133, 105, 30, 241, 194, 170, 198,
            166, 41, 251, 131, 207, 230, 165, 66, 17, 196, 24, 209, 197, 77, 3, 128,
            174, 85, 108, 147, 44, 160, 106, 180, 158, 51, 178, 153, 136, 109, 52, 47,
            115, 233, 13, 187, 36, 72, 134, 146, 10, 228, 65, 235, 93, 114, 151, 185,
            191, 55, 79, 7, 204, 73, 129, 34, 154, 162, 254, 45, 119, 250, 12, 9
        )

        /**
         * Filled once by unpackStrings during companion init. decode indexes into it, so it and
         * decodedStrings share the same 62-slot layout.
         */
        private val encodedStrings: Array<String?> = unpackStrings()
        /**
         * Cache parallel to encodedStrings. A null slot means that entry has not been decoded yet.
         */
        private val decodedStrings = arrayOfNulls<String>(62)

        @JvmField
        val cliPrefix: String = decode(-415747947, -415728843, INIT_KEY.toInt())
        @JvmField
        val canonicalCommandName: String = decode(-415747948, -415737188, INIT_KEY.toInt())

        @JvmStatic
        protected val logger: Logger = Logger.getInstance(UnattendedHostStarter::class.java)

        /**
         * Built once and shared by start, which passes it to UnattendedStarterUtil, and by
         * processExternalCommandLine, which parses with it and prints help from it.
         */
        val cliOptions: Options = buildNoLobbyStarterCliOptions()

        /**
         * Null passes through unchanged. A relative path resolves against the JVM working
         * directory without normalization or an existence check, so "proj" run from /work becomes
         * /work/proj.
         */
        private fun ensureAbsolutePath(path: String?): String? {
            if (path == null) return null
            return Paths.get(path).toAbsolutePath().toString()
        }

        private const val RENEW_TIMEOUT = 300_000L

        /**
         * The second block starts writing at the count returned by the first, so the entries of
         * both blocks lie contiguously in one table. Each block has its own mask and first-entry
         * length.
         */
        private fun unpackStrings(): Array<String?> {
            val table = arrayOfNulls<String>(62)
            val count = unpackBlock("", 4, 38, table, 0)
            unpackBlock("", 43, 106, table, count)
            return table
        }

        // A block is a run of length-prefixed entries; only the first entry's length is given separately
        private fun unpackBlock(packed: String, firstLength: Int, mask: Int, table: Array<String?>, start: Int): Int {
            // Each character at index i is XORed with mask xor charMasks[i % 7]. The index
            // restarts at zero for every entry, so the cycle of seven restarts too.
            val charMasks = intArrayOf(11, 51, 94, 47, 115, 63, 19)
            var count = start
            var position = 0
            var length = firstLength
            // Each pass consumes one entry, then reads the single char that follows it as the next
            // entry's length. The loop stops once the position reaches the end of the packed
            // string.
            while (true) {
                val chars = packed.substring(position, position + length).toCharArray()
                for (index in chars.indices) {
                    chars[index] = (chars[index].code xor (mask xor charMasks[index % 7])).toChar()
                }
                // Interned so that equal strings from either block share one instance. count ends
                // as the next free slot, which is what the caller receives.
                table[count++] = String(chars).intern()
                position += length
                if (position >= packed.length) return count
                // Because a length is one char code, no entry can be longer than 65535 characters.
                length = packed[position].code
                position++
            }
        }

        // Decodes an entry of the string table on first use and caches the result
        private fun decode(id: Int, salt: Int, key: Int): String {
            // The slot is the low 16 bits of id ^ key ^ 0x4912, so the same id and key pair always
            // lands in the same slot and hits the cache. Callers must choose pairs that give an
            // index below 62, or the array access throws.
            val index = (id xor key xor 0x4912) and 0xffff
            decodedStrings[index]?.let { return it }
            // The !! relies on unpackStrings having filled this slot.
            val chars = encodedStrings[index]!!.toCharArray()
            // Masking with 0xff keeps the lookup within the 256-entry CHAR_SHIFTS table for any
            // first character.
            val shift = CHAR_SHIFTS[chars[0].code and 0xff]
            val mixed = salt xor key
            // The even mask comes from the low byte of salt ^ key and the odd mask from the next
            // byte, each minus the shift and wrapped into 0..255. For example, a byte of 10 with a
            // shift of 20 gives -10, which becomes 246.
            var evenMask = (mixed and 0xff) - shift
            if (evenMask < 0) evenMask += 256
            var oddMask = ((mixed and 0xffff) ushr 8) - shift
            if (oddMask < 0) oddMask += 256
            // Even and odd positions use separate masks. After each character, its mask is rotated
            // right by 3 within 8 bits and XORed with the decoded char: for instance 1 becomes 0 |
            // 32 = 32 before the XOR. Every character therefore depends on all earlier same-parity
            // characters, so decoding must run front to back.
            for (position in chars.indices) {
                if (position % 2 == 0) {
                    chars[position] = (chars[position].code xor evenMask).toChar()
                    evenMask = (((evenMask ushr 3) or (evenMask shl 5)) xor chars[position].code) and 0xff
                }
                else {
                    chars[position] = (chars[position].code xor oddMask).toChar()
                    oddMask = (((oddMask ushr 3) or (oddMask shl 5)) xor chars[position].code) and 0xff
                }
            }
            val result = String(chars).intern()
            decodedStrings[index] = result
            return result
        }
    }

    /**
     * Subclasses return true to make start log a warning naming their command before startup
     * continues.
     */
    protected open val isLegacy: Boolean get() = false
    /**
     * Final, so no subclass can turn this starter into a headless one.
     */
    final override val isHeadless: Boolean get() = false

    /**
     * UnattendedStarterUtil.premain runs before the base class premain.
     */
    override fun premain(args: List<String>) {
        UnattendedStarterUtil.premain()
        super.premain(args)
    }

    /**
     * getDefaultPort is read here and passed to UnattendedStarterUtil.start before super.start
     * runs, so a subclass's port override takes effect already at this stage.
     */
    override suspend fun start(args: List<String>) {
        val key = 12342654167668L.toInt()
        if (isLegacy) {
            logger.warn(decode(-1081851780 - 7445, 1081851780 - 15569, key) + getCommandNameFromExtension(this) + decode(-1081851780 - 7448, -1081851780 - 8449, key))
        }
        UnattendedStarterUtil.start(getDefaultPort(), args, cliOptions)
        super.start(args)
    }

    /**
     * Does not open a project directly. It creates the frame, then processes the startup arguments
     * itself with a null current directory, so relative paths resolve against the process working
     * directory.
     */
    override suspend fun openProjectIfNeeded(args: List<String>, app: Application, coroutineScope: CoroutineScope, publisher: AppLifecycleListener) {
        span(decode(-1205771795, 1205780823, 29122967447803L.toInt())) {
            publisher.appFrameCreated(args)
        }

        // Usage reporting is launched in the given scope and not awaited.
        coroutineScope.launch { LifecycleUsageTriggerCollector.onIdeStart() }

        val result = processExternalCommandLine(args, null)

        // On success, initialization has already set this link, so the !! below holds. On failure
        // it may be null but is never used.
        val linkUrl = UnattendedModeManagerImpl.getInstance().remoteDevDirectLink()
        if (result.exitCode == 0) {
            val lifetime = application.lifetime
            onConnectionInitialized(lifetime, linkUrl!!)
        }

        // Carries help text or the error report, which is both logged and printed to stdout.
        val message = result.message
        if (message != null) {
            logger.info(message)
            println(message)
        }
        // A non-zero exit code schedules a forced exit on the UI thread: no confirmation is asked
        // and no restart happens.
        if (result.exitCode != 0) {
            application.invokeLater {
                application.exit(/* force = */ true, /* exitConfirmed = */ true, /* restart = */ false)
            }
        }
    }

    /**
     * Tells the base starter that this starter accepts external command lines.
     */
    override fun canProcessExternalCommandLine(): Boolean = true

    /**
     * Used when no -p value is given. Subclasses may override it to change the port for both start
     * and command-line processing.
     */
    open fun getDefaultPort(): HostPort = DefaultHostPort.DEFAULT

    /**
     * Produces one of three outcomes. Parse errors and the help option go through
     * printHelpAndExitWithError. Failures during initialization or project setup return code 3 via
     * reportStartupException. Everything else returns CliResult.OK. Exceptions thrown before the
     * connection span, such as a bad number, propagate to the caller.
     */
    override suspend fun processExternalCommandLine(args: List<String>, currentDirectory: String?): CliResult {
        val key = 96613457292054L
        val stringKey = key.toInt()

        // Frames the report on stderr between two lines and logs it by exception type. It returns
        // code 3 with the exception message and full stack trace as the result message.
        fun reportStartupException(e: Throwable): CliResult {
            val reportKey = 83521399201392L.toInt()
            val message = e.message
            val stackTrace = e.stackTraceToString()
            val errorMessage = decode(1465231530 - 53588, -1465231530 + 49414, reportKey) + message +
                               decode(1465231530 - 53587, 1465231530 - 61330, reportKey) + stackTrace

            System.err.println(decode(1465231530 - 53590, -1465231530 + 50028, reportKey))
            System.err.println(errorMessage)
            System.err.println(decode(1465231530 - 53589, -1465231530 + 56376, reportKey))
            logStartupException(e)
            return CliResult(3, errorMessage)
        }

        val parser = DefaultParser()
        val cliResult: CommandLine
        try {
            cliResult = parser.parse(cliOptions, args.toTypedArray())
        }
        catch (e: ParseException) {
            return printHelpAndExitWithError(decode(-1832030924 - 19250, 1832030924 + 21870, stringKey), cliOptions)
        }

        // An explicit help request also ends with an error result rather than OK.
        if (cliResult.hasOption(decode(-1832030924 - 19249, -1832030924 - 26864, stringKey))) {
            return printHelpAndExitWithError(decode(-1832030924 - 19240, -1832030924 - 6556, stringKey), cliOptions)
        } else {
            logger.info(decode(-1832030924 - 19239, -1832030924 - 11659, stringKey))
        }

        val mgr = UnattendedModeManagerImpl.getInstance()
        // A non-numeric -p value throws NumberFormatException here, which is not converted into a
        // CliResult.
        val optPort: HostPort = cliResult.getOptionValue('p')?.let { FixedHostPort(Integer.parseInt(it)) } ?: getDefaultPort()
        // getByName may perform a name lookup. Without -l, a null address goes to
        // initUnattendedMode.
        val serverAddress = cliResult.getOptionValue('l')?.let { address -> InetAddress.getByName(address) }
        // Collects notes about fallback values, later passed to prettyPrintLinks. Host and user
        // contribute a note only when their fallback lookup succeeded.
        val hintParts = mutableListOf<String>()
        val hostHint = getSshLinkHost(cliResult)
        hostHint.error?.let { hintParts.add(it) }
        val userHint = getSshLinkUser(cliResult)
        userHint.error?.let { hintParts.add(it) }
        // When the option is absent, the SSH port defaults to 22, and a note is logged at trace
        // level and added to the hints.
        val sshLinkPortHint = let {
            val option = cliResult.getOptionValue(decode(-1832030924 - 19238, 1832030924 + 14400, stringKey))?.let { Integer.parseInt(it) }
            if (option != null) {
                cliResult.getOptionValue(decode(-1832030924 - 19244, -1832030924 - 14379, stringKey))?.let { Integer.parseInt(it) }!!
            } else {
                val hintMsg = decode(-1832030924 - 19237, -1832030924 - 24356, stringKey)
                logger.trace(hintMsg)
                hintParts.add(hintMsg)
                22
            }
        }
        // Without the option and with at most one positional argument there is no project to open
        val noPositionalAtIndices = cliResult.hasOption(decode(-1832030924 - 19243, 1832030924 + 21958, stringKey)) || cliResult.args.size <= 1

        // More than three positional arguments throw IllegalStateException. Only indices 1 and 2
        // are read here: index 1 is used as the project or client path and index 2 is stored with
        // the opened project.
        if (cliResult.args.size > 3) throw IllegalStateException(decode(-1832030924 - 19242, 1832030924 + 6376, stringKey))
        val clientInvokeCommandProvided = ensureAbsolutePath(cliResult.args.getOrNull(1))
        val projectPath = ensureAbsolutePath(cliResult.args.getOrNull(2))

        // The span is ended in the finally block in every case, including the early return below.
        // Only non-cancellation throwables mark it as an error, and CancellationException is
        // rethrown untouched.
        val connectionSpan = TelemetryManager.getTracer(RDCT).spanBuilder(decode(-1832030924 - 19231, 1832030924 + 17638, stringKey)).startSpan()
        try {
            connectionSpan.makeCurrent().use {
                val connectionInfo = try {
                    // A failure returns code 3 at once. Because that is a return and not a throw,
                    // the span is not marked as an error.
                    mgr.initUnattendedMode(serverAddress, optPort)
                }
                catch (e: Throwable) {
                    return reportStartupException(e)
                }

                val pid = ProcessHandle.current().pid()
                println(decode(-1832030924 - 19236, 1832030924 + 2093, stringKey) + pid)
                logger.info(decode(-1832030924 - 19235, 1832030924 + 4279, stringKey) + pid)
                logger.info(decode(-1832030924 - 19234, -1832030924 - 14432, stringKey) + connectionInfo.address.second)
                // Only a placeholder is logged for this entry.
                logger.info(decode(-1832030924 - 19233, -1832030924 - 4696, stringKey) + "<hidden>")
                // The !! relies on initUnattendedMode having set the direct link.
                val uds = mgr.remoteDevDirectLink()!!
                logger.info(decode(-1832030924 - 19224, -1832030926 + 477, stringKey) + uds)
                val idePath = PathManager.getHomePath()
                logger.info(decode(-1832030924 - 19222, 1832030924 + 24987, stringKey) + idePath + "")

                // Without the index-1 argument, only the direct link is printed and nothing is
                // published.
                if (clientInvokeCommandProvided == null) {
                    logger.info(decode(-1832030924 - 19226, 1832030924 + 205, stringKey))

                    prettyPrintLinks(uds, null, null, hintParts)
                }
                else {
                    logger.info(decode(-1832030924 - 19221, -1832030924 - 12965, stringKey) + clientInvokeCommandProvided + "")
                    // Both URLs are built from the same parameters (IDE home, command path, host,
                    // port and user), then published and printed.
                    val sshConnectionDetails = SshLinkConnectionDetails(idePath, clientInvokeCommandProvided, hostHint.value, sshLinkPortHint, userHint.value)
                    val httpUrl = RemoteDevProtocolUtil.createHttpUrl(sshConnectionDetails.toParams())
                    logger.info(decode(-1832030924 - 19228, -1832030924 - 982, stringKey) + httpUrl)
                    val gatewayUrl = RemoteDevProtocolUtil.createGatewayUrl(sshConnectionDetails.toParams())
                    logger.info(decode(-1832030924 - 19227, 1832030924 + 21468, stringKey) + gatewayUrl)
                    LinkPublisher.Companion.getInstance().publish(httpUrl, gatewayUrl)

                    prettyPrintLinks(uds, httpUrl, gatewayUrl, hintParts)
                }
            }
        } catch (ce: CancellationException) {
            throw ce
        } catch (e: Throwable) {
            connectionSpan.setStatus(StatusCode.ERROR)
            throw e
        } finally {
            connectionSpan.end()
        }

        // Runs after the connection is live. Any failure here still returns code 3 through
        // reportStartupException.
        try {
            val lookupArguments = ReflectiveCalls.arguments(decode(-1832030924 - 19225, 1832030926 - 2900, stringKey))
            val lookupMethod = ReflectiveCalls.method(7633795514518201147L, key)
            // The looked-up method is invoked statically with a null receiver.
            // InvocationTargetException is unwrapped, so the outer catch reports the real cause.
            val flagValue = try {
                lookupMethod.invoke(null, *lookupArguments) as String?
            }
            catch (e: InvocationTargetException) {
                throw e.targetException
            }
            // Comparing with true means a null result, or one that is neither true nor false, does
            // not show the dialog.
            if (flagValue.toBooleanWithNumerics() == true) {
                // invokeAndWait blocks this coroutine until the modal dialog is closed.
                application.invokeAndWait {
                    val dialogKey = 88568343244943L.toInt()
                    MessagesService.getInstance().showMessageDialog(
                        null,
                        message = decode(1822659420 - 6584, -1822659420 + 14670, dialogKey),
                        title = decode(1822659420 - 6581, -1822659420 + 27946, dialogKey),
                        options = arrayOf(decode(1822659420 - 6583, -1822659420 + 16338, dialogKey)),
                        icon = null,
                        doNotAskOption = null
                    )
                }
            }

            // With two positional arguments and the option absent, the path at index 1 is opened
            // and the stored link is null. With one argument or fewer, or with the option set, the
            // welcome frame is postponed instead.
            if (noPositionalAtIndices || clientInvokeCommandProvided == null) {
                application.invokeLater { LuxHostService.getInstance().postponeWelcomeFrameShowing() }
            }
            else {
                // Status renewal starts before the project is opened. If openProject then throws,
                // renewal is already running when code 3 is returned.
                UnattendedHostRecentTrackingHelper.startCommonStatusRenewal()
                val project = mgr.openProject(clientInvokeCommandProvided)
                project.putUserData(UnattendedModeManagerImpl.UNATTENDED_HOST_PROJECT_LINK_KEY, projectPath)
                logger.info(decode(-1832030924 - 19216, 1832030924 + 23490, stringKey) + clientInvokeCommandProvided +
                            decode(-1832030924 - 19215, -1832030924 - 6763, stringKey) + project.basePath + "")
            }
        }
        catch (e: Throwable) {
            return reportStartupException(e)
        }

        return CliResult.OK
    }

    // Called once the command line was processed successfully; does nothing by default
    protected open fun onConnectionInitialized(lifetime: Lifetime, tcpLink: String) {
    }

    /**
     * An explicit option wins and carries no note. Otherwise a successful getSshHostAddress lookup
     * yields its value plus a trace-logged note. If the lookup throws, the result is a decoded
     * default with no note: IllegalStateException is logged as a warning and any other throwable
     * as an error.
     */
    private fun getSshLinkHost(cliResult: CommandLine): OptionWithError {
        val key = 14328848833694L.toInt()
        var option: String? = cliResult.getOptionValue(decode(837930510 - 14437, -837930510 + 17692, key))
        if (option != null) {
            return OptionWithError(option)
        }

        var error: String? = null
        try {
            option = getSshHostAddress()
            error = decode(837930510 - 14436, -837930510 + 10205, key) + option + decode(837930510 - 14435, -837930510 + 5189, key)
            logger.trace(error)
        } catch (e: IllegalStateException) {
            logger.warn(decode(837930510 - 14442, -837930510 + 16036, key) + e.message)
        } catch (t: Throwable) {
            logger.error(decode(837930510 - 14441, 837930510 - 15011, key), t)
        }
        return OptionWithError(option ?: decode(837930510 - 14440, 837930510 - 12656, key), error)
    }

    /**
     * Follows the same scheme as getSshLinkHost, using getUserName for the fallback.
     */
    private fun getSshLinkUser(cliResult: CommandLine): OptionWithError {
        val key = 45970196217290L.toInt()
        var option: String? = cliResult.getOptionValue(decode(1161280200 - 17877, 1161280200 - 25847, key))
        if (option != null) {
            return OptionWithError(option)
        }

        var error: String? = null
        try {
            option = getUserName()
            error = decode(1161280200 - 17876, 1161280200 - 37585, key) + option + decode(1161280200 - 17875, 1161280200 - 45289, key)
            logger.trace(error)
        } catch (e: IllegalStateException) {
            logger.warn(decode(1161280200 - 17874, -1161280200 + 35183, key) + e.message)
        } catch (t: Throwable) {
            logger.error(decode(1161280200 - 17873, -1161280200 + 37479, key), t)
        }
        return OptionWithError(option ?: decode(1161280200 - 17888, -1161280200 + 45842, key), error)
    }

    /**
     * ProcessCanceledException is checked first because the platform also treats it as a
     * ControlFlowException, so swapping the branches would give it the generic control-flow
     * message. Neither of those two cases logs the throwable itself; any other exception is logged
     * with its stack trace.
     */
    private fun logStartupException(t: Throwable) {
        val key = 4140908196724L.toInt()
        if (t is ProcessCanceledException) {
            logger.error(decode(559799970 - 58443, 559668900 + 59309, key))
        }
        else if (t is ControlFlowException) {
            logger.error(decode(559799970 - 58446, 559668900 + 56096, key))
        }
        else {
            logger.error(decode(559799970 - 58445, 559668900 + 41853, key), t)
        }
    }
}
