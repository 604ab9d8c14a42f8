/*
 * Decides how each tool window is extracted on the split backend for a client project session, and
 * reports which tool windows are supported or treated as safe. getBackendToolWindowMode tries, in
 * order, a registry override, view-model extractors, the extractor extension point, the factory
 * type and finally a built-in table in getDefaultMode. Each tool-window id, registry key and
 * message key in that table is stored as a masked string and recovered through decryptString,
 * which reads the arrays filled once by init and caches each result by slot.
 */
package com.jetbrains.rdserver.toolWindow

import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.util.registry.Registry
import com.intellij.ui.viewModel.extraction.ToolWindowExtractorEP
import com.intellij.ui.viewModel.extraction.ToolWindowExtractorMode
import com.intellij.ui.viewModel.extraction.ViewModelToolWindowFactory
import com.intellij.util.PlatformUtils
import com.jetbrains.rdserver.SplitBackendBundle
import com.jetbrains.rdserver.debugger.BackendDebuggerHost
import java.util.function.Predicate

internal object BackendToolWindowModeProvider {
  // Per-slot offsets selected by the first character of an encrypted string
  private val keyOffsets = intArrayOf(
    139, 108, 72, 54, 246, 57, 208, 1, 203, 178,
    121, 78, 244, 212, 161, 136, 9, 185, 219, 145,
    207, 102, 80, 166, 193, 254, 2, 225, 228, 152,
    177, 44, 157, 125, 248, 141, 189, 40, 201, 49,
    184, 209, 170, 119, 59, 60, 222, 168, 71, 23,
    22, 235, 39, 251, 160, 104, 118, 92, 14, 171,
    194, 180, 38, 230, 130, 165, 116, 147, 84, 35,
    123, 20, 135, 159, 95, 239, 90, 176, 169, 53,
    215, 181, 238, 175, 111, 110, 105, 74, 29, 5,
    191, 112, 34, 37, 148, 243, 99, 91, 33, 27,
    218, 73, 154, 36, 63, 233, 18, 41, 213, 58,
    64, 32, 70, 97, 89, 122, 146, 131, 10, 61,
    103, 255, 25, 67, 107, 106, 50, 144, 126, 150,
    96, 223, 52, 198, 142, 167, 204, 247, 153, 28,
    163, 249, 232, 202, 138, 190, 117, 158, 164, 42,
    229, 140, 210, 174, 62, 226, 15, 162, 151, 137,
    124, 234, 206, 0, 55, 237, 221, 65, 231, 81,
    245, 17, 98, 216, 156, 253, 51, 186, 66, 236,
    197, 76, 8, 115, 242, 217, 79, 211, 93, 127,
    214, 13, 227, 173, 241, 82, 12, 220, 224, 143,
    56, 250, 31, 3, 48, 196, 21, 45, 16, 83,
    69, 88, 100, 128, 43, 30, 133, 252, 192, 7,
    85, 149, 77, 187, 4, 75, 24, 87, 6, 200,
    94, 134, 120, 199, 205, 195, 172, 26, 114, 19,
    155, 179, 11, 132, 86, 182, 188, 113, 109, 240,
    101, 46, 129, 47, 68, 183
  )

  /**
   * Masked strings, filled once in init in two passes; decryptString picks one by slot and reads
   * its first character to choose an offset.
   */
  private val encryptedStrings: Array<String?>
  /**
   * Cache with one entry per slot of encryptedStrings; a null entry means that slot has not been
   * decrypted yet.
   */
  private val decryptedStrings: Array<String?>

  init {
    val strings = arrayOfNulls<String>(25)
    // The first pass returns the next free index, so the second pass appends after it instead of
    // overwriting.
    val count = unpackStrings(strings, 0, "", 7, 23)
    unpackStrings(strings, count, "", '1'.code, 123)
    encryptedStrings = strings
    decryptedStrings = arrayOfNulls(25)
  }

