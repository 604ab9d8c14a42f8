/*
 * Prepares and launches an IDE host in unattended remote development mode. premain chooses a New
 * UI value for one session, either from a property read through a reflectively resolved getter or
 * from whether a settings file exists, and then enables unattended mode. start reads the flag
 * premain may set, so premain must run first for the extra EDT step to happen. start then applies
 * initial settings through resolved setters, parses the address and port options, passes a reduced
 * argument list to Restarter, and initializes the connection inside a telemetry span. Message
 * texts, file names, option names and reflective arguments all come from decodeString, which
 * caches each decoded result by slot.
 */
package com.jetbrains.rdserver.unattendedHost

import com.intellij.openapi.application.EDT
import com.intellij.openapi.application.ModalityState
import com.intellij.openapi.application.PathManager
import com.intellij.openapi.application.asContextElement
import com.intellij.openapi.diagnostic.Logger
import com.intellij.platform.diagnostic.telemetry.TelemetryManager
import com.intellij.remoteDev.tracing.RDCT
import com.intellij.ui.ExperimentalUI
import com.intellij.ui.IconManager
import com.intellij.ui.NewUiValue
import com.intellij.util.Restarter
import com.intellij.util.application
import com.jetbrains.codeWithMe.model.MethodResolver
import com.jetbrains.rdserver.ports.IntPort
import com.jetbrains.rdserver.ports.Port
import com.jetbrains.rdserver.unattendedHost.connection.UnattendedModeManagerImpl
import io.opentelemetry.api.trace.StatusCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.apache.commons.cli.DefaultParser
import org.apache.commons.cli.Option
import org.apache.commons.cli.Options
import java.lang.reflect.InvocationTargetException
import java.net.InetAddress
import kotlin.coroutines.cancellation.CancellationException
import kotlin.io.path.exists

object UnattendedStarterUtil {

  // Strings are kept packed and decoded on first use.
  private val packedStrings: Array<String?> = unpackAllStrings()

  /**
   * Per-slot cache of decoded results. A slot is decoded only on its first request; later requests
   * return the cached string whatever seed and key they pass.
   */
  private val decodedStrings = arrayOfNulls<String>(32)

  private val logger = Logger.getInstance(UnattendedStarterUtil::class.java)

  /**
   * Set only by premain, and only when the chosen New UI value differs from the current one.
   * Nothing resets it.
   */
  private var needsToStoreNewUiInStart = false

  /**
   * Holds 256 entries, so the low byte of any character is a valid index.
   */
  private val decodeOffsets = intArrayOf(
    233, 39, 144, 228, 218, 202, 219, 212, 22, 137,
    143, 131, 27, 69, 8, 11, 253, 157, 239, 128,
    64, 172, 250, 50, 238, 194, 171, 203, 73, 136,
    255, 146, 16, 192, 198, 217, 41, 204, 7, 36,
    15, 6, 180, 76, 117, 79, 161, 148, 140, 209,
    121, 216, 106, 237, 208, 53, 97, 65, 113, 220,
    170, 108, 181, 114, 101, 244, 168, 19, 102, 214,
    196, 82, 252, 167, 223, 45, 60, 134, 179, 63,
    48, 26, 249, 1, 162, 67, 115, 177, 127, 130,
    49, 245, 126, 165, 31, 2, 9, 173, 229, 57,
    186, 85, 20, 109, 96, 205, 141, 153, 124, 28,
    132, 61, 241, 211, 166, 139, 190, 150, 54, 104,
    38, 47, 52, 191, 234, 120, 199, 243, 58, 34,
    184, 33, 185, 222, 78, 87, 193, 147, 178, 135,
    183, 232, 122, 98, 62, 207, 24, 236, 149, 77,
    154, 17, 213, 55, 107, 68, 160, 37, 111, 151,
    23, 197, 206, 225, 133, 182, 3, 18, 81, 235,
    155, 59, 145, 246, 75, 42, 66, 40, 230, 93,
    142, 14, 90, 240, 159, 125, 189, 25, 92, 221,
    195, 176, 169, 188, 254, 30, 10, 187, 5, 215,
    88, 83, 29, 227, 251, 129, 116, 80, 138, 43,
    247, 248, 156, 163, 123, 0, 86, 94, 210, 201,
    110, 118, 99, 231, 84, 35, 12, 4, 51, 71,
    175, 46, 112, 21, 13, 158, 44, 105, 100, 224,
    152, 119, 95, 56, 89, 74, 32, 174, 103, 226,
    72, 164, 200, 242, 70, 91,
  )

