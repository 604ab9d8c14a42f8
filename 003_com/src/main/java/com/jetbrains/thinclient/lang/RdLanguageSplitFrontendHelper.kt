/*
 * Merges module and extension metadata fetched from the backend over RPC with metadata collected
 * locally from a frontend plugin descriptor, producing a single ModulesInfo. collectAllModulesInfo
 * assigns each module a type according to which side reports it, then rebuilds its extensions with
 * an allowed flag for that type. Missing mandatory extensions are merged by extension point name.
 * Error text comes from a string table that is unpacked once when the object initializes and
 * decoded on demand by decodeString, which caches each result in decodedStrings.
 */
package com.jetbrains.thinclient.lang

import com.intellij.ide.plugins.IdeaPluginDescriptor
import com.jetbrains.rd.platform.codeWithMe.lang.RdLanguageSplitHelper
import com.jetbrains.rd.platform.codeWithMe.lang.RdLanguageSplitRpc

object RdLanguageSplitFrontendHelper {
  /**
   * Only its low 32 bits are used, through toInt(), as the key passed to decodeString.
   */
  private const val STRING_KEY = 13642842045381L

  // Per-character masks applied while unpacking the encoded string blob
  private val BLOB_MASKS = intArrayOf(81, 89, 18, 126, 6, 87, 37)

  // Start offsets for decoding, selected by the first character of an encoded string
  private val SHIFT_TABLE = intArrayOf(
    250, 246, 143, 3, 92, 24, 239, 147, 187, 208,
    57, 108, 174, 20, 134, 188, 167, 67, 203, 130,
    222, 97, 25, 51, 161, 125, 149, 79, 46, 0,
    183, 194, 18, 14, 48, 252, 114, 74, 126, 88,
    162, 241, 106, 6, 156, 50, 91, 164, 96, 65,
    200, 28, 53, 181, 255, 214, 122, 5, 154, 136,
    196, 41, 69, 198, 71, 75, 153, 166, 103, 205,
    178, 56, 86, 133, 155, 4, 245, 216, 243, 157,
    118, 202, 240, 38, 142, 137, 179, 9, 40, 47,
    172, 190, 159, 247, 253, 99, 140, 102, 219, 52,
    189, 236, 212, 39, 170, 220, 49, 36, 82, 104,
    12, 107, 1, 233, 32, 120, 66, 195, 61, 211,
    207, 113, 117, 11, 100, 123, 93, 141, 221, 17,
    43, 23, 42, 115, 2, 197, 110, 224, 116, 73,
    64, 7, 111, 248, 227, 145, 237, 22, 90, 37,
    213, 210, 234, 206, 87, 26, 131, 129, 15, 209,
    171, 180, 80, 68, 150, 177, 13, 89, 230, 63,
    251, 232, 254, 10, 173, 16, 33, 223, 21, 144,
    215, 193, 175, 244, 235, 95, 204, 169, 151, 27,
    8, 128, 112, 109, 85, 124, 242, 121, 127, 231,
    138, 217, 158, 62, 139, 226, 182, 98, 60, 168,
    186, 34, 152, 101, 184, 70, 160, 30, 238, 83,
    191, 218, 119, 77, 185, 135, 249, 35, 176, 58,
    229, 163, 44, 72, 228, 84, 54, 19, 132, 105,
    94, 199, 201, 148, 81, 76, 59, 192, 225, 146,
    31, 29, 45, 55, 165, 78
  )

  // Unpacks the length-prefixed chunks of the blob into the encoded string table
  private val encodedStrings: Array<String?> = run {
    val blob = ""
    val strings = arrayOfNulls<String>(3)
    var count = 0
    var length = 8
    var offset = -1
    // The first chunk is 8 characters long; after that, each chunk is preceded by one character
    // holding its length, which the offset++ at the top of the loop skips.
    while (true) {
      offset++
      val chars = blob.substring(offset, offset + length).toCharArray()
      for (i in chars.indices) {
        // The mask cycles every 7 characters, counted from the start of each chunk.
        chars[i] = (chars[i].code xor (101 xor BLOB_MASKS[i % 7])).toChar()
      }
      strings[count++] = String(chars).intern()
      offset += length
      if (offset >= blob.length) break
      // Reads the next chunk's length from the character just past the current chunk.
      length = blob[offset].code
    }
    strings
  }

  /**
   * Cache with one slot per encodedStrings entry, filled lazily by decodeString.
   */
  private val decodedStrings = arrayOfNulls<String>(3)