  /**
   * A null id gives DISABLE without consulting anything; otherwise the first source that yields a
   * mode wins, so a registry override beats any extractor or extension registration.
   */
  fun getBackendToolWindowMode(id: String?, session: ClientProjectSession): ToolWindowExtractorMode {
    val mode = when {
      id == null -> ToolWindowExtractorMode.DISABLE
      else -> run {
        getForcedMode(id)?.let { return@run it }

        findViewModelExtractor(id, session)?.let { return@run it.getMode() }
        ToolWindowExtractorEP.EP_NAME.findFirstSafe(Predicate<ToolWindowExtractorEP> { it.id == id })?.let { return@run it.mode }

        val factory = findToolWindowFactory(id)
        if (factory is ViewModelToolWindowFactory) return@run ToolWindowExtractorMode.PER_CLIENT

        getDefaultMode(id, session)
      }
    }

    // Unsupported tool windows are disabled for the controller
    return if (session.isController && mode.isUnsupported()) ToolWindowExtractorMode.DISABLE else mode
  }

  /**
   * Checks run top to bottom and the first match returns; the first six ids get their mode
   * whatever the session, and only ids that match nothing reach UNSUPPORTED, which the caller
   * turns into DISABLE for a controller session.
   */
  private fun getDefaultMode(id: String, session: ClientProjectSession): ToolWindowExtractorMode {
    val mask = 949119563
    if (id == decryptString(-949112046, -949106628, mask)) return ToolWindowExtractorMode.MIRROR
    if (id == decryptString(-949112047, 949108199, mask)) return ToolWindowExtractorMode.MIRROR
    if (id == decryptString(-949112048, -949110716, mask)) return ToolWindowExtractorMode.MIRROR
    if (id == decryptString(-949112041, 949111159, mask)) return ToolWindowExtractorMode.MIRROR
    if (id == decryptString(-949112042, -949101010, mask)) return ToolWindowExtractorMode.FALLBACK
    if (id == decryptString(-949112043, -949092564, mask)) return ToolWindowExtractorMode.DISABLE

    val appSession = session.appSession
    // For a controller app session every remaining case is decided here
    if (appSession.isController) {
      if (id == decryptString(-949112044, -949117739, mask)) {
        return if (Registry.`is`(decryptString(-949112037, -949101482, mask))) ToolWindowExtractorMode.PROJECTOR_INSTANCING else ToolWindowExtractorMode.PER_CLIENT
      }
      if (id == decryptString(-949112038, -949122722, mask) && !Registry.`is`(decryptString(-949112039, 949118525, mask))) return ToolWindowExtractorMode.MIRROR
      if (id == decryptString(-949112040, -949118490, mask) && !BackendDebuggerHost.useLuxDebugger(appSession)) return ToolWindowExtractorMode.FALLBACK
      // Any id other than the one tested here ends as PROJECTOR_STEALING, so the registry check
      // that follows applies to that single id.
      if (id != decryptString(-949112033, 949096488, mask)) return ToolWindowExtractorMode.PROJECTOR_STEALING
      return if (Registry.`is`(decryptString(-949112034, 949100943, mask))) ToolWindowExtractorMode.PROJECTOR_INSTANCING else ToolWindowExtractorMode.FALLBACK
    }

    // Outside a controller app session this id is mirrored only while the registry flag is on;
    // otherwise it falls through to the checks below.
    if (id == decryptString(-949112035, -949099142, mask) && Registry.`is`(decryptString(-949112036, -949116743, mask))) return ToolWindowExtractorMode.MIRROR

    if (id == decryptString(-949112061, -949114712, mask)) return ToolWindowExtractorMode.MIRROR
    if (id == decryptString(-949112062, -949112813, mask) || id == decryptString(-949112063, 949113235, mask)) return ToolWindowExtractorMode.PER_CLIENT

    return ToolWindowExtractorMode.UNSUPPORTED
  }

  /**
   * True for exactly two decrypted ids and false for every other id.
   */
  fun isSafeToolWindow(id: String): Boolean {
    val mask = 1686740571
    return when (id) {
      decryptString(-1686747374, -1686748157, mask) -> true
      decryptString(-1686747369, 1686741892, mask) -> true
      else -> false
    }
  }