  /**
   * Decides the New UI state for the remote development session and switches the IDE to unattended mode.
   */
  internal fun premain() {
    val key = 56256525624735L
    val propertyArguments = MethodResolver.packArguments(decodeString(1043972550 - 3962, 1043972550 - 10799, key.toInt()))
    // The resolved object is invoked statically with a null receiver. Unwrapping
    // InvocationTargetException rethrows the getter's own exception instead of the reflective
    // wrapper.
    val propertyGetter = MethodResolver.resolveMethod(-1767147837668758094L, key)
    val propertyValue = try {
      propertyGetter.invoke(null, *propertyArguments) as String?
    }
    catch (e: InvocationTargetException) {
      throw e.targetException
    }

    // A non-null result is an explicit choice from the property and takes priority over the
    // settings-file check.
    val currentDevelopmentMode = with(UnattendedModeManagerImpl) { propertyValue.toBooleanWithNumerics() }
    val isDevelopmentMode = when {
      currentDevelopmentMode != null -> currentDevelopmentMode
      else -> {
        val settingsFile = PathManager.getConfigDir().resolve(decodeString(1043972550 - 3959, -1043972550 - 1714, key.toInt()))
        if (!settingsFile.exists()) {
          logger.info(decodeString(1043972550 - 3965, -1043972550 - -6430, key.toInt()))
          true
        }
        else {
          null
        }
      }
    }.also {
      // Logged only when the value came from the property, not from the file check.
      if (currentDevelopmentMode != null) {
        logger.info(decodeString(1043972550 - 3961, -1043972550 - -1716, key.toInt()) + it +
                    decodeString(1043972550 - 3960, -1043972550 - -3359, key.toInt()))
      }
    }

    if (isDevelopmentMode != null) {
      val currentState = ExperimentalUI.isNewUI()
      // The override applies only when the value differs from ExperimentalUI.isNewUI(). Otherwise
      // the flag stays false and start skips the EDT step.
      if (isDevelopmentMode != currentState) {
        NewUiValue.overrideNewUiForOneRemDevSession(isDevelopmentMode)
        needsToStoreNewUiInStart = true
      }
    }

    UnattendedModeManagerImpl.getInstance().setUnattendedMode(true)
  }

  /**
   * Removes the options of [buildCommonRemoteModeCliOptions] from the given argument list and returns the remaining arguments.
   */
  internal fun stripRemoteDevArguments(args: List<String>): Array<out String> {
    val parser = DefaultParser()
    val commonOptions = buildCommonRemoteModeCliOptions()
    val line = parser.parse(commonOptions, args.toTypedArray(), true)
    return line.args
  }

