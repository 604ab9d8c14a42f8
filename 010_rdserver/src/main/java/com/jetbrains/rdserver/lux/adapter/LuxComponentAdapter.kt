/*
 * Ties a host-side AWT Window to an LxPanel model shared with a remote client. Model changes to
 * position, size, visibility, events and graphics configuration flow into the window through the
 * receive methods, while the send methods and setVisible write window state back into the model.
 * The shared reenterLock flag stops each direction from echoing into the other. Painting goes
 * through a LuxGraphicsAdapter that exists only from bindTo until the binding lifetime ends;
 * before that, graphics calls fall back to a 1×1 image or do nothing. Between notifyLayoutStarts
 * and notifyLayoutFinish, repaints are skipped and queued actions wait.
 */
@file:Suppress("JAVA_MODULE_DOES_NOT_EXPORT_PACKAGE")

package com.jetbrains.rdserver.lux.adapter

import com.intellij.codeWithMe.ClientId
import com.intellij.ide.IdeEventQueue
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.rd.createNestedDisposable
import com.intellij.openapi.wm.IdeFocusManager
import com.intellij.platform.impl.toolkit.IdeGraphicsEnvironment
import com.intellij.platform.impl.toolkit.IdeKeyboardFocusManagerPeer
import com.intellij.platform.impl.toolkit.IdeMouseInfoPeer
import com.intellij.util.ui.ImageUtil
import com.jetbrains.rd.ide.model.LxEvent
import com.jetbrains.rd.ide.model.LxKeyEvent
import com.jetbrains.rd.ide.model.LxLocalComponent
import com.jetbrains.rd.ide.model.LxLocalComponentId
import com.jetbrains.rd.ide.model.LxMouseEvent
import com.jetbrains.rd.ide.model.LxMouseEventType
import com.jetbrains.rd.ide.model.LxPanel
import com.jetbrains.rd.platform.codeWithMe.lux.fromLxInt
import com.jetbrains.rd.platform.codeWithMe.lux.toLx
import com.jetbrains.rd.ui.bindable.views.listControl.utils.pathToRoot
import com.jetbrains.rd.util.addUnique
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rd.util.lifetime.intersect
import com.jetbrains.rd.util.reactive.valueOrDefault
import com.jetbrains.rdserver.lux.awt.graphics.LuxGraphicsConfiguration
import com.jetbrains.rdserver.lux.local.LuxBackendLocalBindingManager
import com.jetbrains.rdserver.lux.services.LuxHostConnection
import com.jetbrains.rdserver.lux.services.LuxHostService
import com.jetbrains.rdserver.lux.util.UnattendedHostEventHelper
import com.jetbrains.rdserver.lux.util.fromModel

import java.awt.Color
import java.awt.Component
import java.awt.Cursor
import java.awt.Dimension
import java.awt.Font
import java.awt.FontMetrics
import java.awt.Graphics
import java.awt.Graphics2D
import java.awt.GraphicsConfiguration
import java.awt.Image
import java.awt.KeyboardFocusManager
import java.awt.Point
import java.awt.Window
import java.awt.event.ComponentEvent
import java.awt.event.FocusEvent
import java.awt.event.MouseEvent
import java.awt.image.BufferedImage
import java.awt.image.ColorModel
import java.beans.PropertyChangeEvent
import java.beans.PropertyChangeListener
import java.util.ArrayList
import java.util.function.Consumer

import javax.swing.RootPaneContainer
import javax.swing.SwingUtilities

import sun.awt.AWTAccessor

/**
 * Subclasses supply window-specific behaviour; the base class owns the model subscriptions, the
 * binding lifecycle and the focus tracking for its window.
 */
@Suppress("LocalVariableName")
abstract class LuxComponentAdapter(outerLifetime: Lifetime, protected val model: LxPanel, val window: Window) {
  protected val logger = Logger.getInstance(LuxComponentAdapter::class.java)
  /**
   * The category name is a runtime-built prefix plus this class name; this logger is only used to
   * record the stack trace of construction, binding, sends and configuration changes.
   */
  protected val paranoidLogger = Logger.getInstance(decodeString(-1663016160 - -(-14126 and 0xFFFF), -1662885090 + -(-7388 and 0xFFFF), 103664993625884L.toInt()) + LuxComponentAdapter::class.java.name)
  /**
   * While true, repaint returns at once and runOrQueueAfterLayout defers its work.
   */
  private var isInLayout = false
  /**
   * Filled only while isInLayout is true; notifyLayoutFinish runs these actions in insertion order
   * and then empties the list.
   */
  private val afterLayoutActions = ArrayList<() -> Unit>()

