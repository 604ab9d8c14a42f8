/*
 * Keeps a Swing panel and a remote LxPanel model in step in both directions. Model properties for
 * minimum, maximum and preferred size, cursor, local components and graphics configuration are
 * advised over the given lifetime and applied to the panel. Panel-side visibility, screen
 * position, size, graphics configuration and repaint requests are written back into the model.
 * Each received or sent value goes to signalListeners before it is applied or set. Painting goes
 * through a LuxRenderer built from the model's graphics, and resizes after the first are merged by
 * a queue whose window follows a registry value.
 */
package com.jetbrains.thinclient.lux.adapter

import com.intellij.openapi.application.EDT
import com.intellij.openapi.application.ModalityState
import com.intellij.openapi.application.asContextElement
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.diagnostic.trace
import com.intellij.openapi.rd.createNestedDisposable
import com.intellij.openapi.util.registry.Registry
import com.intellij.openapi.util.registry.RegistryValue
import com.intellij.openapi.util.registry.RegistryValueListener
import com.intellij.platform.split.connection.o.m.A.o
import com.intellij.platform.split.connection.o.o.R
import com.intellij.ui.ScreenUtil
import com.intellij.util.ui.UIUtil
import com.intellij.util.ui.update.MergingUpdateQueue
import com.intellij.util.ui.update.Update
import com.jetbrains.rd.framework.impl.startAndAdviseSuccess
import com.jetbrains.rd.ide.model.LuxLayoutSource
import com.jetbrains.rd.ide.model.LxLocalComponent
import com.jetbrains.rd.ide.model.LxLocalComponentId
import com.jetbrains.rd.ide.model.LxPanel
import com.jetbrains.rd.ide.model.LxWindow
import com.jetbrains.rd.platform.codeWithMe.lux.fromLx
import com.jetbrains.rd.platform.codeWithMe.lux.toLx
import com.jetbrains.rd.util.addUnique
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.valueOrDefault
import com.jetbrains.thinclient.lux.LuxClientService
import com.jetbrains.thinclient.lux.local.LuxFrontendLocalComponentBinder
import com.jetbrains.thinclient.lux.rendering.LuxRenderer
import com.jetbrains.thinclient.lux.rendering.LuxRendererListener
import com.jetbrains.thinclient.lux.swing.LuxFrontendPanel
import com.jetbrains.thinclient.ui.addDisplayChangeListener
import com.jetbrains.thinclient.unattendedHost.toModel
import java.awt.Graphics
import java.awt.Graphics2D
import java.awt.GraphicsConfiguration
import java.awt.event.HierarchyEvent
import javax.swing.SwingUtilities
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Every advise, bracket, coroutine and registry listener set up here is bound to lifetime, and the
 * renderer is created with the same lifetime.
 */
class LuxFrontendPanelAdapter(private val lifetime: Lifetime, private val panel: LuxFrontendPanel, private val model: LxPanel) {
  private val logger: Logger = Logger.getInstance(LuxFrontendPanelAdapter::class.java)
  /**
   * Kept apart from logger so that enabling its trace level makes the setters also log a
   * Throwable, which records the call stack of each model write.
   */
  private val paranoidLogger: Logger = Logger.getInstance(
    decryptString(-1874432070 - 14778, 1874432070 + 13854, 84161758600525L.toInt()) + LuxFrontendPanelAdapter::class.java.name)
  /**
   * Read as a number of milliseconds; it sets the merge window of resizingQueue both at
   * construction and later through the registry listener in init.
   */
  private val resizingTimespan: RegistryValue = Registry.get(decryptString(-1874432070 - 14776, 1874432070 + 12707, 84161758600525L.toInt()))
  /**
   * Created active, and with ANY_COMPONENT, so queued resizes are not tied to the showing state of
   * a particular component.
   */
  private val resizingQueue: MergingUpdateQueue = MergingUpdateQueue(decryptString(-1874432070 - 14775, 1874432070 + 7524, 84161758600525L.toInt()),
                                                                     resizingTimespan.asInteger(), true, MergingUpdateQueue.ANY_COMPONENT)
  private val renderer: LuxRenderer = LuxRenderer(lifetime, panel, model.graphics)
  /**
   * Looked up on every access rather than cached in a field.
   */
  private val clientService: LuxClientService
    get() {
      return LuxClientService.instance
    }
  /**
   * Called synchronously in list order, and always before the matching value is applied to the
   * panel or set on the model.
   */
  val signalListeners: MutableList<LuxFrontendPanel.LuxComponentSignalListener> = mutableListOf()

