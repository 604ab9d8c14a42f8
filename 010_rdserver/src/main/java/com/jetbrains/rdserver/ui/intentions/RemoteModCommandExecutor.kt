/*
 * Guards mod-command execution for guest clients of a remote session. If the caller is a guest and
 * the command is not allowed for the current mode, the whole command is swapped for one error
 * command before the base executor runs it. Interactive and batch runs each have their own allow
 * rule. A composite is allowed only when every child is. The companion object stores encoded
 * strings and decodes each one on first use, caching the result per slot.
 */
package com.jetbrains.rdserver.ui.intentions

import com.intellij.codeWithMe.ClientId
import com.intellij.lang.impl.modcommand.ModCommandExecutorImpl
import com.intellij.modcommand.ActionContext
import com.intellij.modcommand.ModChooseAction
import com.intellij.modcommand.ModCommand
import com.intellij.modcommand.ModCommandExecutor
import com.intellij.modcommand.ModCompositeCommand
import com.intellij.modcommand.ModCopyToClipboard
import com.intellij.modcommand.ModCreateFile
import com.intellij.modcommand.ModDeleteFile
import com.intellij.modcommand.ModDisplayMessage
import com.intellij.modcommand.ModEditOptions
import com.intellij.modcommand.ModHighlight
import com.intellij.modcommand.ModMoveFile
import com.intellij.modcommand.ModNavigate
import com.intellij.modcommand.ModNothing
import com.intellij.modcommand.ModOpenUrl
import com.intellij.modcommand.ModShowConflicts
import com.intellij.modcommand.ModStartRename
import com.intellij.modcommand.ModStartTemplate
import com.intellij.modcommand.ModUpdateFileText
import com.intellij.modcommand.ModUpdateReferences
import com.intellij.modcommand.ModUpdateSystemOptions
import com.intellij.openapi.client.ClientSessionsManager
import com.intellij.openapi.editor.ClientEditorManager
import com.intellij.openapi.editor.Editor
import com.intellij.openapi.util.registry.Registry
import com.jetbrains.rdserver.SplitBackendBundle

class RemoteModCommandExecutor : ModCommandExecutorImpl() {
  /**
   * If [ModCommand] isn't available on guest by [isAvailableForInteractive] or [isAvailableForBatch], use it instead
   */
  private val commandIsNotAvailable: ModCommand =
    ModCommand.error(SplitBackendBundle.message(decryptString(-1006691768, -1006670692, -1006695025)))

  /**
   * The registry is read on every access, so changing the flag affects the next check without a
   * restart.
   */
  private val canShowDialog: Boolean
    get() = decryptString(-1376378420, -1376362907, -1376373239).let(Registry::`is`)

  override fun executeInteractively(context: ActionContext, command: ModCommand, editor: Editor?) {
    // Non-guests always get the original command. For a guest, a single disallowed child inside a
    // composite replaces the entire composite, so none of its parts run.
    val commandToExecute = if (isGuest(editor) && !command.isAvailableForInteractive) commandIsNotAvailable else command
    super.executeInteractively(context, commandToExecute, editor)
  }

  /**
   * Commands that open dialogs are only allowed when the registry flag permits it
   */
  private val ModCommand.isAvailableForInteractive: Boolean
    get() =
      when (this) {
        is ModCompositeCommand -> commands().all { it.isAvailableForInteractive }
        is ModShowConflicts, is ModEditOptions -> canShowDialog
        is ModUpdateSystemOptions -> false
        is ModChooseAction, is ModCopyToClipboard, is ModOpenUrl,
        is ModCreateFile, is ModDeleteFile, is ModMoveFile,
        is ModDisplayMessage, is ModHighlight, is ModNavigate,
        is ModNothing, is ModStartRename, is ModStartTemplate,
        is ModUpdateFileText, is ModUpdateReferences -> true
      }

  /**
   * The batch rule differs from the interactive one: ModShowConflicts and ModEditOptions are
   * allowed regardless of canShowDialog, and only ModUpdateSystemOptions is refused. Both when
   * expressions have no else branch, so a new command kind must be added to each.
   */
  override fun executeInBatch(context: ActionContext, command: ModCommand): ModCommandExecutor.BatchExecutionResult {
    // No editor is known here, so the current client id decides whether this is a guest
    val commandToExecute = if (isGuest() && !command.isAvailableForBatch) commandIsNotAvailable else command
    return super.executeInBatch(context, commandToExecute)
  }

  /**
   * See [isAvailableForInteractive]
   */
  private val ModCommand.isAvailableForBatch: Boolean get() = when (this) {
    is ModCompositeCommand -> commands().all { it.isAvailableForBatch }
    is ModShowConflicts,
    is ModChooseAction, is ModCopyToClipboard, is ModOpenUrl,
    is ModCreateFile, is ModDeleteFile, is ModMoveFile,
    is ModDisplayMessage, is ModHighlight, is ModNavigate,
    is ModNothing, is ModStartRename, is ModStartTemplate,
    is ModUpdateFileText, is ModEditOptions, is ModUpdateReferences -> true
    is ModUpdateSystemOptions -> false
  }

  private fun isGuest(editor: Editor? = null): Boolean {
    // The editor's client id takes priority over ClientId.current. When no app session exists for
    // that id, the caller is treated as not a guest and commands pass unchanged.
    val appSession = ClientSessionsManager.getAppSession(editor?.let { ClientEditorManager.getClientId(it) } ?: ClientId.current) ?: return false
    return appSession.isGuest
  }