  companion object {
    // Lives in the companion, so ids from addLocalComponent are distinct across every adapter
    // instance, not just within one model.
    private var localComponentCounter = 0
    // Written as 0 by the companion init; resolveControlFlag maps 0 to 71 and any other value to
    // 0.
    private var controlFlag = 0
    // decodeString indexes this table with the low byte of an entry's first character to get its
    // key offset.
    private val DECODE_SHIFT: IntArray = intArrayOf(208, 211, 110, 147, 31, 22, 69, 82, 94, 116, 209, 104, 189, 97, 215, 172, 127, 202, 212, 52, 55, 177, 125, 89, 59, 46, 159, 28, 85, 194, 3, 182, 133, 86, 181, 10, 230, 223, 90, 5, 122, 157, 169, 17, 41, 151, 67, 107, 150, 210, 132, 113, 109, 190, 53, 15, 219, 226, 51, 11, 88, 238, 70, 218, 50, 135, 14, 101, 20, 129, 58, 108, 75, 123, 249, 186, 35, 243, 165, 206, 136, 167, 80, 185, 163, 131, 105, 27, 74, 168, 234, 236, 12, 245, 192, 111, 56, 232, 162, 237, 42, 9, 112, 117, 228, 29, 76, 43, 246, 220, 254, 139, 227, 141, 173, 99, 216, 54, 79, 32, 146, 176, 119, 78, 95, 154, 93, 179, 120, 174, 160, 156, 253, 184, 170, 81, 188, 71, 221, 191, 48, 7, 175, 240, 138, 73, 142, 242, 87, 187, 229, 201, 137, 155, 244, 224, 21, 193, 103, 6, 72, 235, 40, 118, 0, 213, 23, 225, 148, 222, 134, 98, 26, 24, 180, 96, 252, 19, 38, 149, 128, 92, 124, 121, 143, 199, 39, 198, 158, 91, 255, 214, 8, 25, 196, 62, 247, 4, 37, 1, 241, 33, 57, 106, 233, 145, 47, 239, 16, 34, 49, 140, 77, 83, 36, 45, 126, 100, 171, 60, 13, 183, 152, 68, 66, 178, 248, 164, 61, 114, 84, 205, 217, 63, 161, 207, 250, 195, 204, 144, 102, 231, 2, 64, 203, 130, 200, 153, 115, 30, 65, 18, 197, 251, 166, 44)
    // init cycles through these keys by character position modulo 7 while it unpacks each chunk.
    private val CHUNK_KEYS: IntArray = intArrayOf(90, 70, 29, 100, 45, 95, 16)
    // Filled once by init and never changed afterwards; decodeString reads an entry only the first
    // time its index is requested.
    private val encodedStrings: Array<String?>
    // Lazy cache with the same 51 slots as encodedStrings; a slot stays null until decodeString
    // first asks for its index.
    private val decodedStrings: Array<String?>

    // Splits the packed data into its encoded table entries
    init {
      // Each chunk is XORed character by character with seed xor CHUNK_KEYS[i % 7] and interned
      // into the next slot. The character right after a chunk gives the next chunk's length. After
      // the first block is used up, a second block is unpacked with its own seed and first-chunk
      // length, and then the loop stops.
      val strings = arrayOfNulls<String>(51)
      var count = 0
      var data = ""
      var dataLength = data.length
      setControlFlag(0)
      var chunkLength = 13
      // Starts at -1 so that the pre-increment at the top of the loop lands on 0 for the first
      // chunk, and on the character after the length marker for every later chunk.
      var position = -1
      var seed = 53
      var lastBlock = false
      while (true) {
        // With chunkLength 13, the first chunk spans 0..12; position then becomes 13, data[13]
        // gives the next length, and the next pass starts reading at 14.
        position++
        val chars = data.substring(position, position + chunkLength).toCharArray()
        var charIndex = 0
        do {
          chars[charIndex] = (chars[charIndex].code xor (seed xor CHUNK_KEYS[charIndex % 7])).toChar()
          charIndex++
        } while (charIndex < chars.size)
        strings[count++] = String(chars).intern()
        position += chunkLength
        if (position < dataLength) {
          chunkLength = data[position].code
          continue
        }
        // lastBlock is false on the first exhaustion, so the second block gets one full pass
        // before the loop breaks.
        if (lastBlock) break
        data = ""
        dataLength = data.length
        chunkLength = 15
        position = -1
        seed = 76
        lastBlock = true
      }
      encodedStrings = strings
      decodedStrings = arrayOfNulls(51)
    }

    @JvmStatic
    fun setControlFlag(value: Int) {
      controlFlag = value
    }

    @JvmStatic
    fun getControlFlag(): Int {
      return controlFlag
    }

    @JvmStatic
    fun resolveControlFlag(): Int {
      // Because init calls setControlFlag(0), this returns 71 unless another caller has changed
      // the flag since.
      return if (getControlFlag() == 0) 71 else 0
    }

    private fun decodeString(selector: Int, seed: Int, salt: Int): String {
      // Callers pass arithmetic expressions; only the low 16 bits of selector xor salt xor the
      // constant matter, and the result must fall within the 51 slots.
      val index = (selector xor salt xor 0xffffccea.toInt()) and 0xffff
      // Each index is decoded once; every later call returns the cached, interned string.
      if (decodedStrings[index] == null) {
        val chars = encodedStrings[index]!!.toCharArray()
        // The first encoded character picks the offset, so entries that share a seed and salt
        // still start with different keys.
        val shift = DECODE_SHIFT[chars[0].code and 0xff]
        val mixed = seed xor salt
        // Even and odd positions use separate keys: the low byte and the second byte of seed xor
        // salt, each minus shift and wrapped into 0..255. For example, a low byte of 10 with a
        // shift of 30 gives -20, which becomes 236.
        var evenKey = (mixed and 0xff) - shift
        if (evenKey < 0) evenKey += 256
        var oddKey = ((mixed and 0xffff) ushr 8) - shift
        if (oddKey < 0) oddKey += 256
        for (position in chars.indices) {
          if (position % 2 == 0) {
            chars[position] = (chars[position].code xor evenKey).toChar()
            // The key is rotated right by 3 within 8 bits and XORed with the character just
            // decoded, so each position depends on the previous decoded character of the same
            // parity.
            evenKey = ((evenKey ushr 3) or (evenKey shl 5)) xor chars[position].code and 0xff
          } else {
            chars[position] = (chars[position].code xor oddKey).toChar()
            oddKey = ((oddKey ushr 3) or (oddKey shl 5)) xor chars[position].code and 0xff
          }
        }
        decodedStrings[index] = String(chars).intern()
      }
      return decodedStrings[index]!!
    }
  }

