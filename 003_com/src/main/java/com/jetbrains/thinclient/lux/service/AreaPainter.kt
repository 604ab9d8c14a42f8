/*
 * Builds translucent overlays that mark which parts of a Swing hierarchy are "Be" controls (a
 * JComponent carrying a particular client property, or a BeControlsAccessibleJPanel) and which are
 * Lux panels (LuxFrontendPanel). A caller passes each component to handleComponent with its
 * ancestor chain. Each call adds that component's visible rectangle, converted into drawComponent
 * coordinates, to one shared area, or cuts it out of them. Plain trees, tables and lists are
 * classified through their cell renderers instead. paint only reads the finished areas and
 * outline, so all handleComponent calls must come before it; registry keys and the property name
 * come from a string table decoded on demand in the companion.
 */
package com.jetbrains.thinclient.lux.service

import com.intellij.openapi.util.registry.Registry
import com.intellij.openapi.util.registry.RegistryValue
import com.intellij.ui.JBColor
import com.intellij.util.containers.JBIterable
import com.intellij.util.ui.UIUtil
import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.rd.ui.bindable.views.utils.BeControlsAccessibleJPanel
import com.jetbrains.thinclient.lux.swing.LuxFrontendPanel
import java.awt.Color
import java.awt.Component
import java.awt.Graphics2D
import java.awt.Rectangle
import java.awt.geom.Area
import java.awt.geom.GeneralPath
import javax.swing.JComponent
import javax.swing.JList
import javax.swing.JTable
import javax.swing.JTree
import javax.swing.ListCellRenderer
import javax.swing.SwingUtilities

/**
 * Holds the state of one highlighting pass: every rectangle is converted into drawComponent's
 * coordinate space, and g receives the fills and the outline.
 */
