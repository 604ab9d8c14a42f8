/*
 * Exposes editors, consoles, JCEF panels and components the RemoteTransferUIManager calls well
 * be-controlizable as LxLocalBeControl models. The binder's caller first asks accept whether a
 * component is taken, and for accepted ones calls bind, which converts the component with a LUX
 * conversion context and names the Swing component that hosts the result. While the binding's
 * lifetime lasts, the editors under the component stop painting locally. The companion holds an
 * encrypted table of log messages that is unpacked once when the class loads; each message is
 * decrypted on first use and then cached.
 */
package com.jetbrains.rdserver.lux.local

import com.intellij.execution.console.LanguageConsoleImpl
import com.intellij.execution.impl.ConsoleViewImpl
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.editor.EditorKind
import com.intellij.openapi.editor.impl.EditorComponentImpl
import com.intellij.openapi.editor.impl.EditorImpl
import com.intellij.ui.RemoteTransferUIManager
import com.intellij.ui.jcef.JBCefBrowser.MyPanel
import com.jetbrains.rd.ide.model.LxLocalBeControl
import com.jetbrains.rd.platform.util.TreeTraverse
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rdserver.lux.adapter.LuxComponentAdapter
import com.jetbrains.rdserver.options.BackendRemoteSettingsHost
import com.jetbrains.rdserver.ui.converters.BeConversionContext
import com.jetbrains.rdserver.ui.converters.TrackOptions
import com.jetbrains.rdserver.ui.converters.toBeModel

import java.awt.Component
import java.awt.Dialog
import java.awt.Window

import javax.swing.JComponent
import javax.swing.JScrollPane
import javax.swing.RootPaneContainer

/**
 * Binds editors, consoles, JCEF panels and well be-controlizable components as [LxLocalBeControl] models.
 */
class LuxBackendLocalBeControlBinder : LuxBackendLocalBinder {
  /**
   * The checks run in order and the first match wins; every accepted kind returns
   * ACCEPT_SKIP_SUBTREE, so the component's children are not offered on their own.
   */
  override fun accept(component: JComponent, adapter: LuxComponentAdapter): AcceptBehavior {
    if (RemoteTransferUIManager.isWellBeControlizable(component)) {
      return AcceptBehavior.ACCEPT_SKIP_SUBTREE
    }
    if (component is ConsoleViewImpl && shouldAcceptComponent(component)) {
      return AcceptBehavior.ACCEPT_SKIP_SUBTREE
    }
    if (component is EditorComponentImpl && shouldAcceptEditor(component, adapter)) {
      return AcceptBehavior.ACCEPT_SKIP_SUBTREE
    }
    if (component is MyPanel) {
      return AcceptBehavior.ACCEPT_SKIP_SUBTREE
    }
    return AcceptBehavior.DO_NOT_ACCEPT
  }

  /**
   * A missing session is logged and yields null, so no binding is made and painting stays on.
   */
  override fun bind(lifetime: Lifetime, component: JComponent, adapter: LuxComponentAdapter): BindingInfo? {
    val session = adapter.session
    if (session == null) {
      logger.error(decryptString(602659860 - 2064, -602659860 + 1934, 81871269252169L.toInt()) + adapter)
      return null
    }
    val trackOptions = TrackOptions(session = session, conversionContext = BeConversionContext.LUX)
    val control = component.toBeModel(trackOptions, lifetime)
    // The model is built before painting is turned off.
    suppressPainting(component, lifetime)
    return BindingInfo(localComponent = LxLocalBeControl(control), hostComponent = getHostComponent(component))
  }

  private fun shouldAcceptComponent(component: JComponent): Boolean {
    return !RemoteTransferUIManager.isBeControlizationForbiddenInLux(component)
  }

