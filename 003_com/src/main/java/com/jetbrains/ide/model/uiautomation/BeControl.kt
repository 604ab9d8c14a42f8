package com.jetbrains.ide.model.uiautomation

import com.jetbrains.rd.util.reactive.IProperty
import com.jetbrains.rd.util.reactive.Property

/** A control of a UI the host describes and a client draws: whether it is enabled, and its margin. */
open class BeControl {
  val enabled: IProperty<Boolean> = Property(true)
  var margin: BeMargin? = null
}
