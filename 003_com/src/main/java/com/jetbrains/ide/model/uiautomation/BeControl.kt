package com.jetbrains.ide.model.uiautomation

import com.jetbrains.rd.util.reactive.IProperty
import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.rd.util.reactive.Signal
import com.jetbrains.rd.util.reactive.ViewableList

/**
 * A control of a UI the host describes and a client draws: whether it is enabled, its tooltip, margin and border,
 * the keys the client handles on it and its double clicks.
 */
open class BeControl {
  val enabled: IProperty<Boolean> = Property(true)
  val tooltip: IProperty<String?> = Property(null)
  var margin: BeMargin? = null
  var border: BeBorder? = null
  val customShortcuts: ViewableList<BeCustomShortcut> = ViewableList()
  val doubleClick: Signal<Unit> = Signal()
}