  /**
   * Windows that are not RootPaneContainers act as their own content pane, so size checks and
   * preferred-size updates then apply to the window itself.
   */
  protected val contentPane
    get() = (window as? RootPaneContainer)?.contentPane ?: window


  // Re-enter lock preventing model and window updates from triggering each other
  internal var reenterLock = false

  /**
   * Ends the adapter: its termination callback calls dispose, and all model subscriptions, the
   * binding and the focus listener hang off it.
   */
  val lifetime: LifetimeDefinition = outerLifetime.createNested()
  /**
   * Non-null only while bound; the closing action registered in bindTo resets it to null together
   * with graphicsAdapter.
   */
  private var bindingLifetime: LifetimeDefinition? = null
  val disposable = lifetime.createNestedDisposable()
  /**
   * Reached through the graphics adapter, so it is null whenever the adapter is unbound.
   */
  val session: ClientAppSession?
    get() {
      return graphicsAdapter?.connection?.session
    }
  /**
   * Property initializers run in source order, so registration with the host service happens
   * before the init block subscribes to the model.
   */
  val luxId = LuxHostService.getInstance().register(lifetime, this)
  private var graphicsAdapter: LuxGraphicsAdapter? = null
  fun isBound(): Boolean {
    return graphicsAdapter != null
  }

  /**
   * Kept so that a drag event can be converted against the press that began it.
   */
  private var lastMousePressedEvent : MouseEvent? = null