  var isVisible: Boolean
    get() {
      // An unset model visibility reads as false.
      return model.visible.valueOrDefault(false)
    }
    set(v) {
      val key = 33456456956906L.toInt()
      logger.trace {
        "${decryptString(1338355770 - 57229, -1338224700 - 59168, key)}${model.visible.valueOrNull}" +
        "${decryptString(1338355770 - 57230, -1338224700 - 58707, key)}$v" +
        "${decryptString(1338355770 - 57223, -1338355770 + 63966, key)}${model.location}"
      }
      if (paranoidLogger.isTraceEnabled) paranoidLogger.trace(Throwable())

      // Listeners hear about the change first; the renderer is refreshed only when turning
      // visible, and before the model sees the new value, while hiding leaves the renderer
      // untouched.
      notifyListenersSent(decryptString(1338355770 - 57224, -1338355770 + 53548, key), v)
      if (v) updateRenderer()
      model.visible.set(v)
    }

  private fun notifyListenersReceived(name: String, value: Any?) {
    signalListeners.forEach { it.signalReceived(name, value) }
  }

  private fun notifyListenersSent(name: String, value: Any?) {
    signalListeners.forEach { it.signalSent(name, value) }
  }

  fun addRendererListener(lifetime: Lifetime, listener: LuxRendererListener) {
    // The listener is attached for the given lifetime and removed when it ends.
    renderer.listeners.addUnique(lifetime, listener)
  }

  /**
   * Runs once for each entry of model.localComponents, with a lifetime that ends when that entry
   * goes away.
   */
  private fun bindLocalComponent(lifetime: Lifetime, lcModel: LxLocalComponent) {
    val key = 39391452135015L.toInt()
    logger.trace {
      "${decryptString(1987938690 - 13405, 1987938690 - 17048, key)}${lcModel::class.simpleName}" +
      "${decryptString(1987938690 - 13408, 1987938690 - 19547, key)}${model.location}"
    }

    notifyListenersReceived(decryptString(1987938690 - 13407, -1987938690 + 13313, key), lcModel)

    // Uses the first registered binder whose accept returns true; with no match the component is
    // logged and announced to listeners but never created or added to the panel.
    val binder = LuxFrontendLocalComponentBinder.EP_NAME.extensionList.find { it.accept(lcModel) }
                 ?: return

    val component = binder.bind(lifetime, lcModel, panel)

    lcModel.bounds.advise(lifetime) { bounds ->
      val boundsKey = 93580190886064L.toInt()
      logger.trace {
        "${decryptString(-1443473910 + 11724, 1443473910 - 28154, boundsKey)}$bounds" +
        "${decryptString(-1443473910 + 11743, 1443473910 - 36600, boundsKey)}${lcModel.location}"
      }
      notifyListenersReceived("${decryptString(-1443473910 + 11711, 1443473910 - 36143, boundsKey)}${lcModel.location}" +
                              decryptString(-1443473910 + 11710, -1443473910 + 25323, boundsKey), bounds)

      // Bounds come from the model in Lx form and are converted before being applied; revalidate
      // lets the panel lay out again around the moved child.
      component.bounds = fromLx(bounds)
      component.revalidate()
    }

    lcModel.visible.advise(lifetime) { v ->
      val visibleKey = 95940437851640L.toInt()
      logger.trace {
        "${decryptString(541581240 + 14027, 541581240 + 24054, visibleKey)}$v" +
        "${decryptString(541581240 + 14057, -541581240 - 37010, visibleKey)}${lcModel.location}"
      }
      notifyListenersReceived("${decryptString(541581240 + 14026, -541581240 - 31850, visibleKey)}${lcModel.location}" +
                              decryptString(541581240 + 14029, 541581240 + 15755, visibleKey), v)

      component.isVisible = v
    }

    // The child is added only if the entry's lifetime is still alive and is removed from the panel
    // when it terminates, so removing the map entry detaches it.
    lifetime.bracketIfAlive({
                              panel.add(component)
                            }) { panel.remove(component) }
  }