  /**
   * Any one of the checks below rejects the editor; an editor is accepted only if it passes them
   * all.
   */
  private fun shouldAcceptEditor(component: EditorComponentImpl, adapter: LuxComponentAdapter): Boolean {
    val editor = component.editor
    if (RemoteTransferUIManager.isBeControlizationForbiddenInLux(editor)) {
      return false
    }
    if (editor.editorKind == EditorKind.DIFF) {
      return false
    }
    // The flag counts only when the client property is exactly true; null or any other value lets
    // the check pass.
    val settingsWindow = (adapter.window as? RootPaneContainer)?.rootPane?.getClientProperty(BackendRemoteSettingsHost.SETTINGS_HOST_WINDOW_KEY)
    if (settingsWindow == true) {
      return false
    }

    if (isWindowOrItsAncestorModal(adapter.window)) {
      return false
    }

    if (component.editor.component.isInsideScrollPane()) {
      return false
    }

    return true
  }

  /**
   * Follows the owner chain upward and stops with false at the first window that has no owner, so
   * only a modal Dialog on that chain gives true.
   */
  private fun isWindowOrItsAncestorModal(window: Window): Boolean {
    if (window is Dialog && window.isModal) {
      return true
    }
    val ancestor = window.owner ?: return false
    return isWindowOrItsAncestorModal(ancestor)
  }


  private fun Component.isInsideScrollPane(
  ): Boolean {
    // Walks the parent chain and reports whether any component on it is a JScrollPane.
    return TreeTraverse.pathToRoot(this) { it.parent }.any{ it is JScrollPane }
  }

  /**
   * A when takes the first matching branch, so a LanguageConsoleImpl gets both its output editor
   * and its input editor suppressed even if it also matches ConsoleViewImpl. Other components are
   * logged as a warning unless they are JCEF panels.
   */
  private fun suppressPainting(component: JComponent, lifetime: Lifetime) {
    when (component) {
      is EditorComponentImpl -> suppressEditorPainting(component.editor, lifetime)
      is LanguageConsoleImpl -> {
        suppressEditorPainting(component.editor as EditorImpl, lifetime)
        suppressEditorPainting(component.consoleEditor as EditorImpl, lifetime)
      }
      is ConsoleViewImpl -> suppressEditorPainting(component.editor as EditorImpl, lifetime)
      !is MyPanel -> LuxBackendLocalBeControlBinder.logger.warn(
        decryptString(-614325090 + 26173, -614325090 + 29604, 27375507247770L.toInt()) + component)
    }
  }

  private fun suppressEditorPainting(editor: EditorImpl, lifetime: Lifetime) {
    // Suppression is switched on only if the lifetime is still alive, and switched off again when
    // the lifetime ends.
    lifetime.bracketIfAlive({ editor.suppressPainting(true) }) { editor.suppressPainting(false) }
  }

  /**
   * The host of an editor is its scroll pane; any other component hosts itself.
   */
  private fun getHostComponent(component: JComponent) = when (component) {
    is EditorComponentImpl -> component.editor.scrollPane
    else -> component
  }

