/*
 * Converts a Swing new-item popup panel into a backend UI model. It walks the Swing component tree
 * depth-first, converts each component to a model, and searches every model descendant for the
 * first text box and the first tree grid. Depending on which of these exist and how many top-level
 * tree rows there are, it returns the text box alone, the tree grid alone, a fallback label, or a
 * vertical grid holding both. Enter, and Up/Down when a tree is shown, are bound on the text box.
 * A companion object unpacks a string table once and decodes each entry on first use, caching the
 * result.
 */
package com.jetbrains.rdserver.ui.converters.custom

import com.intellij.ide.ui.newItemPopup.NewItemSimplePopupPanel
import com.intellij.openapi.actionSystem.CommonShortcuts
import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.ide.model.uiautomation.BeScrollSettings
import com.jetbrains.ide.model.uiautomation.BeTextBox
import com.jetbrains.ide.model.uiautomation.BeTreeGrid
import com.jetbrains.ide.model.uiautomation.BeTreeGridLine
import com.jetbrains.ide.model.uiautomation.ValidationStyle
import com.jetbrains.rd.platform.util.TreeTraverse
import com.jetbrains.rd.ui.bedsl.dsl.label
import com.jetbrains.rd.ui.bedsl.dsl.verticalGrid
import com.jetbrains.rd.ui.bedsl.extensions.descendants
import com.jetbrains.rd.ui.bedsl.extensions.descendantsOfType
import com.jetbrains.rd.ui.bedsl.withCustomShortcut
import com.jetbrains.rd.ui.bedsl.withDoubleClick
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rdserver.SplitBackendBundle
import com.jetbrains.rdserver.ui.converters.RdConverter
import com.jetbrains.rdserver.ui.converters.TrackOptions
import com.jetbrains.rdserver.ui.converters.toBeModel
import javax.swing.JComponent

@Suppress("UnstableApiUsage")
internal class NewItemSimplePopupPanelConverter : RdConverter<NewItemSimplePopupPanel> {
  override fun convert(
    component: NewItemSimplePopupPanel,
    trackOptions: TrackOptions,
    lifetime: Lifetime,
  ): BeControl {
    // The result is a lazy sequence, so each of the two lookups below runs the traversal and
    // conversion from the start until its first match.
    val descendants = TreeTraverse.descendantsDfs(component) { it.components.filterIsInstance<JComponent>().asSequence() }
      .flatMap { it.toBeModel(trackOptions, lifetime).descendants() }

    val textBox = descendants.filterIsInstance(BeTextBox::class.java).firstOrNull()
    textBox?.validationStyle?.set(ValidationStyle.InnerBorder)
    val treeGrid = descendants.filterIsInstance(BeTreeGrid::class.java).firstOrNull()

    // Enter on the text box runs the panel's apply action with a null argument.
    val textBoxWithShortcut = textBox?.withCustomShortcut(lifetime, CommonShortcuts.ENTER, preventDefault = true) {
      component.applyAction.consume(null)
    }

    // The branches are checked in order. With no tree, an empty tree or exactly one top-level row,
    // only the text box is returned, or a label if there is no text box. For example, a tree with
    // three top-level rows and no text box falls through to return the tree alone.
    return when {
      treeGrid == null -> textBoxWithShortcut
                          ?: label(SplitBackendBundle.message(decode(1021035300 - 28225, 1021035300 - 28737, 3265196131858L.toInt())))
      treeGrid.fakeRoot.children.isEmpty() -> textBoxWithShortcut
                                              ?: label(SplitBackendBundle.message(decode(1021035300 - 28225, 1021035300 - 28737, 3265196131858L.toInt())))
      treeGrid.fakeRoot.children.size == 1 -> textBoxWithShortcut
                                              ?: label(SplitBackendBundle.message(decode(1021035300 - 28225, 1021035300 - 28737, 3265196131858L.toInt())))
      textBoxWithShortcut == null -> treeGrid
      else -> {
        // Auto-scrolling to the selection applies to selection changes made by the Up/Down
        // shortcuts below.
        treeGrid.configuration.autoScroll.set(BeScrollSettings.AUTOSCROLL_TO_SELECTION)
        // This is a snapshot of the lines taken at conversion time. Lines added to the tree later
        // are not reached by the shortcuts.
        val items = treeGrid.descendantsOfType(BeTreeGridLine::class.java).toList()

        textBoxWithShortcut
          .withCustomShortcut(lifetime, CommonShortcuts.getMoveUp(), preventDefault = true) {
            // If no line is selected, the key does nothing. With four lines and index 0 selected,
            // Up moves the selection to index 3.
            val activeIndex = items.indexOfFirst { it.isSelected.value }.takeIf { it >= 0 } ?: return@withCustomShortcut
            items[activeIndex].isSelected.value = false
            items[(activeIndex - 1).let { if (it >= 0) it else items.size - 1 }].isSelected.value = true
          }
          .withCustomShortcut(lifetime, CommonShortcuts.getMoveDown(), preventDefault = true) {
            val activeIndex = items.indexOfFirst { it.isSelected.value }.takeIf { it >= 0 } ?: return@withCustomShortcut
            items[activeIndex].isSelected.value = false
            // Down wraps the other way: with four lines and index 3 selected, the selection moves
            // to index 0.
            items[(activeIndex + 1).let { if (it < items.size) it else 0 }].isSelected.value = true
          }
        // A double-click on the tree runs the same apply action as Enter.
        val treeGridWithDoubleClick = treeGrid.withDoubleClick(lifetime) { component.applyAction.consume(null) }

        verticalGrid {
          row { textBoxWithShortcut }
          row { treeGridWithDoubleClick }
        }
      }
    }
  }