  private companion object {
    /**
     * A 256-entry table indexed by the low byte of an encoded string's first char, giving the
     * offset subtracted from both decoding keys.
     */
    private val KEY_OFFSETS = intArrayOf(
      183, 158, 95, 20, 42, 110, 141, 128, 76, 139,
      68, 89, 227, 192, 11, 161, 119, 125, 86, 24,
      190, 212, 209, 25, 46, 181, 126, 105, 142, 166,
      184, 244, 173, 78, 69, 6, 8, 127, 92, 84,
      79, 146, 9, 2, 156, 230, 50, 246, 134, 96,
      29, 21, 19, 31, 116, 71, 232, 195, 149, 121,
      55, 168, 70, 251, 145, 225, 5, 129, 40, 38,
      217, 170, 72, 241, 104, 48, 27, 175, 140, 188,
      164, 103, 120, 216, 242, 224, 80, 34, 197, 88,
      53, 10, 167, 253, 187, 201, 211, 52, 207, 254,
      165, 245, 123, 229, 102, 247, 100, 3, 45, 163,
      16, 118, 203, 74, 199, 77, 0, 205, 160, 176,
      91, 47, 136, 169, 185, 180, 137, 157, 171, 204,
      131, 81, 114, 122, 147, 39, 191, 231, 243, 179,
      135, 228, 133, 144, 210, 215, 238, 15, 7, 108,
      172, 85, 43, 189, 49, 83, 177, 51, 218, 214,
      206, 73, 239, 98, 30, 61, 4, 248, 17, 198,
      234, 44, 111, 150, 54, 65, 148, 220, 152, 93,
      249, 101, 32, 63, 138, 186, 90, 56, 107, 87,
      58, 252, 57, 37, 94, 159, 109, 36, 255, 143,
      26, 14, 200, 235, 59, 250, 222, 1, 208, 13,
      23, 66, 237, 113, 82, 233, 124, 35, 115, 12,
      174, 60, 22, 117, 62, 151, 67, 202, 226, 75,
      236, 219, 155, 106, 112, 99, 33, 182, 97, 194,
      223, 196, 132, 154, 213, 64, 153, 162, 130, 18,
      193, 221, 240, 28, 41, 178
    )

    /**
     * Seven values cycled by character position during the first-stage decoding in init.
     */
    private val CHUNK_KEY = intArrayOf(14, 69, 12, 41, 41, 13, 6)

    private val encryptedStrings: Array<String?>
    /**
     * Holds one slot per entry of encryptedStrings and is filled lazily by decryptString.
     */
    private val decryptedStrings = arrayOfNulls<String>(11)

    init {
      val strings = arrayOfNulls<String>(11)
      var count = 0
      // Each block holds chunks: the first chunk's length is given, every later chunk is preceded by its length
      for ((data, firstLength, seed) in listOf(Triple("", 26, 33), Triple("", 19, 69))) {
        // Only the first chunk's length comes from the triple. Each later length is read from the
        // data itself.
        var length = firstLength
        var start = 0
        while (true) {
          val chars = data.substring(start, start + length).toCharArray()
          for (j in chars.indices) {
            // Each char is xored with seed xor CHUNK_KEY[j % 7]. For example, with seed 33 and j =
            // 0, the mask is 33 xor 14 = 47.
            chars[j] = (chars[j].code xor (seed xor CHUNK_KEY[j % 7])).toChar()
          }
          strings[count++] = String(chars).intern()
          start += length
          if (start >= data.length) break
          // The char right after a chunk gives the next chunk's length as its code, and start++
          // then steps past that length char.
          length = data[start].code
          start++
        }
      }
      encryptedStrings = strings
    }

    // Decodes the stored string selected by the arguments and caches the result
    private fun decryptString(index: Int, key: Int, salt: Int): String {
      // The three arguments combine into a 16-bit slot, which must fall within 0..10 or the array
      // lookups throw.
      val slot = (index xor salt xor 0x17c7) and 0xffff
      decryptedStrings[slot]?.let { return it }
      val chars = encryptedStrings[slot]!!.toCharArray()
      val offset = KEY_OFFSETS[chars[0].code and 0xff]
      val mixed = key xor salt
      // Both keys are bytes of key xor salt minus the table offset, wrapped into 0..255. For
      // example, a low byte of 10 with an offset of 20 gives -10 + 256 = 246.
      var evenKey = (mixed and 0xff) - offset
      if (evenKey < 0) {
        evenKey += 256
      }
      var oddKey = ((mixed and 0xffff) ushr 8) - offset
      if (oddKey < 0) {
        oddKey += 256
      }
      for (j in chars.indices) {
        if (j % 2 == 0) {
          chars[j] = (chars[j].code xor evenKey).toChar()
          // The key is rotated right by 3 within 8 bits and then xored with the char just decoded.
          // Each key therefore depends on earlier decoded chars of the same parity, so decoding
          // must run left to right.
          evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[j].code) and 0xff
        } else {
          chars[j] = (chars[j].code xor oddKey).toChar()
          oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[j].code) and 0xff
        }
      }
      val result = String(chars).intern()
      // Later calls with the same slot return this cached interned string without decoding again.
      decryptedStrings[slot] = result
      return result
    }
  }
}