  internal suspend fun start(defaultPort: Port, args: List<String>, overrideOptionSet: Options? = null) {
    val key = 80251871101622L
    // IconManager is activated with a null argument only in a headless environment.
    if (application.isHeadlessEnvironment) {
      IconManager.activate(null)
    }

    setupInitialConfiguration()

    CustomInstallPathHelper.checkPath()

    if (needsToStoreNewUiInStart) {
      // startOnEdt runs on the EDT under ModalityState.any(), so a modal dialog does not hold it
      // back.
      withContext(Dispatchers.EDT + ModalityState.any().asContextElement()) {
        startOnEdt()
      }
    }


    val exposedCliArgs = mutableListOf<String>(decodeString(407234490 - (-28091).toChar().code, 407234490 - 29463, key.toInt()))

    val cliParser = DefaultParser()
    val options = overrideOptionSet ?: buildCommonRemoteModeCliOptions()
    // A caller-supplied option set is parsed with stopAtNonOption set to false, so unknown options
    // fail the parse. The default set is parsed leniently.
    val line = cliParser.parse(options, args.toTypedArray(), overrideOptionSet == null)

    // A non-numeric p value throws NumberFormatException from toInt. A missing value falls back to
    // defaultPort. InetAddress.getByName may do a name lookup and throws UnknownHostException if
    // it fails.
    val port = line.getOptionValue('p')?.toInt()?.let { IntPort(it) } ?: defaultPort
    val address = line.getOptionValue('l')?.let { InetAddress.getByName(it) }


    // Only the options actually given are forwarded, each preceded by its decoded flag text, so a
    // restart reuses the same address and port.
    line.getOptionValue('l')?.let { address ->
      exposedCliArgs += decodeString(407234490 - (-28090).toChar().code, 407234490 - (-29524).toChar().code, key.toInt())
      exposedCliArgs += address
    }
    line.getOptionValue('p')?.let { port ->
      exposedCliArgs += decodeString(407234490 - (-28093).toChar().code, -407234490 - -(-13693).toChar().code, key.toInt())
      exposedCliArgs += port
    }
    Restarter.setMainAppArgs(exposedCliArgs)

    val span = TelemetryManager.getTracer(RDCT)
      .spanBuilder(decodeString(407234490 - (-28092).toChar().code, 407234490 - (-29816).toChar().code, key.toInt()))
      .startSpan()
    // Cancellation is rethrown without marking the span as failed. Any other throwable sets ERROR
    // before being rethrown. The span is ended in every case.
    try {
      span.makeCurrent().use {
        UnattendedModeManagerImpl.getInstance().initUnattendedMode(address, port)
        // Throws NullPointerException if no direct link is available after initialization. The
        // link is printed to stdout and also logged.
        val connectionString = UnattendedModeManagerImpl.getInstance().remoteDevDirectLink()!!

        println(decodeString(407234490 - (-28089).toChar().code, 407234490 - (-16449).toChar().code, key.toInt()) + connectionString)
        logger.info(decodeString(407234490 - (-28088).toChar().code, -407234490 - -(-14949).toChar().code, key.toInt()) + connectionString)
      }
    }
    catch (e: CancellationException) {
      throw e
    }
    catch (e: Throwable) {
      span.setStatus(StatusCode.ERROR)
      throw e
    }
    finally {
      span.end()
    }
  }

  private fun setupInitialConfiguration() {
    val key = 102292749517119L
    logger.info(decodeString(-486531840 - 17942, -486531840 - 13688, key.toInt()))
    // The first setter call happens only when shouldTrustAllProjects is true. The two calls after
    // it always happen, in this order.
    if (UnattendedModeManagerImpl.shouldTrustAllProjects) {
      val trustArguments = MethodResolver.packArguments(decodeString(-486531840 - 17941, 486531840 + 16452, key.toInt()),
                                                        decodeString(-486531840 - 17948, -486531840 - 16032, key.toInt()))
      // Each of the three setters is resolved from the same id and key, and each call passes its
      // own pair of decoded arguments.
      val trustSetter = MethodResolver.resolveMethod(-8933772227892260707L, key)
      try {
        trustSetter.invoke(null, *trustArguments)
      }
      catch (e: InvocationTargetException) {
        throw e.targetException
      }
    }

    val firstArguments = MethodResolver.packArguments(decodeString(-486531840 - 17947, -486531840 - 17010, key.toInt()),
                                                      decodeString(-486531840 - 17946, 486531840 + 8461, key.toInt()))
    val firstSetter = MethodResolver.resolveMethod(-8933772227892260707L, key)
    try {
      firstSetter.invoke(null, *firstArguments)
    }
    catch (e: InvocationTargetException) {
      throw e.targetException
    }

    val secondArguments = MethodResolver.packArguments(decodeString(-486531840 - 17945, 486531840 + 21647, key.toInt()),
                                                       decodeString(-486531840 - 17952, 486531840 + 11443, key.toInt()))
    val secondSetter = MethodResolver.resolveMethod(-8933772227892260707L, key)
    try {
      secondSetter.invoke(null, *secondArguments)
    }
    catch (e: InvocationTargetException) {
      throw e.targetException
    }
  }

