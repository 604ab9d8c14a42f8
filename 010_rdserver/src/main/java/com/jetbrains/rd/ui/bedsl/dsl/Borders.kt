/*
 * Sets a control's border and returns the control.
 */
package com.jetbrains.rd.ui.bedsl.dsl

import com.jetbrains.ide.model.uiautomation.BeBorder
import com.jetbrains.ide.model.uiautomation.BeControl

fun <T : BeControl> withBorder(control: T, border: BeBorder): T {
  control.border = border
  return control
}

/**
 * JvmName keeps this from clashing with withBorder(control, border) on the JVM.
 */
@JvmName("withBorderOf")
fun <T : BeControl> T.withBorder(border: BeBorder): T = withBorder(this, border)
