/*
 * Shows an action as a toolbar panel made of an icon, a status label and a host-name label, all
 * kept in sync with the action's Presentation through a property listener added at construction.
 * Mouse events reach processMouseEvent, which sets the rollover and pressed flags. getPopState
 * turns those flags into a state that drives painting and the background colour. Releasing the
 * left button over the panel runs the action through ActionManagerEx and then asks the enclosing
 * toolbar to refresh. The companion fills a table of encoded strings in its initializer, and
 * decryptString decodes an entry on first use and caches it.
 */
package com.jetbrains.thinclient.unattendedHost.controlCenter.ui

import com.intellij.icons.AllIcons
import com.intellij.ide.DataManager
import com.intellij.ide.HelpTooltip
import com.intellij.ide.o.s
import com.intellij.ide.ui.UISettings
import com.intellij.internal.statistic.collectors.fus.ui.persistence.ToolbarClicksCollector
import com.intellij.openapi.actionSystem.ActionButtonComponent
import com.intellij.openapi.actionSystem.ActionManager
import com.intellij.openapi.actionSystem.ActionToolbar
import com.intellij.openapi.actionSystem.ActionUiKind
import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.actionSystem.AnActionResult
import com.intellij.openapi.actionSystem.Presentation
import com.intellij.openapi.actionSystem.ex.ActionButtonLook
import com.intellij.openapi.actionSystem.ex.ActionManagerEx
import com.intellij.openapi.wm.impl.customFrameDecorations.header.toolbar.getHeaderBackgroundColor
import com.intellij.ui.ExperimentalUI
import com.intellij.ui.JBColor
import com.intellij.util.ui.JBUI
import com.intellij.util.ui.accessibility.ScreenReader
import com.jetbrains.thinclient.unattendedHost.controlCenter.StatusLabelUpdate
import com.jetbrains.thinclient.unattendedHost.controlCenter.UnattendedHostMenuLabelAction
import java.awt.AWTEvent
import java.awt.Color
import java.awt.Dimension
import java.awt.Graphics
import java.awt.Graphics2D
import java.awt.Insets
import java.awt.Rectangle
import java.awt.RenderingHints
import java.awt.event.MouseEvent
import java.awt.geom.RoundRectangle2D
import java.beans.PropertyChangeListener
import javax.swing.BorderFactory
import javax.swing.BoxLayout
import javax.swing.Icon
import javax.swing.JLabel
import javax.swing.JPanel
import org.jetbrains.annotations.Nls

/**
 * The action is what a click runs, place is passed into every created event and is also compared
 * in fixHoveringOnMainToolbar, and presentation supplies the initial text, icon and status as well
 * as later changes to them.
 */