  /**
   * Options understood by the remote development host.
   */
  internal fun buildCommonRemoteModeCliOptions(): Options {
    val key = 56490696288206L
    val cliOptions = Options()
    cliOptions.addOption(
      Option.builder("")
        .longOpt(decodeString(-1008583650 - -(-19482).toChar().code, -1008583650 - -27199, key.toInt()))
        .desc(decodeString(-1008583650 - -(-19479).toChar().code, -1008583650 - -(-22837).toChar().code, key.toInt()))
        .hasArg()
        .argName(decodeString(-1008583650 - -(-19480).toChar().code, -1008583650 - -(-25997).toChar().code, key.toInt()))
        .build())

    cliOptions.addOption(
      Option.builder("")
        .longOpt(decodeString(-1008583650 - -(-19485).toChar().code, -1008583650 - -31995, key.toInt()))
        .desc(decodeString(-1008583650 - -(-19486).toChar().code, 1008583650 - (-31746).toChar().code, key.toInt()))
        .hasArg()
        .argName(decodeString(-1008583650 - -(-19483).toChar().code, -1008583650 - -24627, key.toInt()))
        .build())

    return cliOptions
  }

  private fun unpackAllStrings(): Array<String?> {
    val table = arrayOfNulls<String>(32)
    // The second call continues at the count returned by the first, so the two packed sources fill
    // consecutive slots of the same 32-entry table.
    val count = unpackStrings("", 25, 2, table, 0)
    unpackStrings("", 4, 74, table, count)
    return table
  }

  // Splits a packed string into length-prefixed chunks and unmasks each of them into the table.
  private fun unpackStrings(packed: String, firstLength: Int, mask: Int, table: Array<String?>, start: Int): Int {
    // Each character is XORed with mask XOR masks[position % 7]. For example, with mask 2 at
    // position 8, masks[1] is 74, so the character is XORed with 72.
    val masks = intArrayOf(6, 74, 52, 26, 84, 54, 44)
    var count = start
    var chunkLength = firstLength
    var offset = 0
    while (true) {
      val chars = packed.substring(offset, offset + chunkLength).toCharArray()
      for (position in chars.indices) {
        chars[position] = (chars[position].code xor (mask xor masks[position % 7])).toChar()
      }
      table[count++] = String(chars).intern()
      offset += chunkLength
      if (offset >= packed.length) {
        return count
      }
      // After each chunk, the character at the current offset is read as the length of the next
      // chunk and then skipped.
      chunkLength = packed[offset].code
      offset++
    }
  }

  private fun decodeString(index: Int, seed: Int, key: Int): String {
    // The slot must fall below 32, the size of both tables. A larger value throws
    // ArrayIndexOutOfBoundsException.
    val slot = (index xor key xor 0x57d3) and 0xffff
    if (decodedStrings[slot] == null) {
      val chars = packedStrings[slot]!!.toCharArray()
      val offset = decodeOffsets[chars[0].code and 0xff]
      val mixed = seed xor key
      // The low byte of seed XOR key minus the offset gives the key for even positions, and the
      // second byte minus the offset gives the key for odd positions. Both are wrapped into
      // 0..255.
      var evenKey = (mixed and 0xff) - offset
      if (evenKey < 0) {
        evenKey += 256
      }
      var oddKey = ((mixed and 0xffff) ushr 8) - offset
      if (oddKey < 0) {
        oddKey += 256
      }
      for (position in chars.indices) {
        if (position % 2 == 0) {
          chars[position] = (chars[position].code xor evenKey).toChar()
          // After each step, the key is rotated right by 3 within 8 bits and XORed with the
          // character just produced, so 0x10 rotates to 0x02. Each key depends on all earlier
          // outputs at its parity, so the characters must be processed in order.
          evenKey = ((evenKey ushr 3 or (evenKey shl 5)) xor chars[position].code) and 0xff
        }
        else {
          chars[position] = (chars[position].code xor oddKey).toChar()
          oddKey = ((oddKey ushr 3 or (oddKey shl 5)) xor chars[position].code) and 0xff
        }
      }
      decodedStrings[slot] = String(chars).intern()
    }
    return decodedStrings[slot]!!
  }
}
