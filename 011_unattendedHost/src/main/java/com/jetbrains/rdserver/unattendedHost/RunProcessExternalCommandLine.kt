/*
 * Handles an external command-line request to open a named dialog. The requested name is compared
 * with decoded constants: two cases open the settings or plugin configuration dialog for the
 * default project, three ask the starter to invoke an action, and any other name, including null,
 * shows an error dialog and returns exit code 1. Every constant goes through decodeString, which
 * maps an index to a slot in encodedStrings, decodes it with rolling XOR keys and caches it in
 * decodedStrings.
 */
package com.jetbrains.rdserver.unattendedHost

import com.intellij.CommonBundle
import com.intellij.ide.CliResult
import com.intellij.ide.actions.ShowSettingsUtilImpl
import com.intellij.ide.plugins.PluginManagerConfigurable
import com.intellij.openapi.components.ComponentManagerEx
import com.intellij.openapi.options.ShowSettingsUtil
import com.intellij.openapi.project.ProjectManager
import com.intellij.openapi.ui.Messages
import com.intellij.util.application

/**
 * Comparison is by string equality, so a null requestedDialog matches no branch and falls through
 * to the error path; the function suspends because the ProjectManager service is fetched
 * asynchronously.
 */
suspend fun runProcessExternalCommandLine(requestedDialog: String?, starter: ShowDialogStarter): CliResult {
  when (requestedDialog) {
    decodeString(-2023371814, -2023374389, KEY_SEED) -> {
      val project = (application as ComponentManagerEx).getServiceAsync(ProjectManager::class.java).getDefaultProject()
      ShowSettingsUtil.getInstance().showSettingsDialog(project, *ShowSettingsUtilImpl.getConfigurableGroups(project, true))
      return CliResult.OK
    }
    decodeString(-2023371813, 2023386826, KEY_SEED) -> {
      val project = (application as ComponentManagerEx).getServiceAsync(ProjectManager::class.java).getDefaultProject()
      val configurable = PluginManagerConfigurable()
      // The finally block releases the configurable's UI resources even when editConfigurable
      // throws.
      try { ShowSettingsUtil.getInstance().editConfigurable(project, configurable) }
      finally {configurable.disposeUIResources() }
      return CliResult.OK
    }
    decodeString(-2023371816, 2023368280, KEY_SEED) -> {
      starter.invokeAction(decodeString(-2023371821, -2023383507, KEY_SEED))
      return CliResult.OK
    }
    decodeString(-2023371815, 2023385021, KEY_SEED) -> {
      starter.invokeAction(decodeString(-2023371824, 2023376685, KEY_SEED))
      return CliResult.OK
    }
    decodeString(-2023371810, -2023387128, KEY_SEED) -> {
      starter.invokeAction(decodeString(-2023371823, 2023377232, KEY_SEED))
      return CliResult.OK
    }
  }

  // A null request is replaced by a decoded fallback so the message argument is never null.
  val message = CodeWithMeUnattendedHostBundle.message(decodeString(-2023371818, 2023365792, KEY_SEED),
                                                       requestedDialog ?: decodeString(-2023371817, 2023373357, KEY_SEED))
  Messages.showErrorDialog(message, CommonBundle.message(decodeString(-2023371820, -2023376383, KEY_SEED)))
  return CliResult(1, message)
}

// Strings are kept encoded and decoded on first use.
private val KEY_SEED = 11010024560364L.toInt()

private val UNPACK_KEYS = intArrayOf(79, 39, 77, 79, 40, 21, 19)

