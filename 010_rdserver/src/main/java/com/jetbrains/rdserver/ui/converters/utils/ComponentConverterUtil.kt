/*
 * Converts Swing component state into the remote UI model's controls and drives a few UI
 * interactions. Extension functions copy visibility, enabled, focus and tooltip state, borders,
 * insets and size limits from a JComponent onto a BeControl, and the conversion context decides
 * which of these are carried over. Text setters strip or keep mnemonics before filling labels and
 * rich text. Helpers send a synthetic left click through the IDE event queue and test whether a
 * component sits in a modal or settings-host window. A few string constants come from a table
 * built in the object's init block, which decodeString decodes and caches on first use.
 */
package com.jetbrains.rdserver.ui.converters.utils

import com.intellij.codeInsight.codeVision.ui.popup.layouter.center
import com.intellij.ide.IdeEventQueue
import com.intellij.openapi.actionSystem.ActionToolbar
import com.intellij.openapi.editor.impl.EditorComponentImpl
import com.intellij.ui.ClickListener
import com.intellij.ui.border.IdeaTitledBorder
import com.intellij.ui.border.NamedBorder
import com.intellij.util.ui.JBInsets
import com.intellij.util.ui.JBUI
import com.intellij.util.ui.UIUtil
import com.jetbrains.codeWithMe.model.ReflectionHelper
import com.jetbrains.ide.model.uiautomation.BeAbstractText
import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.ide.model.uiautomation.BeLabel
import com.jetbrains.ide.model.uiautomation.BeMargin
import com.jetbrains.ide.model.uiautomation.BeRichText
import com.jetbrains.ide.model.uiautomation.BeTitledBorder
import com.jetbrains.ide.model.uiautomation.ControlVisibility
import com.jetbrains.rd.ui.bedsl.dsl.withBorder
import com.jetbrains.rd.ui.bedsl.dsl.withMargin
import com.jetbrains.rd.ui.bedsl.dsl.withMaxSize
import com.jetbrains.rd.ui.bedsl.dsl.withMinSize
import com.jetbrains.rd.ui.bedsl.dsl.withPreferredSize
import com.jetbrains.rd.ui.bedsl.dsl.util.BeMarginsBuilder
import com.jetbrains.rd.ui.bedsl.util.BeUtil
import com.jetbrains.rdserver.options.BackendRemoteSettingsHost
import com.jetbrains.rdserver.toRichText
import com.jetbrains.rdserver.ui.converters.BeConversionContext
import java.awt.Color
import java.awt.Component
import java.awt.Dialog
import java.awt.Dimension
import java.awt.Insets
import java.awt.Point
import java.awt.Rectangle
import java.awt.Window
import java.awt.event.InputEvent
import java.awt.event.MouseEvent
import java.lang.reflect.InvocationTargetException
import javax.swing.JComponent
import javax.swing.JTree
import javax.swing.RootPaneContainer
import javax.swing.SwingUtilities
import javax.swing.plaf.UIResource
import org.jetbrains.annotations.Nls

internal object ComponentConverterUtil {

  /**
   * Process-wide flag that only setGuardEnabled writes; isGuardEnabled reads it and isGuardOff is
   * its negation.
   */
  private var guardEnabled = false
  fun setGuardEnabled(value: Boolean) {
    guardEnabled = value
  }
  val isGuardEnabled: Boolean
    get() = guardEnabled
  val isGuardOff: Boolean
    get() = !isGuardEnabled

  // Encoded string table, filled once here and decoded lazily by decodeString
  private val encodedStrings: Array<String?>
  /**
   * Cache with the same indexing as encodedStrings. A slot stays null until decodeString first
   * fills it with the interned result.
   */
  private val decodedStrings: Array<String?>