class HostLabelDropdown(
  private val action: AnAction,
  private val place: String,
  private val presentation: Presentation,
) : JPanel(), ActionButtonComponent {
  /**
   * Used for painting the background and for updateUI only when the new UI is off.
   */
  private val look = ActionButtonLook.SYSTEM_LOOK

  /**
   * Tracks whether hostLabel is attached to the panel; when false, getBackgroundColor returns null
   * for hover states, so the new-UI paint draws no hover fill.
   */
  private var _shouldShow: Boolean = true

  @JvmField
  protected val newUiBorders: Insets = JBUI.CurrentTheme.MainToolbar.Dropdown.borderInsets()

  /**
   * Each child label calls the panel's processMouseEvent after handling an event itself, so hover
   * and press still register while the pointer is over a child.
   */
  private val iconLabel = object : JLabel(AllIcons.Debugger.Console) {
    override fun processMouseEvent(e: MouseEvent) {
      super.processMouseEvent(e)
      fixHoveringOnMainToolbar(e)
    }
  }
  private val hostLabel = object : JLabel() {
    override fun processMouseEvent(e: MouseEvent) {
      super.processMouseEvent(e)
      fixHoveringOnMainToolbar(e)
    }
  }
  private val statusLabel = object : StatusLabel() {
    override fun processMouseEvent(e: MouseEvent) {
      super.processMouseEvent(e)
      fixHoveringOnMainToolbar(e)
    }
  }

  /**
   * Reads and writes hostLabel directly, so the panel keeps no separate copy of the text.
   */
  private var text: String
    get() = hostLabel.text
    set(text) { hostLabel.text = text }

  /**
   * The setter goes through updateToolTipText, which installs either a plain Swing tooltip or a
   * HelpTooltip on the panel.
   */
  private var tooltipText: String?
    get() = hostLabel.toolTipText
    set(@Nls tooltipText) {
      updateToolTipText(tooltipText)
    }

  /**
   * Together with isEnabled and focus, these two flags are the only inputs to getPopState.
   */
  private var myRollover = false
  private var myMouseDown = false

  init {
    // Children are laid out left to right in the order they are added below: icon, status, host.
    layout = BoxLayout(this, BoxLayout.X_AXIS)

    isOpaque = false
    border = BorderFactory.createEmptyBorder()
    // The new UI replaces the empty border with a 3-pixel top inset.
    if (ExperimentalUI.isNewUI()) {
      border = JBUI.Borders.emptyTop(3)
    }

    background = JBColor.PanelBackground

    // The panel takes focus only while a screen reader is active, so the SELECTED state in
    // getPopState comes into play only then.
    isFocusable = ScreenReader.isActive()

    // Enabling mouse events lets processMouseEvent receive them even though no MouseListener is
    // registered.
    enableEvents(AWTEvent.MOUSE_EVENT_MASK)

    // A null presentation text leaves hostLabel empty rather than clearing it.
    if (presentation.text != null) {
      text = presentation.text
    }
    iconLabel.setIcon(presentation.icon)
    (presentation.getClientProperty(UnattendedHostMenuLabelAction.STATUS_KEY) as StatusLabelUpdate?)?.let {
      val (type, text) = it
      statusLabel.updateStatus(type, text)
    }

    // Property names are matched against strings from decryptString. Text and icon updates ignore
    // a null or wrongly typed value by returning early, whereas the tooltip branch passes null
    // through and so removes the tooltip.
    presentation.addPropertyChangeListener(PropertyChangeListener { evt ->
      if (evt.getPropertyName() == decryptString(676498190, -676501434, 676502564)) {
        text = evt.getNewValue() as? String? ?: return@PropertyChangeListener
      }
      else if (evt.getPropertyName() == decryptString(676498191, -676524596, 676502564)) {
        tooltipText = evt.getNewValue() as? String?
      }
      else if (evt.getPropertyName() == decryptString(676498188, -676499601, 676502564)) {
        iconLabel.setIcon((evt.getNewValue() as? Icon) ?: return@PropertyChangeListener)
      }
      else if (evt.getPropertyName() == UnattendedHostMenuLabelAction.STATUS_KEY.toString()) {
        (evt.getNewValue() as? StatusLabelUpdate)?.let {
          val (type, text) = it
          statusLabel.updateStatus(type, text)
        }
      }
    })

    // This sets the background only once, for the state at construction; the new-UI paint asks
    // getBackgroundColor again on every repaint.
    setBackground(getBackgroundColor())

    // hostLabel is added last, so re-adding it at the end in updateShowState restores its original
    // position.
    this.add(iconLabel)
    this.add(statusLabel)
    this.add(hostLabel)

    // bookkeeping when the guard array has been cleared
    if (flowGuard == null) {
      s.o(s.o() + 1)
    }
  }

  /**
   * For every place except one, the child keeps the event to itself and the panel's hover state
   * does not change.
   */
  private fun fixHoveringOnMainToolbar(e: MouseEvent) {
    if (place != decryptString(-69322142, 69315423, -69325502)) return
    processMouseEvent(e)
  }

  /**
   * Children are added or removed only when the flag actually changes, so repeated calls with the
   * same value never attach hostLabel twice.
   */
  fun updateShowState(shouldShow: Boolean) {
    if (shouldShow) {
      if (!this._shouldShow) {
        add(hostLabel)
      }
    } else {
      if (this._shouldShow) {
        remove(hostLabel)
      }
    }
    this._shouldShow = shouldShow
  }

  /**
   * In the new UI the panel paints its own rounded hover shape; otherwise the system look paints
   * the button background.
   */
  protected override fun paintComponent(g: Graphics) {
    if (ExperimentalUI.isNewUI()) {
      paintBackgroundNewUi(g)
      return
    }

    look.paintBackground(g, this)
  }

  /**
   * Nothing is drawn in the HIDE state or when no colour is available. A copied Graphics keeps the
   * rendering hints from leaking to other painting and is disposed in finally even if fill throws.
   */
  private fun paintBackgroundNewUi(g: Graphics) {
    val popState = getPopState()
    if (popState == Companion.HIDE) return
    val r = Rectangle(this.size)
    val bgColor = getBackgroundColor() ?: return
    val graphics = g.create() as Graphics2D

    try {
      graphics.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON)
      graphics.setRenderingHint(RenderingHints.KEY_STROKE_CONTROL, RenderingHints.VALUE_STROKE_NORMALIZE)
      val arc = JBUI.CurrentTheme.MainToolbar.Button.hoverArc().getFloat()
      graphics.setColor(bgColor)
      graphics.fill(
        RoundRectangle2D.Float(
          r.x.toFloat(),
          r.y.toFloat(),
          r.width.toFloat(),
          r.height.toFloat(),
          arc,
          arc
        )
      )
    }
    finally {
      graphics.dispose()
    }
  }

  override fun updateUI() {
    if (ExperimentalUI.isNewUI()) {
      super.updateUI()
    }
    else {
      // the look is not yet assigned while the superclass constructor runs
      look?.updateUI()
    }
  }

  /**
   * With help tooltips off, a plain tooltip is set; with them on, any earlier HelpTooltip is
   * removed first so repeated calls do not stack, and a new one is installed only for non-empty
   * text.
   */
  private fun updateToolTipText(@Nls description: String?) {
    if (!UISettings.isIdeHelpTooltipEnabled()) {
      toolTipText = description
      return
    }

    HelpTooltip.dispose(this)
    if (!description.isNullOrEmpty()) {
      HelpTooltip().setDescription(description).installOn(this)
    }
  }

  /**
   * A press counts only for the left button without the meta flag; any other press or release is
   * ignored by processMouseEvent.
   */
  private fun checkSkipPressForEvent(e: MouseEvent): Boolean {
    return e.isMetaDown || e.getButton() != MouseEvent.BUTTON1
  }

  /**
   * The event is built before the enabled check; the call is wrapped by performWithActionCallbacks
   * so the manager's callbacks run around actionPerformed. If the action is not performed, the
   * click is not recorded and the toolbar is not refreshed.
   */
  private fun performAction(e: MouseEvent) {
    val context = DataManager.getInstance().getDataContext(this)
    val event: AnActionEvent = AnActionEvent.createEvent(context, presentation, place, ActionUiKind.TOOLBAR, e)
    if (!isEnabled) {
      return
    }

    val manager: ActionManager = event.getActionManager()
    val result: AnActionResult = (manager as ActionManagerEx)
      .performWithActionCallbacks(
        action,
        event
      ) { this.actionPerformed(event) }

    if (!result.isPerformed()) {
      return
    }

    // The event was built from e, so for clicks arriving here the input event is that MouseEvent
    // and the click is recorded.
    val isContextMenuAction = event.getInputEvent() is MouseEvent
    if (isContextMenuAction) {
      ToolbarClicksCollector.record(action, place, e, event.getDataContext())
    }

    // Asks the enclosing toolbar, if there is one, to refresh its actions after the action has
    // run.
    ActionToolbar.findToolbarBy(this)?.updateActionsAsync()
  }

  /**
   * Hides the help tooltip before the action runs, so it does not stay over whatever the action
   * opens.
   */
  private fun actionPerformed(event: AnActionEvent) {
    HelpTooltip.hide(this)
    action.actionPerformed(event)
  }

  /**
   * Consumed events are left alone. The action fires on release only while the pointer is still
   * over the panel, so pressing, dragging out and then releasing cancels the click.
   */
  protected override fun processMouseEvent(e: MouseEvent) {
    super.processMouseEvent(e)
    if (e.isConsumed) return

    val skipPress = checkSkipPressForEvent(e)

    when (e.id) {
      MouseEvent.MOUSE_ENTERED -> {
        myRollover = true
        repaint()
      }

      MouseEvent.MOUSE_EXITED -> {
        myRollover = false
        repaint()
      }

      MouseEvent.MOUSE_PRESSED -> {
        if (skipPress || !isEnabled) return
        myMouseDown = true
        repaint()
      }

      MouseEvent.MOUSE_RELEASED -> {
        if (skipPress || !isEnabled) return
        myMouseDown = false
        if (myRollover) {
          performAction(e)
        }
        repaint()
      }
    }
  }

  /**
   * Width comes from the layout, while height is fixed to the toolbar's default minimum button
   * height.
   */
  override fun getPreferredSize(): Dimension {
    return Dimension(super.getPreferredSize().width, ActionToolbar.DEFAULT_MINIMUM_BUTTON_SIZE.height)
  }

  /**
   * Order of priority is PRESSED, then ROLLOVER, then SELECTED, then HIDE; for example, hovering
   * with the left button held on an enabled panel gives PRESSED (-1), while hovering over a
   * disabled panel falls through to the focus check.
   */
  override fun getPopState(): Int {
    if (myRollover && myMouseDown && isEnabled) {
      return Companion.PRESSED
    }
    if (myRollover && isEnabled) {
      return Companion.ROLLOVER
    }

    return if (this.isFocusOwner) Companion.SELECTED else Companion.HIDE
  }

  /**
   * Hover and press use the header background for that state, or null while hostLabel is hidden;
   * every other state uses a named theme colour that falls back to the foreground colour.
   */
  private fun getBackgroundColor(): Color? {
    val popState = getPopState()
    if (popState == Companion.ROLLOVER || popState == Companion.PRESSED) {
      return if (_shouldShow) getHeaderBackgroundColor(this, getPopState()) else null
    }

    return JBColor.namedColor(decryptString(-934634702, 934630793, -934638561), JBColor.foreground())
  }

  /**
   * The four state values that getPopState returns and that the painting code compares against.
   */
  companion object {
    private const val HIDE = 0
    private const val SELECTED = 2
    private const val ROLLOVER = 1
    private const val PRESSED = -1

    @JvmStatic
    var flowGuard: IntArray? = null

    /**
     * Both arrays have 15 slots with the same indexes; the first holds the decoded parts, and the
     * second caches each string once decryptString has produced it.
     */
    private val encryptedStrings: Array<String?>
    private val decryptedStrings: Array<String?>
    /**
     * decryptString indexes this table with the low byte of an entry's first character to get a
     * shift.
     */
    private val decryptTable = intArrayOf(
      212,
      43,
      64,
      77,
      162,
      174,
      203,
      27,
      22,
      98,
      166,
      89,
      3,
      160,
      218,
      159,
      175,
      79,
      201,
      29,
      240,
      18,
      74,
      176,
      34,
      30,
      183,
      233,
      178,
      254,
      133,
      14,
      177,
      228,
      206,
      244,
      94,
      107,
      237,
      12,
      143,
      179,
      123,
      103,
      236,
      65,
      250,
      25,
      127,
      111,
      53,
      83,
      6,
      47,
      157,
      208,
      32,
      35,
      36,
      181,
      211,
      104,
      151,
      121,
      238,
      167,
      19,
      165,
      60,
      226,
      20,
      88,
      188,
      72,
      17,
      125,
      48,
      39,
      92,
      76,
      198,
      130,
      2,
      78,
      134,
      146,
      144,
      45,
      224,
      31,
      187,
      239,
      59,
      249,
      52,
      91,
      116,
      173,
      24,
      101,
      50,
      137,
      209,
      156,
      241,
      145,
      190,
      204,
      96,
      49,
      57,
      227,
      247,
      193,
      192,
      255,
      21,
      150,
      85,
      126,
      207,
      135,
      136,
      41,
      210,
      131,
      81,
      7,
      215,
      223,
      202,
      106,
      122,
      232,
      153,
      182,
      132,
      214,
      154,
      149,
      119,
      63,
      66,
      99,
      195,
      9,
      70,
      51,
      44,
      105,
      229,
      110,
      86,
      246,
      185,
      11,
      4,
      163,
      75,
      140,
      161,
      15,
      251,
      245,
      90,
      235,
      172,
      114,
      117,
      234,
      129,
      164,
      216,
      38,
      54,
      33,
      158,
      68,
      102,
      109,
      184,
      147,
      112,
      189,
      186,
      141,
      118,
      196,
      171,
      1,
      37,
      220,
      56,
      243,
      170,
      82,
      115,
      73,
      55,
      128,
      139,
      61,
      152,
      253,
      26,
      221,
      10,
      197,
      199,
      67,
      252,
      23,
      5,
      113,
      13,
      248,
      40,
      16,
      225,
      231,
      87,
      97,
      8,
      95,
      28,
      200,
      169,
      0,
      120,
      205,
      80,
      46,
      62,
      148,
      58,
      93,
      142,
      84,
      42,
      155,
      108,
      71,
      69,
      242,
      168,
      194,
      217,
      191,
      219,
      213,
      138,
      124,
      180,
      230,
      222
    )

    /**
     * Walks two packed parts in turn; each step skips the length character, decodes the next
     * partLength characters into a slot, then reads the following character as the length of the
     * next entry.
     */
    init {
      flowGuard = IntArray(4)

      // two packed parts; each entry is prefixed by the length of the next one
      val decoded = arrayOfNulls<String>(15)
      var count = 0
      var data = ""
      var dataLength = data.length
      var partLength = 6
      var position = -1
      var key = 17
      var lastPart = false
      while (true) {
        position++
        val chars = data.substring(position, position + partLength).toCharArray()
        for (i in chars.indices) {
          // The mask repeats every seven characters and is combined with the part's key by XOR
          // before it is applied.
          val mask: Int = when (i % 7) {
            0 -> (70)
            1 -> (109)
            2 -> (78)
            3 -> (109)
            4 -> (109)
            5 -> (79)
            else -> (10)
          }
          chars[i] = (chars[i].code xor (key xor mask)).toChar()
        }

        decoded[count++] = String(chars).intern()

        position += partLength
        // While characters remain, the character at the new position gives the length of the next
        // entry.
        if (position < dataLength) {
          partLength = data[position].code
          continue
        }
        // The loop ends after the second part is used up.
        if (lastPart) break

        // The second part starts with its own first length and key.
        data = ""
        dataLength = data.length
        partLength = 11
        position = -1
        key = 124
        lastPart = true
      }

      encryptedStrings = decoded
      decryptedStrings = arrayOfNulls(15)
    }

    /**
     * The slot is keyX, index and a constant XORed together and kept to 16 bits. The first call
     * decodes the stored entry and caches it, and later calls return the cached string.
     */
    private fun decryptString(keyX: Int, salt: Int, index: Int): String {
      val decryptionIndex = (keyX xor index xor 0x1726) and 0xFFFF
      if (decryptedStrings[decryptionIndex] == null) {
        val chars = encryptedStrings[decryptionIndex]!!.toCharArray()
        val first = chars[0].code and 0xFF
        // A first byte of 255 skips the table and uses a shift of 100.
        val shift = if (first < 255) decryptTable[first] else 100

        val mixed = salt xor index
        // Each key is one byte of salt XOR index minus the shift, wrapped into 0..255; for
        // example, a low byte of 10 with a shift of 40 gives -30, and adding 256 gives 226.
        var keyA = (mixed and 0xFF) - shift
        if (keyA < 0) keyA += 256
        var keyB = ((mixed and 0xFFFF) ushr 8) - shift
        if (keyB < 0) keyB += 256

        for (i in chars.indices) {
          // Even positions use keyA and odd positions use keyB, so each key advances only on its
          // own positions.
          if (i % 2 == 0) {
            chars[i] = (chars[i].code xor keyA).toChar()
            // The key is rotated right by 3 within 8 bits, so 1 becomes 32, and then XORed with
            // the character just decoded; each output therefore depends on every earlier character
            // in the same position class.
            keyA = (((keyA ushr 3) or (keyA shl 5)) xor chars[i].code) and 0xFF
          }
          else {
            chars[i] = (chars[i].code xor keyB).toChar()
            keyB = (((keyB ushr 3) or (keyB shl 5)) xor chars[i].code) and 0xFF
          }
        }
        decryptedStrings[decryptionIndex] = String(chars).intern()
      }
      return decryptedStrings[decryptionIndex]!!
    }
  }
}