  init {
    if (logger.isTraceEnabled) {
      logger.trace(decodeString(-1663016160 - -(-14128 and 0xFFFF), 1663016160 - (-2411 and 0xFFFF), 103664993625884L.toInt()) + this)
    }

    if (paranoidLogger.isTraceEnabled) {
      paranoidLogger.trace(Throwable())
    }

    lifetime.onTermination { this.dispose() }

    // Each model subscription lasts as long as lifetime and only logs before delegating; the
    // reentrance guards live in the receive methods themselves.
    model.position.advise(lifetime) {
      if (logger.isTraceEnabled) {
        val guestLocation = model.location
        logger.trace(decodeString(698734170 - (-16220 and 0xFFFF), 698734170 - (-20470 and 0xFFFF), 49683482990960L.toInt()) + it + decodeString(698734170 - (-16176 and 0xFFFF), 698734170 - (-30620 and 0xFFFF), 49683482990960L.toInt()) + guestLocation)
      }
      receivePosition(it.fromLxInt())
    }

    model.size.advise(lifetime) {
      if (logger.isTraceEnabled) {
        val guestLocation = model.location
        logger.trace(decodeString(-115734810 + -(-20267 and 0xFFFF), -115734810 + -(-28571 and 0xFFFF), 105274059168469L.toInt()) + it + decodeString(-115734810 + -(-20297 and 0xFFFF), -115734810 + -(-1901 and 0xFFFF), 105274059168469L.toInt()) + guestLocation)
      }
      receiveSize(it.width, it.height)
    }

    model.events.advise(lifetime) {
      if (logger.isTraceEnabled) {
        val guestLocation = model.location
        logger.trace(decodeString(1242281460 + (-16330 and 0xFFFF), 1242281460 + (-30277 and 0xFFFF), 78137097698031L.toInt()) + it + decodeString(1242281460 + (-16351 and 0xFFFF), 1242281460 + 30837, 78137097698031L.toInt()) + guestLocation)
      }
      receiveEvent(it)
    }

    model.visible.advise(lifetime) {
      if (logger.isTraceEnabled) {
        val guestLocation = model.location
        logger.trace(decodeString(-531619920 - -(-10241 and 0xFFFF), -531619920 - -(-12735 and 0xFFFF), 32320160480117L.toInt()) + it + decodeString(-531619920 - -(-10273 and 0xFFFF), -531619920 - -(-28605 and 0xFFFF), 32320160480117L.toInt()) + guestLocation)
      }
      receiveVisibilityChange(it)
    }

    model.graphicsConfiguration.advise(lifetime) {
      // setGraphicsConfiguration ignores anything that is not a LuxGraphicsConfiguration, so the
      // cast here never forces a change.
      setGraphicsConfiguration(it.fromModel() as GraphicsConfiguration)
    }

    // Installs the handler with set, so the client's repaint requests replace any earlier handler
    // instead of adding to it.
    model.requestRepaint.set {
      if (logger.isTraceEnabled) {
        logger.trace(decodeString(1183955310 - (-30172 and 0xFFFF), 1183955310 - 18232, 2361048097681L.toInt()))
      }
      repaint()
    }
    trackInputLocation()
  }

  private fun receiveVisibilityChange(v: Boolean) {
    // A visibility change caused by setVisible, or by any other locked write, is dropped here
    // rather than being applied again.
    if (reenterLock) return
    reenterLock = true
    try {
      window.isVisible = v
      // The window is repainted only when bound, because repaint output needs a graphics adapter
      // to reach the client.
      if (v && this.isBound()) {
        window.repaint()
      }
    } finally {
      reenterLock = false
    }
  }

  /**
   * return false if the following processing should be skipped
   */
  protected open fun runWithKeyEventCatching(action: () -> Unit): Boolean {
    action()
    return false
  }

