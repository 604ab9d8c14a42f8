/*
 * LxPanel ties the other types together: its optional properties use the value types,
 * localComponents maps LxLocalComponentId to LxLocalComponent, events carries every LxEvent
 * subtype, and unprocessedKeyEvents carries key events only. All value types are data classes and
 * compare by their fields. A window is a panel subtype, so any code that handles panels also
 * handles windows.
 */
package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.impl.RdCall
import com.jetbrains.rd.util.reactive.OptProperty
import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.rd.util.reactive.Signal
import com.jetbrains.rd.util.reactive.ViewableMap

// Protocol models of Lux: the panels a host renders and its clients show, the components shown on them as they are,
// and the input a client sends back.

data class LxPoint(val x: Int, val y: Int)

data class LxSize(val width: Int, val height: Int)

/**
 * Holds a position and a size together; for example x=10, y=20, width=300, height=200 spans x from
 * 10 to 310 and y from 20 to 220.
 */
data class LxRectangle(val x: Int, val y: Int, val width: Int, val height: Int)

/** A predefined AWT cursor, by its type. */
data class LxCursor(val type: Int)

/** A screen of the client: its bounds and scale. */
data class LxGraphicsConfiguration(val bounds: LxRectangle, val scale: Double)

/** Which side lays a panel out: the client sets its size when it is [Frontend]. */
enum class LuxLayoutSource { Frontend, Backend }

/** What the host draws on a panel, for the client's renderer. */
class LxGraphics

/** A panel: both sides set its state, the host answers [requestRepaint] by repainting it, the client sends [events]. */
open class LxPanel(val rdid: Long, val location: String, val layoutSource: LuxLayoutSource) {
  /**
   * Each panel has one graphics object, created with the panel and never replaced.
   */
  val graphics: LxGraphics = LxGraphics()
  /**
   * These OptProperty fields all start unset, so a side can tell a size that was never set from a
   * zero size.
   */
  val visible: OptProperty<Boolean> = OptProperty()
  val position: OptProperty<LxPoint> = OptProperty()
  val size: OptProperty<LxSize> = OptProperty()
  val minimumSize: OptProperty<LxSize> = OptProperty()
  val maximumSize: OptProperty<LxSize> = OptProperty()
  val preferredSize: OptProperty<LxSize> = OptProperty()
  val cursor: OptProperty<LxCursor> = OptProperty()
  val graphicsConfiguration: OptProperty<LxGraphicsConfiguration> = OptProperty()
  /**
   * Keyed by a data-class id, so two ids that wrap the same int find the same entry.
   */
  val localComponents: ViewableMap<LxLocalComponentId, LxLocalComponent> = ViewableMap()
  val events: Signal<LxEvent> = Signal()
  /**
   * Typed as LxKeyEvent, so only key events travel on this signal, apart from the general events
   * signal.
   */
  val unprocessedKeyEvents: Signal<LxKeyEvent> = Signal()
  /** Whether the focused component of the panel takes its input as host events. */
  val inputLocation: Property<Boolean> = Property(false)
  /**
   * Both sides of the call are Unit, so the caller learns only that the repaint request was
   * answered.
   */
  val requestRepaint: RdCall<Unit, Unit> = RdCall()
}

/** A panel that is a window of its own on the client. */
class LxWindow(rdid: Long, location: String, layoutSource: LuxLayoutSource) : LxPanel(rdid, location, layoutSource)

/**
 * Wraps an int so component ids cannot be mixed up with other ints; equality is by the wrapped
 * value.
 */
data class LxLocalComponentId(val id: Int)

/** A component of a panel that the client shows as a component of its own, at [bounds]; [location] names it in logs. */
open class LxLocalComponent {
  /**
   * A plain var that starts empty and sends no notification when it changes.
   */
  var location: String = ""
  val bounds: OptProperty<LxRectangle> = OptProperty()
  val visible: OptProperty<Boolean> = OptProperty()
}

/** An input event of the client, in the coordinates of its panel. */
sealed class LxEvent

enum class LxMouseEventType { Pressed, Released, Clicked, Moved, Dragged, Entered, Exited }

data class LxMouseEvent(val type: LxMouseEventType, val x: Int, val y: Int, val button: Int, val modifiers: Int,
                        val clickCount: Int) : LxEvent()

enum class LxKeyEventType { Pressed, Released, Typed }

data class LxKeyEvent(val type: LxKeyEventType, val keyCode: Int, val keyChar: Char, val modifiers: Int) : LxEvent()