  init {
    // Builds the table chunk by chunk. The first chunk's length is fixed at 6 and each later
    // chunk's length is read from the character just before it.
    val strings = arrayOfNulls<String>(20)
    var count = 0
    var blob = ""
    var blobLength = blob.length
    var chunkLength = 6
    var position = -1
    var mask = 113
    var secondBlob = false
    while (true) {
      position++
      val chars = blob.substring(position, position + chunkLength).toCharArray()
      for (j in chars.indices) {
        // The key depends on the character's index mod 7, so the pattern repeats every seven
        // characters. For example, index 9 gives 9 % 7 = 2, key 5, so with mask 113 the character
        // is XORed with 113 xor 5 = 116.
        val k = when (j % 7) {
          0 -> 64
          1 -> 74
          2 -> 5
          3 -> 125
          4 -> 93
          5 -> 71
          else -> 34
        }
        chars[j] = (chars[j].code xor (mask xor k)).toChar()
      }
      strings[count++] = String(chars).intern()
      // Moves to the length character after the chunk. The position++ at the top of the loop then
      // skips that character, so the next substring starts on the payload.
      position += chunkLength
      if (position < blobLength) {
        // each following chunk is prefixed by its length
        chunkLength = blob[position].code
        continue
      }
      // When the first blob runs out, the loop switches to the second blob with its own starting
      // length and mask. It stops after the second blob is used up.
      if (secondBlob) break
      blob = ""
      blobLength = blob.length
      chunkLength = 33
      position = -1
      mask = 22
      secondBlob = true
    }
    encodedStrings = strings
    decodedStrings = arrayOfNulls(20)
  }

/**
 * Copies visibility, enabled, focusable and tooltip state onto the control. invisibleState lets
 * the caller choose which state a hidden component maps to.
 */
fun BeControl.initDefaultProperties(
  component: JComponent,
  invisibleState: ControlVisibility = ControlVisibility.Hidden
) {
  visible.set(component.getControlVisibility(invisibleState))
  enabled.set(component.isEnabled)
  focusable.set(component.isFocusable)
  tooltip.set(component.toolTipText)
}

fun Component.getControlVisibility(invisibleState: ControlVisibility = ControlVisibility.Hidden): ControlVisibility {
  return if (!isVisible) invisibleState else ControlVisibility.Visible
}

/**
 * True only when all four sides are zero, so an inset of 0,0,0,1 still counts as a margin.
 */
fun Insets.isEmpty(): Boolean {
  return left == 0 && top == 0 && right == 0 && bottom == 0
}

/**
 * Empty insets return the receiver unchanged, so no margin wrapper is added. JBInsets values are
 * passed through BeUtil.descale, and plain Insets are used as they are.
 */
fun BeControl.withMargin(insets: Insets): BeControl {
  if (insets.isEmpty()) {
    return this
  }
  val margin = if (insets is JBInsets) {
    BeMarginsBuilder.margin(
      left = BeUtil.descale(insets.left),
      top = BeUtil.descale(insets.top),
      right = BeUtil.descale(insets.right),
      bottom = BeUtil.descale(insets.bottom)
    )
  } else {
    BeMarginsBuilder.margin(
      left = insets.left,
      top = insets.top,
      right = insets.right,
      bottom = insets.bottom
    )
  }
  return withMargin(margin)
}

/**
 * Unlike withMargin, this copies the four values without descaling, even for JBInsets.
 */
fun Insets.toBeMargin(): BeMargin {
  return BeMarginsBuilder.margin(left, top, right, bottom)
}

/**
 * Creates the label with empty text and then sets the receiver string through the text property.
 */
fun String.toBeLabel(): BeLabel = BeLabel("").also {
  it.text.set(this)
}

/**
 * Toolbars and editor components never have their border converted. Trees are skipped only inside
 * a scroll pane, and invisible components only in tree-grid context.
 */
private fun Component.doNotConvertBorder(conversionContext: BeConversionContext): Boolean {
  return when {
    this is ActionToolbar -> true
    this is EditorComponentImpl -> true
    this is JTree -> conversionContext == BeConversionContext.SCROLL_PANE
    !isVisible && conversionContext == BeConversionContext.TREE_GRID -> true
    else -> false
  }
}

/**
 * The order of checks matters: skip rules come first, then a null border leaves the control as it
 * is. Titled borders become a BeTitledBorder. Status bar widget named borders are dropped, and
 * every other border becomes a margin equal to its insets for this component.
 */
fun BeControl.withBorder(component: JComponent, conversionContext: BeConversionContext): BeControl {
  if (component.doNotConvertBorder(conversionContext)) return this
  val border = component.border ?: return this

  // The title's left padding comes from the inside insets, and the outer margin comes from the
  // outside insets without descaling.
  if (border is IdeaTitledBorder) {
    return withBorder(
      BeTitledBorder(
        title = border.title,
        paddingLeft = border.insideInsets.left,
        margin = border.outsideInsets.toBeMargin()
      )
    )
  } else if (border is NamedBorder) {
    if (border.name in arrayOf(
        JBUI.CurrentTheme.StatusBar.Widget.borderName(),
        JBUI.CurrentTheme.StatusBar.Widget.iconBorderName()
      )
    ) return this
  }

  return withMargin(border.getBorderInsets(component))
}

/**
 * Only popups and tree grids carry explicit size limits. Every other context returns false.
 */
private fun BeConversionContext.shouldConvertSizeConstraints(): Boolean {
  return when (this) {
    BeConversionContext.POPUP, BeConversionContext.TREE_GRID -> true
    else -> false
  }
}

fun BeControl.withSizeConstraints(
  component: JComponent,
  conversionContext: BeConversionContext
): BeControl {
  if (!conversionContext.shouldConvertSizeConstraints()) return this
  var control: BeControl = this
  // Each of preferred, maximum and minimum is copied only if it was set explicitly and both sides
  // are positive. For example, a preferred size of 200x0 is skipped.
  if (component.isPreferredSizeSet && component.preferredSize.isNotEmpty) {
    control = control.withPreferredSize(component.preferredSize.width, component.preferredSize.height)
  }
  if (component.isMaximumSizeSet && component.maximumSize.isNotEmpty) {
    control = control.withMaxSize(component.maximumSize.width, component.maximumSize.height)
  }
  if (component.isMinimumSizeSet && component.minimumSize.isNotEmpty) {
    control = control.withMinSize(component.minimumSize.width, component.minimumSize.height)
  }
  return control
}

/**
 * Runs mnemonic handling first, which also sets shortcutIndex. Rich text gets the custom
 * foreground only when the color was not a look-and-feel default. Receivers that are neither
 * BeRichText nor BeLabel get no text, but their shortcutIndex is still set.
 */
internal fun BeAbstractText.setTextFrom(
  @Nls text: String?,
  currentForeground: Color? = null,
  mnemonicIndex: Int = -1
) {
  val processedText = processMnemonic(text, mnemonicIndex)
  when (this) {
    is BeRichText -> this.text.set(processedText.toRichText(currentForeground?.getCustomForeground()))
    is BeLabel -> this.text.set(processedText)
  }
}

private fun BeAbstractText.processMnemonic(@Nls text: String?, mnemonicIndex: Int): String {
  val originalText = text ?: ""
  // Text that starts with this decoded prefix, compared case-insensitively, is returned untouched
  // and shortcutIndex is not changed.
  if (originalText.startsWith(decodeString(1060094160 - 9319, 1060094160 - 4824, 13036285822034L.toInt()), ignoreCase = true)) {
    return originalText
  }

  // An explicit index of zero or more is used as given and the text is kept. For example,
  // mnemonicIndex 2 sets shortcutIndex to 2 and returns the text unchanged. Otherwise the index
  // comes from the text's own mnemonic marker, and the marker is removed.
  val mnemonic = when {
    mnemonicIndex >= 0 -> mnemonicIndex
    else -> UIUtil.getDisplayMnemonicIndex(originalText)
  }

  val newText = if (mnemonicIndex < 0) {
    UIUtil.removeMnemonic(originalText)
  } else originalText

  shortcutIndex.set(mnemonic)

  return newText
}

/**
 * Returns null for look-and-feel colors and for a null receiver. Returns the color itself only
 * when it was set on the component directly.
 */
internal fun Color?.getCustomForeground(): Color? {
  return if (this is UIResource) {
    // Use default foreground unless the color was set manually
    null
  } else {
    this
  }
}

/**
 * Prefers the control id. If that is empty, it falls back to the data id read as a nullable Int,
 * and then to an empty string when there is no data id.
 */
@Suppress("USELESS_ELVIS")
internal fun BeControl.getControlOrDataId(): String {
  val controlId = this.controlId.value
  return if (controlId.isEmpty()) {
    val dataId = this.dataId.valueOrNull as Int?
    dataId?.toString() ?: ""
  } else {
    controlId
  }
}

internal fun JComponent.sendSyntheticClick(
  clickCount: Int,
  bounds: Rectangle?
) {
  // Clicks at the center of the given bounds. Null bounds fall back to point 0,0 in component
  // coordinates.
  val point = bounds?.center ?: Point()
  // the event time is obtained through a reflective call
  val arguments = ReflectionHelper.callArguments()
  // The method is resolved from two numeric handles and invoked with a null receiver, so it must
  // be static.
  val method = ReflectionHelper.findMethod(-6695539841010591515L, 14816917430976L)
  val clickTime = try {
    method.invoke(null, *arguments) as Long
  } catch (e: InvocationTargetException) {
    // Rethrows the exception raised inside the invoked method instead of the reflection wrapper.
    throw e.targetException
  }
  val event = ClickListener.SyntheticClickEvent(
    /* source = */ this,
    /* when = */ clickTime,
    /* modifiers = */ InputEvent.BUTTON1_DOWN_MASK,
    /* x = */ point.x,
    /* y = */ point.y,
    /* clickCount = */ clickCount,
    /* popupTrigger = */ false,
    /* button = */ MouseEvent.BUTTON1
  )
  // The event carries BUTTON1 with its down mask and is dispatched through the IDE queue, not
  // posted to the component directly.
  IdeEventQueue.getInstance().dispatchEvent(event)
}

/**
 * Returns false for a null component or one that has no window. It returns true if the window or
 * any owner is modal, or if the root pane marks it as a settings host (the property must equal
 * true) or has the decoded property (any non-null value).
 */
internal fun isComponentInModalWindowLikeContext(component: Component?): Boolean {
  if (component == null) {
    return false
  }
  val window = SwingUtilities.getWindowAncestor(component) ?: return false
  if (isWindowOrItsAncestorModal(window)) {
    return true
  }
  return (window as? RootPaneContainer)?.rootPane?.getClientProperty(BackendRemoteSettingsHost.SETTINGS_HOST_WINDOW_KEY) == true ||
         (window as? RootPaneContainer)?.rootPane?.getClientProperty(decodeString(1048297860 + 32374, 1048297860 + 29589, 36847572756419L.toInt())) != null
}

/**
 * Walks the owner chain recursively. For example, a non-modal window owned by a modal dialog
 * returns true, and a window with no owner stops the walk with false.
 */
internal fun isWindowOrItsAncestorModal(window: Window): Boolean {
  return window is Dialog && window.isModal ||
         window.owner?.let { isWindowOrItsAncestorModal(it) } ?: false
}

/**
 * Requires both sides to be positive, so a zero or negative width or height counts as empty.
 */
private val Dimension.isNotEmpty: Boolean get() {
  return width > 0 && height > 0
}

private fun decodeString(index: Int, key: Int, seed: Int): String {
  // XORs index, seed and a fixed constant and keeps the low 16 bits, so calls with the same three
  // arguments always reach the same cache slot.
  val slot = (index xor seed xor 0x182b) and 0xffff
  decodedStrings[slot]?.let { return it }
  val chars = encodedStrings[slot]!!.toCharArray()
  // The low byte of the first encoded character picks a shift from this fixed 256-entry table.
  // Values above 254 use the else branch.
  val shift = when (chars[0].code and 0xff) {
    0 -> 97; 1 -> 212; 2 -> 164; 3 -> 205; 4 -> 7; 5 -> 139; 6 -> 36; 7 -> 206
    8 -> 69; 9 -> 103; 10 -> 11; 11 -> 72; 12 -> 197; 13 -> 37; 14 -> 163; 15 -> 5
    16 -> 111; 17 -> 24; 18 -> 68; 19 -> 155; 20 -> 196; 21 -> 154; 22 -> 67; 23 -> 93
    24 -> 186; 25 -> 230; 26 -> 210; 27 -> 27; 28 -> 129; 29 -> 125; 30 -> 94; 31 -> 224
    32 -> 99; 33 -> 221; 34 -> 168; 35 -> 142; 36 -> 243; 37 -> 105; 38 -> 227; 39 -> 231
    40 -> 181; 41 -> 247; 42 -> 64; 43 -> 202; 44 -> 62; 45 -> 209; 46 -> 156; 47 -> 146
    48 -> 248; 49 -> 40; 50 -> 48; 51 -> 250; 52 -> 109; 53 -> 50; 54 -> 87; 55 -> 18
    56 -> 147; 57 -> 170; 58 -> 82; 59 -> 255; 60 -> 240; 61 -> 17; 62 -> 166; 63 -> 73
    64 -> 71; 65 -> 44; 66 -> 57; 67 -> 217; 68 -> 199; 69 -> 226; 70 -> 86; 71 -> 121
    72 -> 35; 73 -> 46; 74 -> 128; 75 -> 96; 76 -> 89; 77 -> 76; 78 -> 54; 79 -> 131
    80 -> 236; 81 -> 58; 82 -> 15; 83 -> 145; 84 -> 150; 85 -> 238; 86 -> 104; 87 -> 95
    88 -> 234; 89 -> 159; 90 -> 25; 91 -> 251; 92 -> 187; 93 -> 91; 94 -> 182; 95 -> 21
    96 -> 193; 97 -> 137; 98 -> 31; 99 -> 107; 100 -> 176; 101 -> 190; 102 -> 253; 103 -> 179
    104 -> 23; 105 -> 85; 106 -> 60; 107 -> 211; 108 -> 228; 109 -> 138; 110 -> 3; 111 -> 49
    112 -> 112; 113 -> 135; 114 -> 52; 115 -> 29; 116 -> 172; 117 -> 203; 118 -> 232; 119 -> 183
    120 -> 254; 121 -> 120; 122 -> 191; 123 -> 214; 124 -> 59; 125 -> 242; 126 -> 244; 127 -> 201
    128 -> 134; 129 -> 173; 130 -> 83; 131 -> 180; 132 -> 133; 133 -> 38; 134 -> 55; 135 -> 200
    136 -> 148; 137 -> 204; 138 -> 213; 139 -> 171; 140 -> 70; 141 -> 175; 142 -> 78; 143 -> 118
    144 -> 56; 145 -> 32; 146 -> 116; 147 -> 51; 148 -> 4; 149 -> 100; 150 -> 16; 151 -> 229
    152 -> 233; 153 -> 102; 154 -> 1; 155 -> 63; 156 -> 246; 157 -> 65; 158 -> 140; 159 -> 219
    160 -> 189; 161 -> 101; 162 -> 119; 163 -> 53; 164 -> 19; 165 -> 77; 166 -> 174; 167 -> 81
    168 -> 9; 169 -> 117; 170 -> 10; 171 -> 41; 172 -> 220; 173 -> 241; 174 -> 239; 175 -> 235
    176 -> 252; 177 -> 218; 178 -> 153; 179 -> 0; 180 -> 225; 181 -> 123; 182 -> 122; 183 -> 192
    184 -> 13; 185 -> 141; 186 -> 188; 187 -> 92; 188 -> 198; 189 -> 22; 190 -> 30; 191 -> 185
    192 -> 151; 193 -> 194; 194 -> 215; 195 -> 249; 196 -> 61; 197 -> 195; 198 -> 158; 199 -> 98
    200 -> 208; 201 -> 14; 202 -> 136; 203 -> 45; 204 -> 47; 205 -> 34; 206 -> 207; 207 -> 126
    208 -> 113; 209 -> 115; 210 -> 157; 211 -> 20; 212 -> 160; 213 -> 2; 214 -> 144; 215 -> 222
    216 -> 8; 217 -> 110; 218 -> 237; 219 -> 26; 220 -> 152; 221 -> 177; 222 -> 66; 223 -> 90
    224 -> 106; 225 -> 130; 226 -> 127; 227 -> 167; 228 -> 216; 229 -> 108; 230 -> 124; 231 -> 178
    232 -> 132; 233 -> 223; 234 -> 33; 235 -> 12; 236 -> 79; 237 -> 245; 238 -> 114; 239 -> 74
    240 -> 39; 241 -> 75; 242 -> 43; 243 -> 162; 244 -> 149; 245 -> 28; 246 -> 143; 247 -> 184
    248 -> 84; 249 -> 88; 250 -> 42; 251 -> 6; 252 -> 169; 253 -> 161; 254 -> 80
    else -> 165
  }
  val mixed = key xor seed
  // Subtracts the shift from the low byte of key xor seed and wraps the result into 0..255. For
  // example, 10 minus 97 gives -87, which becomes 169.
  var evenKey = (mixed and 0xff) - shift
  if (evenKey < 0) {
    evenKey += 256
  }
  // Takes the second byte of key xor seed and wraps it the same way, giving a separate key for odd
  // positions.
  var oddKey = ((mixed and 0xffff) ushr 8) - shift
  if (oddKey < 0) {
    oddKey += 256
  }
  for (j in chars.indices) {
    if (j % 2 == 0) {
      chars[j] = (chars[j].code xor evenKey).toChar()
      // Rotates the 8-bit key right by three (0b00000001 becomes 0b00100000) and mixes in the
      // character just decoded. Each key therefore depends on every earlier decoded character of
      // the same parity.
      evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[j].code) and 0xff
    } else {
      chars[j] = (chars[j].code xor oddKey).toChar()
      oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[j].code) and 0xff
    }
  }
  val decoded = String(chars).intern()
  // Stores the interned result so that later calls for this slot return it without decoding again.
  decodedStrings[slot] = decoded
  return decoded
}

}