  companion object {
    // Per-position masks used when unpacking the encrypted string table
    private val CHUNK_MASKS = intArrayOf(107, 4, 79, 127, 16, 125, 41)

    // Substitution table of the string cipher, indexed by the first character of an encrypted string
    private val CIPHER_TABLE = intArrayOf(
      40, 44, 43, 78, 91, 85, 136, 228, 51, 49, 30, 98, 152, 194, 238, 113,
      251, 106, 220, 62, 203, 114, 158, 4, 232, 122, 170, 235, 196, 103, 184, 45,
      129, 233, 110, 88, 156, 246, 241, 139, 22, 215, 24, 107, 212, 227, 248, 32,
      118, 14, 245, 181, 28, 58, 56, 217, 55, 208, 87, 239, 102, 38, 160, 35,
      214, 135, 54, 69, 83, 191, 195, 166, 26, 50, 108, 185, 112, 97, 206, 17,
      218, 75, 143, 213, 39, 240, 63, 99, 66, 11, 252, 182, 205, 3, 23, 2,
      230, 224, 60, 8, 209, 193, 68, 126, 80, 7, 5, 211, 95, 197, 242, 59,
      178, 0, 171, 12, 9, 207, 148, 254, 219, 74, 124, 6, 33, 172, 199, 154,
      10, 149, 226, 104, 53, 161, 77, 82, 174, 128, 249, 147, 67, 119, 222, 229,
      186, 141, 223, 216, 71, 187, 138, 163, 15, 236, 244, 92, 173, 36, 162, 111,
      29, 225, 167, 146, 183, 42, 90, 73, 165, 192, 89, 253, 21, 79, 151, 16,
      234, 48, 70, 47, 57, 201, 159, 133, 221, 189, 121, 93, 72, 153, 18, 164,
      179, 37, 140, 190, 198, 105, 127, 19, 176, 200, 64, 86, 100, 144, 109, 1,
      131, 20, 61, 168, 177, 31, 134, 65, 81, 34, 96, 137, 115, 169, 76, 157,
      123, 120, 132, 175, 13, 247, 41, 204, 145, 130, 101, 52, 27, 150, 188, 142,
      180, 243, 255, 237, 125, 210, 46, 155, 25, 202, 84, 116, 94, 117, 231, 250
    )

    /**
     * Built once when the companion initializes; its entries are read by index in decryptString.
     */
    private val encryptedStrings: Array<String?> = unpackStrings()
    /**
     * Cache for decryptString, one slot per entry of the encrypted table.
     */
    private val decryptedStrings = arrayOfNulls<String>(15)

    private val logger = Logger.getInstance(LuxBackendLocalBeControlBinder::class.java)

    // Splits the packed data into length-prefixed chunks and unmasks each of them
    private fun unpackStrings(): Array<String?> {
      val strings = arrayOfNulls<String>(15)
      var count = 0
      var data = ""
      // The chunk key and the first chunk's length are fixed; every later length comes from the
      // character just before its chunk.
      var chunkKey = 93
      var length = 14
      var offset = 0
      var lastPart = false
      while (true) {
        val chars = data.substring(offset, offset + length).toCharArray()
        for (j in chars.indices) {
          // Each character is XORed with the chunk key combined with a mask chosen by its position
          // modulo 7. Positions 0 and 7 therefore use the same mask.
          chars[j] = (chars[j].code xor (chunkKey xor CHUNK_MASKS[j % 7])).toChar()
        }
        strings[count++] = String(chars).intern()
        offset += length
        if (offset < data.length) {
          length = data[offset].code
          offset++
        } else if (!lastPart) {
          // the second part of the table is packed with its own key
          data = ""
          chunkKey = 96
          length = 2
          offset = 0
          lastPart = true
        } else {
          return strings
        }
      }
    }

    // Decrypts a string of the table once and caches the result
    private fun decryptString(id: Int, seed: Int, key: Int): String {
      // The three arguments fold together into a 16-bit index. Only combinations that land inside
      // the 15-entry table are usable.
      val index = (id xor key xor 0x184a) and 0xffff
      decryptedStrings[index]?.let { return it }
      val chars = encryptedStrings[index]!!.toCharArray()
      // The low byte of the first encrypted character picks a shift from the substitution table,
      // and that shift is subtracted from both running keys.
      val shift = CIPHER_TABLE[chars[0].code and 0xff]
      val mixed = seed xor key
      // Even positions start from the low byte of seed xor key, and odd positions start from the
      // next byte. A negative difference wraps into 0..255; for example, 10 minus 20 gives -10,
      // which becomes 246.
      var evenKey = (mixed and 0xff) - shift
      if (evenKey < 0) {
        evenKey += 256
      }
      var oddKey = ((mixed and 0xffff) ushr 8) - shift
      if (oddKey < 0) {
        oddKey += 256
      }
      for (j in chars.indices) {
        if (j % 2 == 0) {
          chars[j] = (chars[j].code xor evenKey).toChar()
          // The next key rotates the current 8-bit key right by 3, then XORs in the character just
          // decrypted. Each character therefore depends on every earlier character in its own
          // parity stream.
          evenKey = ((evenKey ushr 3) or (evenKey shl 5) xor chars[j].code) and 0xff
        }
        else {
          chars[j] = (chars[j].code xor oddKey).toChar()
          oddKey = ((oddKey ushr 3) or (oddKey shl 5) xor chars[j].code) and 0xff
        }
      }
      // The result is cached, so the table lookup and the XOR pass run once per index.
      val result = String(chars).intern()
      decryptedStrings[index] = result
      return result
    }
  }

}
