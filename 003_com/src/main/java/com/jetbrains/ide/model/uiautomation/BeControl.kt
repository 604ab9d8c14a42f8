/*
 * Base model of a control the host describes: reactive properties that a client observes, plus
 * plain nullable fields for layout. By default a control is visible, enabled and focusable, with
 * an empty control id, no tooltip and no sizes. customShortcuts and doubleClick carry input back
 * from the client.
 */
package com.jetbrains.ide.model.uiautomation

import com.jetbrains.rd.util.reactive.IOptProperty
import com.jetbrains.rd.util.reactive.IProperty
import com.jetbrains.rd.util.reactive.OptProperty
import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.rd.util.reactive.Signal
import com.jetbrains.rd.util.reactive.ViewableList

/**
 * A control of a UI the host describes and a client draws: its ids, whether it is shown, enabled and focusable, its
 * tooltip, margin, border and sizes, the keys the client handles on it and its double clicks.
 */
open class BeControl {
  val controlId: IProperty<String> = Property("")
  /**
   * An OptProperty starts unset, unlike the other properties here, which always hold a value.
   */
  val dataId: IOptProperty<Any> = OptProperty()
  val visible: IProperty<ControlVisibility> = Property(ControlVisibility.Visible)
  val enabled: IProperty<Boolean> = Property(true)
  val focusable: IProperty<Boolean> = Property(true)
  val tooltip: IProperty<String?> = Property(null)
  /**
   * Plain vars rather than properties, so changing them sends no notification.
   */
  var margin: BeMargin? = null
  var border: BeBorder? = null
  var preferredSize: BeSize? = null
  var maxSize: BeSize? = null
  var minSize: BeSize? = null
  val customShortcuts: ViewableList<BeCustomShortcut> = ViewableList()
  val doubleClick: Signal<Unit> = Signal()
}