  private fun receiveEvent(event: LxEvent) {
    val session = this.session
    // No session means the adapter is unbound; the event is dropped with an error log rather than
    // dispatched without a client id.
    if (session == null) {
      logger.error(decodeString(-508944810 - -(-4648 and 0xFFFF), 508944810 - (-4635 and 0xFFFF), 86874812367052L.toInt()) + event + decodeString(-508944810 - -(-4647 and 0xFFFF), -508813740 + -(-8918 and 0xFFFF), 86874812367052L.toInt()) + this)
      return
    }
    val processAfter = runWithKeyEventCatching {
      val dragged = event is LxMouseEvent && event.type == LxMouseEventType.Dragged
      // Dispatch runs under the session's client id so handlers can tell which client produced the
      // input.
      val dispatchedEvent = ClientId.withClientId(session.clientId) {
        UnattendedHostEventHelper.convertAndDispatchLxEvent(
          session,
          event,
          window,
          if (dragged) this.lastMousePressedEvent else null
        )
      }
      // Only the id of the dispatched AWT event is checked, so any input that turns into a
      // MOUSE_PRESSED becomes the reference for later drags.
      if (dispatchedEvent?.id == MouseEvent.MOUSE_PRESSED) {
        this.lastMousePressedEvent = dispatchedEvent as MouseEvent
      }
    }
    if (!processAfter) return
    // Only key events are forwarded to unprocessedKeyEvents; other event types are dropped when
    // processAfter is true.
    when (event) {
      is LxKeyEvent -> {
        model.unprocessedKeyEvents.fire(event)
      }
      else -> {
      }
    }
  }

  private fun receivePosition(p: Point) {
    // A hidden window always gets setLocation, even at the same point, so its stored location
    // follows the client.
    if (window.isShowing && window.location == p) return

    if (reenterLock) return
    reenterLock = true
    try {
      window.setLocation(p)
      // A hidden window just keeps the new location; the finally block still clears the lock.
      if (!window.isShowing) return
      // The window is moved programmatically, so a COMPONENT_MOVED event is dispatched through
      // IdeEventQueue to let move listeners react.
      val evt = ComponentEvent(window, ComponentEvent.COMPONENT_MOVED)
      val queue: IdeEventQueue = IdeEventQueue.getInstance()
      queue.dispatchEvent(evt)
      window.repaint()
    } finally {
      reenterLock = false
    }
  }

  protected open fun receiveSize(width: Int, height: Int) {
    // Zero or negative sizes from the client are ignored; for example, 0×600 leaves the window
    // unchanged.
    if (width <= 0) return
    if (height <= 0) return
    val dimension = Dimension(width, height)
    if (contentPane.size == dimension) return

    if (reenterLock) return
    reenterLock = true
    try {
      // Both preferred sizes are set so that a later pack or layout keeps the client's size;
      // validate then lays out the children before repainting.
      contentPane.preferredSize = dimension
      window.preferredSize = dimension
      window.size = dimension
      window.validate()
      window.repaint()
    } finally {
      reenterLock = false
    }
  }

  fun sendPositionToClientIfNeeded() {
    // While receivePosition holds the lock, this returns, so a move that came from the client is
    // not sent back to it.
    if (reenterLock) return
    reenterLock = true
    try {
      if (!window.isShowing) return
      val location = window.location
      val proto = location.toLx()
      if (logger.isTraceEnabled) {
        logger.trace(decodeString(-604101630 - -(-18344 and 0xFFFF), 604101630 - 24735, 114895274184891L.toInt()) + model.position.valueOrNull + decodeString(-604101630 - -(-18341 and 0xFFFF), -604101630 - -(-17853 and 0xFFFF), 114895274184891L.toInt()) + proto + decodeString(-604101630 - -(-18342 and 0xFFFF), 604101630 - (-18696 and 0xFFFF), 114895274184891L.toInt()) + model.location)
      }
      if (paranoidLogger.isTraceEnabled) {
        paranoidLogger.trace(Throwable())
      }
      model.position.set(proto)
    } finally {
      reenterLock = false
    }
  }

  /**
   * initialSize, when given, replaces the content pane size. The comparison is against model.size
   * but the write goes to model.preferredSize. For example, with a model size of 800×600 and a
   * content pane of 800×600, nothing is written.
   */
  open fun sendSizeToClientIfNeeded(initialSize: Dimension?) {
    if (reenterLock) return
    reenterLock = true
    try {
      val initialLxSize = model.size.valueOrNull
      val size = initialSize ?: contentPane.size
      val sizeIsNew = initialLxSize == null || initialLxSize.width != size.width || initialLxSize.height != size.height
      if (!sizeIsNew) return
      if (window.isShowing) {
        window.revalidate()
      }
      if (logger.isTraceEnabled) {
        logger.trace(decodeString(-66190350 - -32174, 66190350 - (-1912 and 0xFFFF), 118304940313924L.toInt()) + model.preferredSize.valueOrNull + decodeString(-66190350 - -32175, -66190350 - -(-7212 and 0xFFFF), 118304940313924L.toInt()) + size.toLx() + decodeString(-66190350 - -32204, -66190350 - -(-10800 and 0xFFFF), 118304940313924L.toInt()) + model.location)
      }
      if (paranoidLogger.isTraceEnabled) {
        paranoidLogger.trace(Throwable())
      }
      model.preferredSize.set(size.toLx())
    } finally {
      reenterLock = false
    }
  }