  /**
   * Stays null until enableStatisticsGathering succeeds.
   */
  var statisticsData: o? = null
    private set

  init {
    // The three size properties share one pattern: log, notify listeners, convert from Lx, assign,
    // revalidate; only the preferred size also repaints.
    model.minimumSize.advise(lifetime) {
      val key = 37092852454018L.toInt()
      logger.trace {
        "${decryptString(-1514907060 + 40840, 1514907060 - 41608, key)}$it" +
        "${decryptString(-1514907060 + 40847, 1514907060 - 17640, key)}${model.location}"
      }
      notifyListenersReceived(decryptString(-1514907060 + 40863, -1514907060 + 34949, key), it)

      panel.minimumSize = fromLx(it)
      panel.revalidate()
    }

    model.maximumSize.advise(lifetime) {
      val key = 120949763997885L.toInt()
      logger.trace {
        "${decryptString(810012600 - 9186, -810012600 + 10427, key)}$it" +
        "${decryptString(810012600 - 9172, -810012600 + 683, key)}${model.location}"
      }
      notifyListenersReceived(decryptString(810012600 - 9185, -810012600 + 18336, key), it)

      panel.maximumSize = fromLx(it)
      panel.revalidate()
    }

    model.preferredSize.advise(lifetime) {
      val key = 107774852195314L.toInt()
      logger.trace {
        "${decryptString(-1237825080 - 297, 1237825080 - 7957, key)}$it" +
        "${decryptString(-1237825080 - 285, 1237825080 + 7044, key)}${model.location}"
      }
      notifyListenersReceived(decryptString(-1237825080 - 298, 1237825080 + 3853, key), it)

      panel.preferredSize = fromLx(it)
      panel.revalidate()
      panel.repaint()

      // For window models a new preferred size also repacks the enclosing window; getBounds
      // returns a copy that fitToScreen clamps in place before it is assigned back, so a grown
      // window stays within its screen.
      if (model is LxWindow) {
        SwingUtilities.windowForComponent(this.panel)?.apply {
          pack()
          bounds = bounds.apply { ScreenUtil.fitToScreen(this) }
        }
      }
    }

    model.cursor.advise(lifetime) {
      notifyListenersReceived(decryptString(1163508390 + 32222, 1163508390 + 24054, 63203575174123L.toInt()), it)
      UIUtil.setCursor(panel, fromLx(it))
    }

    panel.addComponentListener(LuxPanelResizeListener(panel))
    panel.addHierarchyListener(LuxPanelParentListener(lifetime, panel))

    // Changing the registry value updates the merge window of an already running queue; the nested
    // disposable removes this listener when lifetime ends.
    resizingTimespan.addListener(object : RegistryValueListener {
      override fun afterValueChanged(value: RegistryValue) {
        resizingQueue.setMergingTimeSpan(value.asInteger())
      }
    }, lifetime.createNestedDisposable())

    // view gives each entry its own lifetime, which bindLocalComponent uses for its advises and
    // for the add and remove bracket.
    model.localComponents.view(lifetime) { lf, _: LxLocalComponentId, lcModel: LxLocalComponent ->
      bindLocalComponent(lf, lcModel)
    }

    panel.addHierarchyListener {
      // changeFlags is a bitmask; only the showing bit matters, and only the transition to showing
      // refreshes the renderer, while hiding does nothing.
      if (it.changeFlags and HierarchyEvent.SHOWING_CHANGED.toLong() != 0L)
        if (panel.isShowing) {
          updateRenderer()
        }
    }

    // A new value that is not a GraphicsConfiguration, including null, is ignored, so the model
    // keeps its last configuration.
    panel.addPropertyChangeListener(decryptString(-1874432070 - 14766, -1874432070 - 24132, 84161758600525L.toInt())) { e ->
      val key = 16513391729869L.toInt()
      val configuration = e.newValue as? GraphicsConfiguration
      if (configuration != null)
        configuration.toModel().also {
          logger.trace {
            "${decryptString(757453530 + 58580, 757453530 + 48916, key)}$model" +
            "${decryptString(757453530 + 58581, 757453530 + 62801, key)}$it"
          }
        }.let { model.graphicsConfiguration.set(it) }
    }

    addDisplayChangeListener(lifetime) {
      // The configuration is read on the EDT; a panel without a configuration, such as one not yet
      // in a component hierarchy, skips the update.
      UIUtil.invokeLaterIfNeeded {
        val key = 58210058976047L.toInt()
        val configuration = panel.graphicsConfiguration ?: return@invokeLaterIfNeeded
        configuration.toModel().also {
          logger.trace {
            "${decryptString(-367258140 + 31334, -367258140 + 52940, key)}$model" +
            "${decryptString(-367258140 + 31335, 367258140 - 35059, key)}$it"
          }
        }.let { model.graphicsConfiguration.set(it) }
      }
    }

    // Both paths above end here, so any configuration the panel pushes also refreshes the
    // renderer.
    model.graphicsConfiguration.advise(lifetime) {
      updateRenderer()
    }
  }