  private companion object {
    /**
     * These seven masks are cycled by character position (i % 7) in unpack.
     */
    private val xorMasks = intArrayOf(91, 58, 36, 62, 93, 58, 117)

    // Maps the first char of an encoded entry to the base of its decoding keys
    private val keyShuffle = intArrayOf(
      65, 177, 100, 70, 196, 73, 198, 95, 254, 79,
      46, 173, 169, 213, 99, 180, 121, 148, 227, 1,
      141, 146, 143, 125, 186, 210, 76, 205, 126, 206,
      25, 251, 47, 175, 246, 23, 115, 105, 222, 101,
      239, 178, 83, 52, 45, 60, 215, 166, 199, 214,
      18, 185, 168, 226, 82, 187, 67, 188, 48, 250,
      49, 167, 123, 94, 229, 6, 42, 7, 22, 242,
      135, 153, 98, 154, 54, 237, 119, 84, 158, 80,
      36, 118, 163, 228, 40, 243, 128, 233, 58, 66,
      13, 162, 51, 144, 244, 182, 232, 44, 19, 30,
      149, 114, 172, 12, 63, 195, 61, 20, 241, 221,
      43, 152, 122, 11, 29, 89, 145, 231, 160, 184,
      255, 81, 57, 174, 33, 155, 37, 132, 225, 234,
      35, 179, 204, 164, 64, 62, 111, 93, 77, 176,
      21, 183, 129, 97, 240, 75, 87, 28, 71, 157,
      219, 171, 209, 85, 112, 211, 190, 124, 223, 238,
      217, 130, 92, 56, 151, 103, 116, 249, 212, 110,
      137, 96, 192, 78, 109, 24, 194, 2, 86, 197,
      170, 8, 245, 252, 156, 15, 41, 107, 201, 207,
      193, 235, 3, 230, 200, 26, 4, 113, 91, 72,
      218, 32, 108, 102, 127, 247, 208, 159, 161, 150,
      90, 104, 253, 139, 220, 50, 134, 55, 142, 31,
      106, 74, 39, 38, 133, 27, 189, 0, 59, 203,
      16, 9, 68, 248, 202, 147, 131, 69, 224, 34,
      165, 136, 53, 216, 117, 138, 17, 140, 88, 181,
      10, 236, 120, 14, 191, 5,
    )

    private val encodedStrings: Array<String>
    /**
     * Cache of decoded results, one slot per table entry, which stays null until decode first
     * fills it.
     */
    private val decodedStrings = arrayOfNulls<String>(11)

    init {
      val strings = arrayOfNulls<String>(11)
      // The second unpack continues at the slot returned by the first, so together they fill the
      // 11-slot table in order.
      val next = unpack("", 9, 55, strings, 0)
      unpack("", 2, 36, strings, next)
      // The cast assumes both unpack calls have filled every slot.
      @Suppress("UNCHECKED_CAST")
      encodedStrings = strings as Array<String>
    }

    /** Splits [blob] into length-prefixed chunks, XORs each with [key] and stores them from [start]; returns the next free slot. */
    private fun unpack(blob: String, firstLength: Int, key: Int, target: Array<String?>, start: Int): Int {
      var slot = start
      var pos = 0
      var length = firstLength
      while (true) {
        val chars = blob.substring(pos, pos + length).toCharArray()
        for (i in chars.indices) {
          // Each character is XORed with the call's key combined with the mask for its position.
          chars[i] = (chars[i].code xor (key xor xorMasks[i % 7])).toChar()
        }
        target[slot++] = String(chars).intern()
        pos += length
        if (pos >= blob.length) return slot
        // The character after each chunk gives the next chunk's length and is skipped. With
        // firstLength 9, the second length is read from blob[9].
        length = blob[pos].code
        pos++
      }
    }

    /** Decodes an entry of the encoded string table once and caches the result. */
    private fun decode(index: Int, key: Int, seed: Int): String {
      // The slot is masked to 16 bits and must fall within the 11 table entries.
      val slot = (index xor seed xor 0x52f5) and 0xffff
      decodedStrings[slot]?.let { return it }
      val chars = encodedStrings[slot].toCharArray()
      // The low byte of the entry's first character selects the base that is subtracted from both
      // running keys.
      val base = keyShuffle[chars[0].code and 0xff]
      val mixed = key xor seed
      // The even key comes from the low byte of key xor seed, and the odd key from the next byte.
      // Each has base subtracted and is wrapped into 0..255. For example, a byte of 10 with base
      // 30 gives 236.
      var evenKey = (mixed and 0xff) - base
      if (evenKey < 0) evenKey += 256
      var oddKey = ((mixed and 0xffff) ushr 8) - base
      if (oddKey < 0) oddKey += 256
      for (i in chars.indices) {
        if (i % 2 == 0) {
          chars[i] = (chars[i].code xor evenKey).toChar()
          // The key is rotated right by three bits within a byte, then XORed with the just-decoded
          // character. Each key therefore depends on the earlier decoded characters of the same
          // parity.
          evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
        } else {
          chars[i] = (chars[i].code xor oddKey).toChar()
          oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
        }
      }
      val result = String(chars).intern()
      // Storing the result here makes later calls for the same slot return it straight from the
      // cache.
      decodedStrings[slot] = result
      return result
    }
  }
}