  fun bindTo(connection: LuxHostConnection) {
    if (logger.isTraceEnabled) {
      logger.trace(decodeString(791924940 - 8384, -791924940 - 7313, 115263245417716L.toInt()) + this + decodeString(791924940 - 8383, -791924940 - 7908, 115263245417716L.toInt()) + connection)
    }

    if (paranoidLogger.isTraceEnabled) {
      paranoidLogger.trace(Throwable())
    }

    // A second bind only logs a warning; to rebind, call unbind first.
    if (isBound()) {
      logger.warn(decodeString(791924940 - 8386, 791924940 + 767, 115263245417716L.toInt()))
      return
    }

    // Position and size are sent before the adapter exists so the client lays out the panel with
    // current geometry.
    if (window.isShowing) {
      sendPositionToClientIfNeeded()
      sendSizeToClientIfNeeded(window.size)
    }

    // Intersecting the two lifetimes ends the binding when either the adapter or the connection
    // ends. bracketIfAlive runs the binding only if that lifetime is still alive, and runs the
    // clean-up when it terminates.
    bindingLifetime = LifetimeDefinition(intersect(lifetime, connection.lifetime)).also { definition ->
      definition.bracketIfAlive({
        graphicsAdapter = connection.bindAdapter(definition, this, model)
        LuxBackendLocalBindingManager.bindLocalComponentsIfNeeded(definition, this)
      }, {
        graphicsAdapter?.dispose()
        graphicsAdapter = null
        bindingLifetime = null
      })
    }
    // Picks a configuration from the window's bounds, then paints a first frame into the new
    // adapter.
    guessInitialGraphicsConfiguration()
    repaint()
  }

  fun unbind() {
    val isTraceEnabled = logger.isTraceEnabled
    if (isTraceEnabled) {
      val unboundComponent = this
      logger.trace(decodeString(1373351460 + 19115, 1373351460 - 2976, 135796902605872L.toInt()) + unboundComponent)
    }

    if (!isBound()) {
      logger.warn(decodeString(1373351460 + 19112, 1373351460 + 17028, 135796902605872L.toInt()))
      return
    }

    // Terminating the binding lifetime runs the closing action from bindTo, which disposes the
    // adapter and clears the fields.
    bindingLifetime?.terminate()
  }

  private fun createMockBuffer(): BufferedImage {
    return ImageUtil.createImage(graphicsConfiguration, 1, 1, BufferedImage.TYPE_INT_RGB)
  }

  val imageProxy: Image
    get() = graphicsAdapter?.backBuffer ?: createMockBuffer()

  val graphicsConfiguration
    get() = window.graphicsConfiguration
  val colorModel: ColorModel
    get() = window.graphicsConfiguration.colorModel

  fun getGraphics(): Graphics2D {
    // Unbound callers get graphics on a throwaway 1×1 image, so their drawing is discarded.
    return graphicsAdapter?.createGraphics() ?: createMockBuffer().createGraphics()
  }

  fun getFontMetrics(font: Font): FontMetrics? {
    // Returns null while unbound; the setters below are likewise no-ops until bindTo succeeds.
    return graphicsAdapter?.getFontMetrics(font)
  }

  fun setForeground(c: Color) {
    graphicsAdapter?.setColor(c)
  }

  fun setBackground(c: Color) {
    graphicsAdapter?.setBackground(c)
  }

  fun setFont(f: Font) {
    graphicsAdapter?.setFont(f)
  }

  fun dispose() {
    if (logger.isTraceEnabled) {
      logger.trace(decodeString(1704696420 - (-2917 and 0xFFFF), 1704696420 - (-25498 and 0xFFFF), 73871732861241L.toInt()) + this)
    }
    // Termination ends the subscriptions and the binding; focus is restored only afterwards.
    lifetime.terminate()
    restoreFocus()
  }