  /**
   * Each instance gets a fresh identity object, so merging relies on canEat: a newer ResizeUpdate
   * absorbs any pending one, and at most one size push runs per window.
   */
  private inner class ResizeUpdate : Update(Any()) {
    override fun run() {
      // The size is read when the update runs on the EDT, not when it was queued, so the last
      // panel size of a burst is the one sent.
      launchOnEDT { doUpdateSizeForModel() }
    }

    override fun canEat(update: Update): Boolean {
      return update is ResizeUpdate
    }
  }

  fun enableStatisticsGathering() {
    val key = 12563624475446L.toInt()
    // wireStats must exist and be in per-entity mode or require throws IllegalArgumentException; a
    // null wireStats fails the check, so the non-null assertion below is reached only with a
    // value.
    require(clientService.wireStats?.mode == R.PerEntity) {
      decryptString(-845139360 - 8691, 845139360 - 7024, key)
    }
    statisticsData = clientService.wireStats!!.entityStatistics(model.rdid)
  }

  fun updatePositionForModel() {
    val key = 140056533215338L.toInt()
    // Swing throws IllegalComponentStateException here when the panel is not showing on screen.
    val locationOnScreen = panel.locationOnScreen
    notifyListenersSent(decryptString(-1944685590 + 3910, -1944685590 + 32511, key), toLx(locationOnScreen))
    logger.trace {
      "${decryptString(-1944685590 + 3917, 1944685590 - 23167, key)}${model.position.valueOrNull}" +
      "${decryptString(-1944685590 + 3916, 1944685590 - 21391, key)}${toLx(locationOnScreen)}" +
      "${decryptString(-1944685590 + 3913, 1944685590 - 29170, key)}${model.location}"
    }
    if (paranoidLogger.isTraceEnabled) paranoidLogger.trace(Throwable())

    model.position.set(toLx(locationOnScreen))
  }

  fun updateSizeForModel() {
    // Compared in Lx form: if the panel already has the size the model holds, nothing is sent and
    // visibility is not touched.
    if (toLx(panel.size) == model.size.valueOrNull) return

    // the first size is sent immediately, later ones are merged by the resizing queue
    val isInitialSize = model.size.valueOrNull == null
    // A frontend-laid-out panel becomes visible through the setter, so listeners are notified and
    // the renderer refreshed before the size goes out.
    if (model.layoutSource == LuxLayoutSource.Frontend && !isVisible) {
      isVisible = true
    }

    // Example: with the model size still null the size is sent at once; with a 200 ms window a
    // later 800x600 is queued and merged; with a window of 0 every change is sent directly.
    if (isInitialSize || resizingTimespan.asInteger() == 0) {
      doUpdateSizeForModel()
    }
    else {
      resizingQueue.queue(ResizeUpdate())
    }
  }