  /**
   * Suspends while the backend modules are fetched over RPC.
   */
  suspend fun collectAllModulesInfo(frontendPluginDescriptor: IdeaPluginDescriptor, backendPluginId: String): RdLanguageSplitHelper.Companion.ModulesInfo {
    val backendModulesInfo = RdLanguageSplitRpc.getInstance().getModulesInfo(backendPluginId)
    val frontendModuleInfo = RdLanguageSplitHelper(RdLanguageSplitHelper.Companion.ModuleType.FE)
      .collectModulesInfo(frontendPluginDescriptor)
    val result: MutableList<RdLanguageSplitHelper.Companion.ModuleInfo> = mutableListOf()
    val backendModulesMap = backendModulesInfo.modules.associateBy(RdLanguageSplitHelper.Companion.ModuleInfo::moduleName)
    val frontendModulesMap = frontendModuleInfo.modules.associateBy(RdLanguageSplitHelper.Companion.ModuleInfo::moduleName)
    // Adding one set to another gives a set, so a name reported by both sides is visited once,
    // with backend names first.
    for (moduleName in backendModulesMap.keys + frontendModulesMap.keys) {
      // For example, a name found only in frontendModulesMap becomes FE, and a name found in both
      // maps becomes COMMON.
      val moduleType = if (moduleName in backendModulesMap && moduleName in frontendModulesMap) {
        RdLanguageSplitHelper.Companion.ModuleType.COMMON
      } else if (moduleName in backendModulesMap) {
        RdLanguageSplitHelper.Companion.ModuleType.BE
      } else if (moduleName in frontendModulesMap) {
        RdLanguageSplitHelper.Companion.ModuleType.FE
      } else {
        // Every name comes from the union above, so at least one branch before this one matches.
        error(decodeString(2025897228, 2025904425, STRING_KEY.toInt()) + moduleName + decodeString(2025897229, 2025885236, STRING_KEY.toInt()))
      }

      // The backend entry wins when both sides report the module, and the !! holds because the
      // name is in at least one map.
      val moduleInfo = backendModulesMap[moduleName] ?: frontendModulesMap[moduleName]!!

      // Each extension's third argument is recomputed against the merged type, so a COMMON
      // module's extensions are checked against COMMON.
      result += RdLanguageSplitHelper.Companion.ModuleInfo(
        moduleInfo.moduleName,
        moduleType,
        moduleInfo.extensions.map { e ->
          RdLanguageSplitHelper.Companion.ExtensionInfo(e.epName, e.whereItRuns, moduleType in e.whereItRuns.allowedTypes, e.severity, e.implementationList)
        }
      )
    }

    val missingExtensions: MutableList<RdLanguageSplitHelper.Companion.ExtensionInfo> = mutableListOf()

    val backendMissingExtensionsMap = backendModulesInfo.missingMandatoryExtensions.associateBy(RdLanguageSplitHelper.Companion.ExtensionInfo::epName)
    val frontendMissingExtensionsMap = frontendModuleInfo.missingMandatoryExtensions.associateBy(RdLanguageSplitHelper.Companion.ExtensionInfo::epName)
    // A non-COMMON extension point is kept if either side reports it missing, while a COMMON one
    // is kept only if both sides report it missing.
    for (epName in backendMissingExtensionsMap.keys + frontendMissingExtensionsMap.keys) {
      val extensionInfo = backendMissingExtensionsMap[epName] ?: frontendMissingExtensionsMap[epName]!!
      if (extensionInfo.whereItRuns != RdLanguageSplitHelper.Companion.WhereItRuns.COMMON) {
        missingExtensions += extensionInfo
      }
      else if (epName in backendMissingExtensionsMap && epName in frontendMissingExtensionsMap) {
        missingExtensions += extensionInfo
      }
    }
    return RdLanguageSplitHelper.Companion.ModulesInfo(result, missingExtensions)
  }

  // Decodes an entry of the encoded string table and caches the result
  private fun decodeString(id: Int, mask: Int, key: Int): String {
    // Uses the low 16 bits of the three values combined, which must land inside the three-entry
    // tables.
    val index = (id xor key xor 0x46c9) and 0xffff
    if (decodedStrings[index] == null) {
      val chars = encodedStrings[index]!!.toCharArray()
      // The low byte of the first character selects the start offset.
      val start = SHIFT_TABLE[chars[0].code and 0xff]
      val seed = mask xor key
      // The even and odd keys come from the low byte and the second byte of the seed, each reduced
      // by start and wrapped back into 0..255.
      var even = (seed and 0xff) - start
      if (even < 0) {
        even += 256
      }
      var odd = ((seed and 0xffff) ushr 8) - start
      if (odd < 0) {
        odd += 256
      }
      for (i in chars.indices) {
        if (i % 2 == 0) {
          chars[i] = (chars[i].code xor even).toChar()
          // Rotates the key right by 3 within a byte, then folds in the just-decoded character, so
          // each character depends on the earlier ones of the same parity.
          even = (((even ushr 3) or (even shl 5)) xor chars[i].code) and 0xff
        } else {
          chars[i] = (chars[i].code xor odd).toChar()
          odd = (((odd ushr 3) or (odd shl 5)) xor chars[i].code) and 0xff
        }
      }
      decodedStrings[index] = String(chars).intern()
    }
    return decodedStrings[index]!!
  }

}