  private fun restoreFocus() {
    val focusManager = IdeFocusManager.getGlobalInstance()
    // Focus is moved away only when the focus owner is this window or lies inside it, found by
    // walking its path to the root.
    if (window.isFocusOwner || focusManager.focusOwner?.pathToRoot()?.any { it == window } == true) {
      focusManager.requestDefaultFocus(false);
    }
  }

  private fun guessInitialGraphicsConfiguration() {
    val bounds = window.bounds
    // getLocationOnScreen returns window.location, so the search uses the window's own
    // coordinates.
    bounds.setLocation(getLocationOnScreen())
    val environment = IdeGraphicsEnvironment.getInstance()
    val configuration = environment.findGraphicsConfigurationFor(bounds)
    setGraphicsConfiguration(configuration)
  }

  fun setGraphicsConfiguration(gc: GraphicsConfiguration?): Boolean {
    // Returns false on every path; callers learn nothing from the result. It stops early when
    // unbound, when the configuration is not a Lux one, or when it equals the current one.
    val graphicsAdapter = graphicsAdapter ?: return false
    if (gc !is LuxGraphicsConfiguration) return false
    if (gc == window.graphicsConfiguration) return false
    if (logger.isTraceEnabled) {
      logger.trace(decodeString(131070 - (-6443 and 0xFFFF), 131070 - (-30504 and 0xFFFF), 96585224476127L.toInt()) + this@LuxComponentAdapter + decodeString(131070 - (-6442 and 0xFFFF), -131070 - -(-31187 and 0xFFFF), 96585224476127L.toInt()) + gc)
    }

    if (paranoidLogger.isTraceEnabled) {
      paranoidLogger.trace(Throwable())
    }
    // The AWT component's configuration is updated through AWTAccessor first, then the adapter's,
    // so both use the same configuration before repainting.
    AWTAccessor.getComponentAccessor().setGraphicsConfiguration(window, gc)
    graphicsAdapter.setGraphicsConfiguration(gc)
    if (this.window.isVisible) {
      window.repaint()
    }
    repaint()
    return false
  }

  fun setVisible(v: Boolean) {
    // Showing an unbound adapter first asks the host service to bind it, so the first frame can
    // reach the client.
    if (v && !this.isBound()) {
      LuxHostService.getInstance().bindIfPossible(this)
    }
    // An unset model.visible counts as false, so hiding a new adapter whose window is hidden does
    // nothing.
    if (window.isVisible == v && model.visible.valueOrDefault(false) == v) return
    if (logger.isTraceEnabled) {
      logger.trace(decodeString(682350420 + 13004, 682350420 + 29316, 102657625933524L.toInt()) + model.visible.valueOrNull + decodeString(682350420 + 13021, 682350420 + (-27390 and 0xFFFF), 102657625933524L.toInt()) + v + decodeString(682350420 + 13018, 682350420 + 31486, 102657625933524L.toInt()) + model.location)
    }
    if (paranoidLogger.isTraceEnabled) {
      paranoidLogger.trace(Throwable())
    }
    window.isVisible = v
    // When receiveVisibilityChange holds the lock, only the window is updated and the model value
    // is not echoed back.
    if (!reenterLock) {
      reenterLock = true
      try {
        model.visible.set(v)
      } finally {
        reenterLock = false
      }
    }
    if (v) {
      repaint()
    }
  }

  fun requestFocus(
          lightweightChild: Component,
          temporary: Boolean,
          focusedWindowChangeAllowed: Boolean,
          time: Long,
          cause: FocusEvent.Cause
  ): Boolean {
    val focusOwner = KeyboardFocusManager.getCurrentKeyboardFocusManager().focusOwner
    // If the child already owns focus, this reports success without going through the peer.
    if (focusOwner == lightweightChild) {
      return true
    }
    return IdeKeyboardFocusManagerPeer.deliverFocus(focusOwner, lightweightChild, window, temporary, focusedWindowChangeAllowed, time, cause)
  }

  fun flush() {
    graphicsAdapter?.flush()
  }

  fun repaint() {
    // Each call paints the whole window into a fresh adapter graphics and then flushes, so the
    // client receives one complete frame.
    if (isInLayout) return
    if (!isBound()) return
    val g = graphicsAdapter?.createGraphics()
    paint(g)
    graphicsAdapter?.flush()
  }

  fun updateCursor() {
    // Falls back to the default cursor when nothing is under the pointer.
    val cursor = IdeMouseInfoPeer.componentUnderCursor?.cursor ?: Cursor.getDefaultCursor()
    model.cursor.set(cursor.toLx())
  }