  private fun doUpdateSizeForModel() {
    val key = 122281533231501L.toInt()
    val size = panel.size
    // Sizes of 0 or 1 in either direction, e.g. 1x600 during layout, are dropped; if this was the
    // initial size the model stays null, so the next call again sends immediately.
    if (size.width <= 1 || size.height <= 1) return

    notifyListenersSent(decryptString(480633690 + 38777, -480633690 - 38163, key), toLx(size))
    logger.trace {
      "${decryptString(480633690 + 38786, 480633690 + 16565, key)}${model.size.valueOrNull}" +
      "${decryptString(480633690 + 38775, -480633690 - 23366, key)}${toLx(size)}" +
      "${decryptString(480633690 + 38778, -480633690 - 14563, key)}${model.location}"
    }
    if (paranoidLogger.isTraceEnabled) paranoidLogger.trace(Throwable())

    model.size.set(toLx(size))
  }

  fun updateRenderer() {
    renderer.updateRenderer()
  }

  fun paintComponent(g: Graphics) {
    renderer.draw(g as Graphics2D)
  }

  /**
   * Runs on the EDT under any modality, so it proceeds while a modal dialog is open, and the job
   * is cancelled when lifetime terminates.
   */
  protected fun launchOnEDT(runnable: () -> Unit): Job {
    return lifetime.coroutineScope.launch(Dispatchers.EDT + ModalityState.any().asContextElement()) {
      runnable()
    }
  }

  internal fun forceHostToRepaint(repaintFinishCb: (() -> Unit)? = null) {
    val key = 97837331073653L.toInt()
    notifyListenersSent(decryptString(2023982940 - 42549, 2023982940 - 43500, key), null)
    logger.trace { "${decryptString(2023982940 - 42556, -2023982940 + 39287, key)}${model.location}" }
    if (paranoidLogger.isTraceEnabled) paranoidLogger.trace(Throwable())

    // Only success is handled: the callback runs when the host answers the repaint call, and a
    // failed call never invokes repaintFinishCb.
    model.requestRepaint.startAndAdviseSuccess(Unit) {
      val callbackKey = 87324489266652L.toInt()
      logger.trace { "${decryptString(785764650 + 19830, 785764650 + 27716, callbackKey)}${model.location}" }
      if (repaintFinishCb != null) {
        // A registry flag decides whether the callback is deferred to a later EDT event or run
        // directly in the context where the result arrives.
        if (Registry.`is`(decryptString(785764650 + 19833, 785764650 + 34718, callbackKey))) {
          SwingUtilities.invokeLater { repaintFinishCb() }
        }
        else {
          repaintFinishCb()
        }
      }
    }
  }

  internal fun getBitmapSizeInBytes(): Long {
    // Reports whatever size the renderer currently holds for its bitmap.
    return renderer.bitmapSizeInBytes
  }

  override fun toString(): String {
    // Combines the simple class name, a decoded separator and the panel's luxId.
    return "${this::class.simpleName}${decryptString(-434628120 + 26318, -434628120 + 48916, 133234615069666L.toInt())}${panel.luxId}"
  }