@Suppress("INTERNAL_IDE_USAGE")
internal class AreaPainter(
  val drawComponent: Component,
  val g: Graphics2D,
) {
  /**
   * Union of visible Be-control regions, minus any Lux panels or plain components nested directly
   * inside a Lux panel.
   */
  private val beControlShape = Area()
  /**
   * Union of visible Lux-panel regions, minus Be controls nested inside them and plain components
   * directly under a Lux panel.
   */
  private val luxControlShape = Area()
  /**
   * Outline of each Lux panel found directly inside a Be control; paint strokes it at full opacity
   * so such panels stay visible after being cut out of the Be area.
   */
  private val beControlLine = GeneralPath()

  /**
   * The first element of parents is skipped, and the nearest remaining Lux or Be control decides
   * how this component nests.
   */
  fun handleComponent(component: JComponent, parents: JBIterable<Component>) {
    val parent = parents.skip(1).find {
      isLuxControl(it) || isBeControl(it)
    }

    val isBeControl = isBeControl(component)
    val isLuxControl = isLuxControl(component)
    val parentBeControl = isBeControl(parent)
    val parentLuxControl = isLuxControl(parent)

    // A control nested in one of its own kind is already covered by its ancestor's rectangle, so
    // nothing changes.
    if (isBeControl && parentBeControl) {
      return
    }

    if (isLuxControl && parentLuxControl) {
      return
    }

    // A Be control inside a Lux panel is moved out of the Lux area so the two fills do not overlap
    // there.
    if (isBeControl) {
      val bounds = visibleBounds(component, drawComponent)
      beControlShape.add(Area(bounds))
      if (parentLuxControl) {
        luxControlShape.subtract(Area(bounds))
      }
    }
    else if (isLuxControl) {
      val bounds = visibleBounds(component, drawComponent)
      luxControlShape.add(Area(bounds))
      if (parentBeControl) {
        beControlLine.append(bounds, false)
        beControlShape.subtract(Area(bounds))
      }
    }
    else if (parentLuxControl) {
      val bounds = visibleBounds(component, drawComponent)
      luxControlShape.subtract(Area(bounds))
      beControlShape.subtract(Area(bounds))
    }
    else if (parentBeControl) {
      return
    }
    else {
      handleRenderersIfNeeded(component)
    }
  }

  /**
   * The registry flag picks the mode: when false, only the first tree or list row, or the first
   * full table row, is examined, and that sample decides the colour for the whole component. For
   * example, a 3×2 table with the flag off handles cells (0,0) and (0,1) and then returns; with it
   * on, all six cells are handled.
   */
  fun handleRenderersIfNeeded(component: JComponent) {
    val precise = Registry.get(decryptString(1167964770 - (-27216).toChar().code, 1167964770 - 23422, 68016270042007L.toInt())).asBoolean()

    if (component is JTree) {
      for (index in 0..<component.rowCount) {
        val path = component.getPathForRow(index)
        val node = path.lastPathComponent
        // The renderer is requested in a neutral state (not selected, not expanded, treated as a
        // leaf, no focus).
        val renderer = component.cellRenderer.getTreeCellRendererComponent(component, node, false, false, true, index, false)
        // handleRenderer reads the renderer's size and x/y position, so the renderer must be
        // placed at this row's bounds first.
        renderer.setBounds(component.getRowBounds(index))
        handleRenderer(component, renderer, node, precise)
        if (!precise) return
      }
    }
    else if (component is JTable) {
      for (row in 0..<component.rowCount) {
        for (column in 0..<component.columnCount) {
          val value = component.getValueAt(row, column)
          val renderer = component.getCellRenderer(row, column).getTableCellRendererComponent(component, value, false, false, row, column)
          renderer.setBounds(component.getCellRect(row, column, false))
          handleRenderer(component, renderer, value, precise)
        }
        if (!precise) return
      }
    }
    else if (component is JList<*>) {
      for (index in 0 ..< component.model.size) {
        val element = component.model.getElementAt(index)
        @Suppress("UNCHECKED_CAST")
        val cellRenderer = component.cellRenderer as ListCellRenderer<Any?>
        val renderer = cellRenderer.getListCellRendererComponent(component, element, index, false, false)
        renderer.setBounds(component.getCellBounds(index, index))
        handleRenderer(component, renderer, element, precise)
        if (!precise) break
      }
    }
  }

  /**
   * In precise mode, each visible Be or Lux component in the renderer subtree, the renderer itself
   * included, adds its own clipped rectangle. Otherwise the host's whole visible area goes to a
   * single area, picked by the first such component or by the cell value.
   */
  fun handleRenderer(component: JComponent, rendererComponent: Component, nodeValue: Any?, preciseHighlighting: Boolean) {
    val traverser: JBIterable<Component> = UIUtil.uiTraverser(rendererComponent).preOrderDfsTraversal()
      .filter { it.isVisible }
      .filter {
        isLuxControl(it) || isBeControl(it)
      }
    if (preciseHighlighting && !isBeControlData(nodeValue)) {
      // A freshly configured renderer may not be laid out yet, so its children need real sizes
      // before they are measured.
      UIUtil.layoutRecursively(rendererComponent)
      // Only used to skip cells scrolled out of view. For example, a row at y=400 with height 20
      // in a visibleRect spanning y 0–300 intersects to empty, and the cell returns early.
      val bounds = rendererComponent.bounds.intersection(component.visibleRect)
      if (bounds.isEmpty) return

      for (subComponent in traverser) {
        val result = if (isBeControl(subComponent)) beControlShape
        else if (isLuxControl(subComponent)) luxControlShape
        else continue

        // The child's rectangle is moved into renderer coordinates and clipped to the renderer's
        // size. For example, a child at x=90, width 30, in a renderer 100 wide becomes x=90, width
        // 10.
        val subBounds = SwingUtilities.convertRectangle(subComponent, Rectangle(0, 0, subComponent.width, subComponent.height), rendererComponent)
          .intersection(Rectangle(0, 0, rendererComponent.width, rendererComponent.height))
        if (subBounds.isEmpty) continue
        // The renderer's bounds were set to the cell's place in the host, so adding its x/y moves
        // the rectangle into host coordinates. A renderer at y=40 turns (5,2) into (5,42).
        subBounds.apply {
          x += rendererComponent.x
          y += rendererComponent.y
        }

        val realBounds = SwingUtilities.convertRectangle(component, subBounds, drawComponent)
        result.add(Area(realBounds))
      }
    }
    else {
      val bounds = visibleBounds(component, drawComponent)

      // Both predicates return false for null, so a renderer with no Be or Lux component adds
      // nothing unless the cell value is a BeControl.
      val first = traverser.first()
      // A BeControl cell value counts as Be even when the renderer contains no Be component.
      if (isBeControl(first) || isBeControlData(nodeValue)) {
        beControlShape.add(Area(bounds))
      }
      else if (isLuxControl(first)) {
        luxControlShape.add(Area(bounds))
      }
    }
  }

  /**
   * visibleRect is in the component's own coordinates, so scrolled-away parts are excluded before
   * the rectangle is moved into drawComponent space.
   */
  private fun visibleBounds(component: JComponent, drawComponent: Component): Rectangle {
    return SwingUtilities.convertRectangle(component, component.visibleRect, drawComponent)
  }

  /**
   * Each getColor call pairs a colour key with an alpha key. The Lux area is filled first, then
   * the Be area, and empty areas are skipped.
   */
  fun paint() {
    val luxAlpha = getColor(Registry.get(decryptString(-379316580 - -(-4603).toChar().code, 379316580 - (-2630).toChar().code, 91271970767753L.toInt())),
                            Registry.get(decryptString(-379316580 - -(-4602).toChar().code, 379185510 + (-23243).toChar().code, 91271970767753L.toInt())))
    val beAlpha = getColor(Registry.get(decryptString(-379316580 - -(-4601).toChar().code, -379185510 + -(-10770).toChar().code, 91271970767753L.toInt())),
                           Registry.get(decryptString(-379316580 - -(-4600).toChar().code, 379316580 - (-895).toChar().code, 91271970767753L.toInt())))

    if (!luxControlShape.isEmpty) {
      g.color = luxAlpha
      g.fill(luxControlShape)
    }
    if (!beControlShape.isEmpty) {
      g.color = beAlpha
      g.fill(beControlShape)
    }

    // The outline reuses the Be colour with alpha forced to 255, making it opaque.
    g.color = UIUtil.toAlpha(beAlpha, 255)
    g.draw(beControlLine)
  }

  /**
   * True for a JComponent whose named client property is non-null, or for any
   * BeControlsAccessibleJPanel; null gives false.
   */
  private fun isBeControl(component: Component?): Boolean =
    (component is JComponent &&
     component.getClientProperty(decryptString(-359787150 - -(-9614).toChar().code, 359787150 - (-16848).toChar().code, 136794348628168L.toInt())) != null) ||
    component is BeControlsAccessibleJPanel

  private fun isLuxControl(component: Component?): Boolean =
    component is LuxFrontendPanel

  private fun isBeControlData(data: Any?): Boolean =
    data is BeControl

  /**
   * JBColor.MAGENTA is passed as asColor's default, and the integer from the second key becomes
   * the alpha.
   */
  private fun getColor(color: RegistryValue, alpha: RegistryValue): Color {
    return UIUtil.toAlpha(color.asColor(JBColor.MAGENTA)!!, alpha.asInteger())
  }

  /**
   * The table holds 15 encoded slots filled once at class initialisation; decoded results are
   * cached per slot in a parallel array.
   */
  private companion object {
    private val encryptedStrings: Array<String?>
    private val decryptedStrings: Array<String?>

    // Unpacks the encoded string table from its chunked literals.
    init {
      val strings = arrayOfNulls<String>(15)
      var count = 0
      var data = ""
      var dataLength = data.length
      var chunkLength = 13
      var index = -1
      var key = 14
      var lastPart = false
      // Each pass takes chunkLength characters. Every later chunk's length is read from the
      // character that follows the previous chunk. The loop runs over two literal parts, the
      // second with its own first-chunk length and key.
      while (true) {
        index++
        val chars = data.substring(index, index + chunkLength).toCharArray()
        var position = 0
        do {
          // Each character is XORed with the part's key combined with one of seven masks chosen by
          // position mod 7.
          val mask = when (position % 7) {
            0 -> 46
            1 -> 49
            2 -> 87
            3 -> 107
            4 -> 25
            5 -> 36
            else -> 2
          }
          chars[position] = (chars[position].code xor (key xor mask)).toChar()
          position++
        } while (position < chars.size)
        strings[count++] = String(chars).intern()
        index += chunkLength
        if (index < dataLength) {
          chunkLength = data[index].code
          continue
        }
        if (lastPart) break
        data = ""
        dataLength = data.length
        chunkLength = 17
        index = -1
        key = 37
        lastPart = true
      }
      encryptedStrings = strings
      decryptedStrings = arrayOfNulls(15)
    }

    // Decodes (and caches) the string whose slot and keys are derived from the given numbers.
    private fun decryptString(first: Int, second: Int, third: Int): String {
      // Only the low 16 bits of first xor third xor 0x4721 select the slot, and the result must
      // fall within the 15 slots.
      val slot = (first xor third xor 0x4721) and 0xffff
      // The cache is keyed by slot alone, so later calls for the same slot return the stored
      // string whatever their second argument.
      if (decryptedStrings[slot] == null) {
        val chars = encryptedStrings[slot]!!.toCharArray()
        // The low byte of the first encoded character selects a seed from a fixed 256-entry table.
        val seed = when (chars[0].code and 0xff) {
          0 -> 3
          1 -> 104
          2 -> 17
          3 -> 16
          4 -> 230
          5 -> 21
          6 -> 194
          7 -> 10
          8 -> 12
          9 -> 186
          10 -> 244
          11 -> 66
          12 -> 185
          13 -> 73
          14 -> 116
          15 -> 77
          16 -> 69
          17 -> 149
          18 -> 229
          19 -> 213
          20 -> 40
          21 -> 93
          22 -> 228
          23 -> 150
          24 -> 9
          25 -> 224
          26 -> 65
          27 -> 13
          28 -> 128
          29 -> 45
          30 -> 239
          31 -> 205
          32 -> 35
          33 -> 94
          34 -> 79
          35 -> 165
          36 -> 88
          37 -> 140
          38 -> 11
          39 -> 178
          40 -> 107
          41 -> 110
          42 -> 163
          43 -> 102
          44 -> 81
          45 -> 34
          46 -> 0
          47 -> 46
          48 -> 184
          49 -> 106
          50 -> 130
          51 -> 218
          52 -> 169
          53 -> 129
          54 -> 204
          55 -> 174
          56 -> 127
          57 -> 175
          58 -> 30
          59 -> 234
          60 -> 207
          61 -> 29
          62 -> 155
          63 -> 98
          64 -> 183
          65 -> 190
          66 -> 91
          67 -> 203
          68 -> 131
          69 -> 157
          70 -> 166
          71 -> 179
          72 -> 243
          73 -> 1
          74 -> 114
          75 -> 67
          76 -> 222
          77 -> 50
          78 -> 189
          79 -> 197
          80 -> 126
          81 -> 255
          82 -> 249
          83 -> 132
          84 -> 219
          85 -> 209
          86 -> 87
          87 -> 23
          88 -> 137
          89 -> 51
          90 -> 214
          91 -> 192
          92 -> 191
          93 -> 37
          94 -> 152
          95 -> 196
          96 -> 58
          97 -> 177
          98 -> 225
          99 -> 41
          100 -> 145
          101 -> 99
          102 -> 199
          103 -> 187
          104 -> 25
          105 -> 103
          106 -> 173
          107 -> 254
          108 -> 208
          109 -> 108
          110 -> 57
          111 -> 38
          112 -> 154
          113 -> 43
          114 -> 233
          115 -> 238
          116 -> 248
          117 -> 39
          118 -> 7
          119 -> 162
          120 -> 27
          121 -> 133
          122 -> 28
          123 -> 156
          124 -> 85
          125 -> 232
          126 -> 143
          127 -> 171
          128 -> 52
          129 -> 168
          130 -> 217
          131 -> 211
          132 -> 72
          133 -> 220
          134 -> 202
          135 -> 61
          136 -> 64
          137 -> 231
          138 -> 226
          139 -> 167
          140 -> 134
          141 -> 216
          142 -> 95
          143 -> 242
          144 -> 121
          145 -> 237
          146 -> 75
          147 -> 8
          148 -> 124
          149 -> 49
          150 -> 63
          151 -> 125
          152 -> 60
          153 -> 250
          154 -> 74
          155 -> 135
          156 -> 120
          157 -> 78
          158 -> 71
          159 -> 111
          160 -> 32
          161 -> 89
          162 -> 144
          163 -> 20
          164 -> 164
          165 -> 19
          166 -> 118
          167 -> 246
          168 -> 252
          169 -> 97
          170 -> 31
          171 -> 44
          172 -> 109
          173 -> 245
          174 -> 247
          175 -> 115
          176 -> 113
          177 -> 119
          178 -> 141
          179 -> 101
          180 -> 36
          181 -> 122
          182 -> 227
          183 -> 83
          184 -> 22
          185 -> 200
          186 -> 76
          187 -> 188
          188 -> 210
          189 -> 153
          190 -> 26
          191 -> 221
          192 -> 241
          193 -> 138
          194 -> 180
          195 -> 92
          196 -> 195
          197 -> 206
          198 -> 68
          199 -> 148
          200 -> 100
          201 -> 55
          202 -> 82
          203 -> 182
          204 -> 24
          205 -> 6
          206 -> 146
          207 -> 62
          208 -> 158
          209 -> 161
          210 -> 48
          211 -> 251
          212 -> 176
          213 -> 84
          214 -> 215
          215 -> 235
          216 -> 4
          217 -> 80
          218 -> 147
          219 -> 151
          220 -> 96
          221 -> 123
          222 -> 86
          223 -> 47
          224 -> 223
          225 -> 159
          226 -> 14
          227 -> 198
          228 -> 170
          229 -> 193
          230 -> 42
          231 -> 172
          232 -> 236
          233 -> 240
          234 -> 212
          235 -> 181
          236 -> 70
          237 -> 5
          238 -> 201
          239 -> 54
          240 -> 136
          241 -> 90
          242 -> 105
          243 -> 139
          244 -> 53
          245 -> 33
          246 -> 117
          247 -> 15
          248 -> 112
          249 -> 142
          250 -> 2
          251 -> 253
          252 -> 56
          253 -> 160
          254 -> 18
          else -> 59
        }
        // Two starting keys come from the low and second bytes of second xor third, each reduced
        // by the seed and wrapped into 0–255. For example, a low byte of 10 with seed 17 gives −7,
        // which becomes 249.
        val mixed = second xor third
        var evenKey = (mixed and 0xff) - seed
        if (evenKey < 0) {
          evenKey += 256
        }
        var oddKey = ((mixed and 0xffff) ushr 8) - seed
        if (oddKey < 0) {
          oddKey += 256
        }
        // Even and odd positions use separate keys. After each character, its key is rotated right
        // by 3 within eight bits and XORed with the just-decoded character, so each output depends
        // on the earlier ones of the same parity; for example, key 1 rotates to 32.
        for (position in chars.indices) {
          if (position % 2 == 0) {
            chars[position] = (chars[position].code xor evenKey).toChar()
            evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[position].code) and 0xff
          }
          else {
            chars[position] = (chars[position].code xor oddKey).toChar()
            oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[position].code) and 0xff
          }
        }
        decryptedStrings[slot] = String(chars).intern()
      }
      return decryptedStrings[slot]!!
    }
  }
}