  fun paint(g: Graphics?) {
    window.paint(g)
  }

  fun print(g: Graphics?) {
    window.print(g)
  }

  fun getLocationOnScreen() = window.location

  /**
   * Reports the current window size as the minimum.
   */
  fun getMinimumSize() = window.size

  override fun toString(): String {
    val boundState = if (isBound()) decodeString(1074380790 + (-852 and 0xFFFF), -1074380790 - (-14836 and 0xFFFF), 11183020404847L.toInt()) else decodeString(1074380790 + (-841 and 0xFFFF), -1074511860 - -(-3436 and 0xFFFF), 11183020404847L.toInt())
    return "${this::class.java.simpleName}${boundState}${decodeString(1074380790 + (-842 and 0xFFFF), 1074511860 - (-5110 and 0xFFFF), 11183020404847L.toInt())}${luxId}${decodeString(1074380790 + (-839 and 0xFFFF), 1074511860 - (-15477 and 0xFFFF), 11183020404847L.toInt())}${window::class.java.simpleName}"
  }

  fun notifyLayoutStarts() {
    isInLayout = true
  }

  fun notifyLayoutFinish() {
    isInLayout = false
    // Actions run in the order they were queued, and the list is cleared only after all of them
    // have run.
    afterLayoutActions.forEach { it() }
    afterLayoutActions.clear()
    // The deferred repaint happens only if the window is visible.
    if (!window.isVisible) return
    window.repaint()
  }

  fun runOrQueueAfterLayout(runnable: () -> Unit) {
    // Outside layout the runnable runs synchronously on the calling thread.
    if (!isInLayout) {
      runnable()
      return
    }
    afterLayoutActions.add(runnable)
  }

  fun addLocalComponent(lifetime: Lifetime, localComponentModel: LxLocalComponent): LxLocalComponentId {
    val id = LxLocalComponentId(localComponentCounter++)
    // The entry is tied to the given lifetime, so it leaves model.localComponents when that
    // lifetime ends.
    model.localComponents.addUnique(lifetime, id, localComponentModel)
    if (logger.isTraceEnabled) {
      logger.trace(decodeString(1001899080 + 16467, 1001899080 + 24776, 47149149046869L.toInt()) + localComponentModel::class.java.name + decodeString(1001899080 + 16466, 1001899080 + 23149, 47149149046869L.toInt()) + id + decodeString(1001899080 + 16474, -1001899080 - (-24557 and 0xFFFF), 47149149046869L.toInt()) + this)
    }
    return id
  }

  private fun trackInputLocation() {
    trackFocusedComponentInWindow(window, lifetime, object : Consumer<Component?> {
      override fun accept(component: Component?) {
        // Focus moving to a LightweightComponent leaves the previous inputLocation value in place.
        if (component is LightweightComponent) {
          return
        }
        // True only when the focused component has sendUnattendedHostEvents set; no focus owner
        // gives false.
        model.inputLocation.set(component?.sendUnattendedHostEvents == true)
      }
    })
  }

  private fun trackFocusedComponentInWindow(window: Window, lifetime: Lifetime, listener: Consumer<Component?>) {
    val kfm = KeyboardFocusManager.getCurrentKeyboardFocusManager()
    val kfmListener = object : PropertyChangeListener {
      override fun propertyChange(event: PropertyChangeEvent?) {
        // Only permanent focus changes count, so temporary focus moves such as to popups are
        // ignored.
        if (event?.propertyName == "permanentFocusOwner") {
          val focusOwner = kfm.permanentFocusOwner
          // Owners outside this window are reported as null.
          listener.accept(if (focusOwner != null && SwingUtilities.isDescendingFrom(focusOwner, window)) focusOwner else null)
        }
      }
    }
    // The listener is added only if the lifetime is still alive. On termination it is removed and
    // null is reported once, which resets inputLocation to false.
    lifetime.bracketIfAlive({ kfm.addPropertyChangeListener(kfmListener) }) {
      kfm.removePropertyChangeListener(kfmListener)
      listener.accept(null)
    }
  }

  /**
   * Returns 0 while unbound.
   */
  fun drawOperationsCollected() = graphicsAdapter?.drawOperationsCollected() ?: 0
  fun clearDrawOperations() = graphicsAdapter?.clear()
}