  companion object {
    /**
     * Both arrays hold 55 slots and share indexes; decryptedStrings starts empty and is filled
     * lazily by decryptString.
     */
    private val encryptedStrings: Array<String?>
    private val decryptedStrings: Array<String?>

    init {
      val strings = arrayOfNulls<String>(55)
      val count = decodeStringSegment("", 8, 122, strings, 0)
      decodeStringSegment("", 29, 66, strings, count)
      encryptedStrings = strings
      decryptedStrings = arrayOfNulls(55)
    }

    // Splits a packed segment into length-prefixed chunks and unmasks each of them.
    private fun decodeStringSegment(data: String, firstLength: Int, key: Int, target: Array<String?>, startIndex: Int): Int {
      // The mask repeats every seven characters and is combined with the per-segment key for each
      // character of a chunk.
      val mask = intArrayOf(62, 54, 53, 72, 102, 81, 69)
      var index = startIndex
      var length = firstLength
      var position = -1
      while (true) {
        position++
        val chars = data.substring(position, position + length).toCharArray()
        var i = 0
        do {
          chars[i] = (chars[i].code xor (key xor mask[i % 7])).toChar()
          i++
        }
        while (i < chars.size)
        target[index++] = String(chars).intern()
        position += length
        if (position >= data.length) return index
        // The character just after a chunk holds the length of the next one; the return value is
        // the next free slot, which the second segment starts from.
        length = data[position].code
      }
    }

    private val STRING_KEY_OFFSETS = intArrayOf(
      38, 46, 107, 220, 124, 56, 10, 137, 159, 62,
      205, 40, 43, 49, 174, 247, 8, 26, 72, 166,
      51, 182, 99, 180, 188, 214, 31, 204, 128, 169,
      167, 195, 123, 150, 215, 173, 160, 121, 50, 102,
      245, 7, 80, 255, 85, 213, 127, 225, 13, 136,
      25, 73, 171, 187, 218, 177, 207, 100, 30, 189,
      147, 199, 163, 202, 149, 131, 53, 181, 236, 230,
      130, 197, 186, 52, 155, 144, 104, 243, 221, 151,
      118, 106, 117, 114, 242, 90, 0, 126, 36, 185,
      162, 70, 111, 190, 109, 6, 112, 27, 9, 170,
      233, 244, 20, 119, 16, 96, 246, 22, 28, 203,
      192, 57, 248, 224, 241, 129, 58, 254, 139, 87,
      75, 33, 81, 222, 84, 134, 217, 156, 154, 91,
      194, 240, 208, 47, 3, 138, 179, 1, 68, 92,
      232, 83, 11, 18, 165, 212, 76, 39, 193, 2,
      88, 145, 152, 110, 211, 226, 198, 191, 65, 143,
      64, 105, 59, 153, 140, 176, 228, 122, 253, 120,
      239, 219, 234, 252, 135, 66, 67, 157, 184, 24,
      77, 148, 200, 201, 251, 161, 227, 141, 172, 63,
      210, 21, 229, 231, 175, 133, 54, 69, 61, 44,
      34, 89, 19, 71, 82, 74, 97, 37, 101, 94,
      48, 29, 250, 164, 95, 249, 15, 23, 142, 78,
      35, 86, 79, 12, 116, 235, 183, 5, 103, 238,
      237, 45, 98, 158, 115, 223, 216, 32, 178, 55,
      14, 132, 41, 168, 42, 17, 125, 60, 4, 196,
      206, 113, 146, 209, 93, 108
    )

    // Decodes an entry of the encoded string table once and caches the result.
    private fun decryptString(slot: Int, salt: Int, key: Int): String {
      // Slot, key and a constant are combined and cut to 16 bits, so callers passing the same key
      // reach different entries only through their slot arguments.
      val index = (slot xor key xor 0xffffab49.toInt()) and 0xffff
      if (decryptedStrings[index] == null) {
        val chars = encryptedStrings[index]!!.toCharArray()
        // The first encoded character selects an offset from the table, and the two keys are the
        // low and high bytes of salt xor key minus that offset, wrapped into 0..255.
        val offset = STRING_KEY_OFFSETS[chars[0].code and 0xff]
        val mixed = salt xor key
        var evenKey = (mixed and 0xff) - offset
        if (evenKey < 0) {
          evenKey += 256
        }
        var oddKey = ((mixed and 0xffff) ushr 8) - offset
        if (oddKey < 0) {
          oddKey += 256
        }
        for (i in chars.indices) {
          if (i % 2 == 0) {
            chars[i] = (chars[i].code xor evenKey).toChar()
            // Each key is rotated right by three within eight bits and mixed with the character
            // just decoded, so even and odd positions form two separate chains that each depend on
            // all earlier characters of their parity.
            evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
          }
          else {
            chars[i] = (chars[i].code xor oddKey).toChar()
            oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
          }
        }
        // The decoded text is interned and cached, so later lookups of the same slot skip the
        // decoding.
        decryptedStrings[index] = String(chars).intern()
      }
      return decryptedStrings[index]!!
    }
  }
}