private val SHIFTS = intArrayOf(
  19, 7, 129, 177, 107, 180, 131, 117, 86, 250, 211, 171, 95, 56, 49, 174,
  150, 221, 200, 199, 40, 159, 32, 230, 227, 232, 55, 142, 240, 140, 109, 75,
  54, 148, 143, 241, 29, 84, 248, 156, 219, 87, 50, 25, 36, 9, 198, 179,
  195, 183, 88, 104, 157, 105, 161, 57, 24, 0, 102, 15, 224, 133, 212, 253,
  6, 96, 167, 127, 23, 42, 192, 93, 193, 205, 226, 16, 13, 202, 51, 61,
  189, 186, 30, 207, 112, 203, 68, 173, 191, 223, 99, 116, 21, 1, 136, 17,
  100, 233, 155, 72, 251, 5, 135, 12, 65, 58, 71, 108, 74, 208, 176, 81,
  222, 194, 242, 197, 123, 216, 235, 245, 22, 214, 239, 210, 59, 162, 184, 228,
  255, 2, 154, 45, 69, 247, 217, 94, 103, 10, 237, 92, 66, 169, 3, 20,
  43, 63, 252, 128, 79, 238, 165, 225, 98, 182, 34, 175, 244, 80, 67, 14,
  201, 218, 38, 215, 168, 234, 60, 101, 27, 190, 196, 145, 8, 41, 122, 229,
  153, 209, 47, 119, 166, 178, 28, 185, 26, 73, 62, 163, 89, 170, 91, 188,
  53, 37, 172, 149, 113, 134, 46, 4, 139, 243, 11, 121, 130, 158, 33, 39,
  18, 120, 147, 236, 138, 126, 137, 146, 48, 76, 114, 106, 144, 83, 220, 111,
  70, 254, 118, 31, 124, 82, 249, 151, 160, 77, 213, 78, 152, 141, 132, 64,
  97, 35, 181, 115, 204, 44, 164, 125, 206, 90, 246, 187, 52, 231, 85, 110
)

/**
 * Top-level properties initialize in file order, so this must stay after UNPACK_KEYS, which
 * unpackStrings reads.
 */
private val encodedStrings: Array<String> = unpackStrings()

/**
 * One cache slot per encoded string; null means that slot has not been decoded yet.
 */
private val decodedStrings = arrayOfNulls<String>(17)

private fun unpackStrings(): Array<String> {
  val result = ArrayList<String>(17)
  unpackPart("", 8, 4, result)
  unpackPart("", 2, 20, result)
  return result.toTypedArray()
}

// Each segment is preceded by a length char, except the first one whose length is given.
private fun unpackPart(packed: String, firstLength: Int, mask: Int, into: MutableList<String>) {
  var length = firstLength
  var start = 0
  while (true) {
    val chars = packed.substring(start, start + length).toCharArray()
    for (pos in chars.indices) {
      // The XOR key cycles every 7 positions and restarts for each segment; for example, pos 8
      // with mask 4 uses 4 xor UNPACK_KEYS[1] = 4 xor 39 = 35.
      chars[pos] = (chars[pos].code xor (mask xor UNPACK_KEYS[pos % 7])).toChar()
    }
    into.add(String(chars).intern())
    start += length
    if (start >= packed.length) break
    // The next segment's length is the code of the char that follows the current segment, and that
    // char is skipped.
    length = packed[start].code
    start++
  }
}

private fun decodeString(index: Int, key: Int, seed: Int): String {
  // Only the low 16 bits are kept, and the result must fall in 0..16 or the array access throws.
  val slot = (index xor seed xor 0xffff9d36.toInt()) and 0xffff
  decodedStrings[slot]?.let { return it }
  val chars = encodedStrings[slot].toCharArray()
  // The first encoded char's low byte selects a shift that is subtracted from both keys.
  val shift = SHIFTS[chars[0].code and 0xff]
  val mixed = key xor seed
  var evenKey = (mixed and 0xff) - shift
  // Wraps into 0..255; for example, a low byte of 10 with a shift of 30 gives -20 + 256 = 236.
  if (evenKey < 0) {
    evenKey += 256
  }
  var oddKey = ((mixed and 0xffff) ushr 8) - shift
  if (oddKey < 0) {
    oddKey += 256
  }
  // Even and odd positions use separate keys taken from the low and second bytes of key xor seed.
  for (pos in chars.indices) {
    if (pos % 2 == 0) {
      chars[pos] = (chars[pos].code xor evenKey).toChar()
      // The key is rotated right by 3 within 8 bits, then XORed with the decoded char; for
      // example, key 1 becomes 0x20, and after char 0x41 it becomes 0x61.
      evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[pos].code) and 0xff
    }
    else {
      chars[pos] = (chars[pos].code xor oddKey).toChar()
      oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[pos].code) and 0xff
    }
  }
  val decoded = String(chars).intern()
  decodedStrings[slot] = decoded
  return decoded
}