  /**
   * Reads a registry string of records id=MODE separated by ';'. Only the first '=' splits a
   * record, records without one are skipped, and both sides are trimmed while the incoming id is
   * compared as is. For id a, the value 'b=MIRROR; a = PER_CLIENT ;a=FALLBACK' returns PER_CLIENT.
   */
  private fun getForcedMode(id: String): ToolWindowExtractorMode? {
    val threadConfiguration = Registry.stringValue(decryptString(-1394832020, -1394817645, 1394824225))
    if (threadConfiguration.isEmpty()) {
      return null
    }

    for (record in threadConfiguration.split(';')) {
      val parts = record.split('=', limit = 2)
      if (parts.size != 2) continue
      val (toolId, threadName) = parts
      val trimmedToolId = toolId.trim()
      val trimmedThreadName = threadName.trim()
      if (id != trimmedToolId) continue
      return try {
        // valueOf needs the exact constant name, so a name in other letter case fails; the failure
        // is logged and the loop continues, letting a later record for the same id still apply.
        ToolWindowExtractorMode.valueOf(trimmedThreadName)
      } catch (err: IllegalArgumentException) {
        Logger.getInstance(BackendToolWindowModeProvider::class.java).warn(err)
        continue
      }
    }
    return null
  }

  /**
   * The bundle key differs for CLion and AppCode, so those IDEs get a different message.
   */
  fun getSupportedToolWindowsList(): String {
    val mask = -288061608
    return if (PlatformUtils.isCLion() || PlatformUtils.isAppCode()) {
      SplitBackendBundle.message(decryptString(288054807, -288062165, mask))
    } else {
      SplitBackendBundle.message(decryptString(288054808, -288062421, mask))
    }
  }

  // Splits the packed data into length-prefixed chunks and unmasks each one
  private fun unpackStrings(target: Array<String?>, start: Int, data: String, firstLength: Int, key: Int): Int {
    // The first chunk has length firstLength; each later chunk is preceded by one character whose
    // code is its length. position starts at -1 so the increment at the top of the loop gives 0
    // for the first chunk and skips the length character for each later one.
    var count = start
    var length = firstLength
    var position = -1
    while (true) {
      position++
      val chars = data.substring(position, position + length).toCharArray()
      var index = 0
      do {
        // The per-character mask repeats every 7 characters, so index 7 uses the same value as
        // index 0; it is combined with key before the xor.
        val mask = when (index % 7) {
          0 -> 81
          1 -> 28
          2 -> 55
          3 -> 83
          4 -> 4
          5 -> 35
          else -> 126
        }
        chars[index] = (chars[index].code xor (key xor mask)).toChar()
        index++
      } while (index < chars.size)
      target[count++] = String(chars).intern()
      position += length
      // Returns the index one past the last filled entry, which init uses as the start of the
      // second pass.
      if (position >= data.length) return count
      length = data[position].code
    }
  }

  // Decrypts the string in the slot chosen by slotSeed and mask, caching the result
  private fun decryptString(slotSeed: Int, keySeed: Int, mask: Int): String {
    // Only the low 16 bits are kept, so the result must land on a filled entry among the 25 slots
    // of encryptedStrings.
    val slot = (slotSeed xor mask xor 0xffffd958.toInt()) and 0xffff
    // A cached slot returns at once, so the key arguments only take effect on the first call for
    // that slot.
    decryptedStrings[slot]?.let { return it }
    val chars = encryptedStrings[slot]!!.toCharArray()
    val offset = keyOffsets[chars[0].code and 0xff]
    val key = keySeed xor mask
    // Even and odd positions get separate one-byte keys, from the low and second byte of key, each
    // reduced by the offset and wrapped into 0..255; a low byte of 10 with offset 139 gives 10 -
    // 139 + 256 = 127.
    var evenKey = (key and 0xff) - offset
    if (evenKey < 0) {
      evenKey += 256
    }
    var oddKey = ((key and 0xffff) ushr 8) - offset
    if (oddKey < 0) {
      oddKey += 256
    }
    for (index in chars.indices) {
      if (index % 2 == 0) {
        chars[index] = (chars[index].code xor evenKey).toChar()
        // The key for the next position of the same parity is rotated right by three bits within a
        // byte, so 1 becomes 32, then mixed with the character just decrypted, making each output
        // depend on all earlier ones of that parity.
        evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[index].code) and 0xff
      } else {
        chars[index] = (chars[index].code xor oddKey).toChar()
        oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[index].code) and 0xff
      }
    }
    val decrypted = String(chars).intern()
    decryptedStrings[slot] = decrypted
    return decrypted
  }
}
