/*
 * Converts host-side sizes and balloon sides into the values a client's UI model expects.
 */
package com.jetbrains.rd.ui.bedsl.util

import com.intellij.openapi.ui.popup.Balloon
import com.intellij.util.ui.JBUI
import com.jetbrains.ide.model.uiautomation.BePosition
import kotlin.math.roundToInt

object BeUtil {
  /** A size scaled for this screen, back in unscaled units: the client scales it for its own. */
  fun descale(value: Int): Int = (value / JBUI.scale(1f)).roundToInt()

  /** The side a client shows a popup on for this side of a balloon: below where none is asked for. */
  fun toBePosition(position: Balloon.Position?): BePosition = when (position) {
    Balloon.Position.above -> BePosition.Above
    null -> BePosition.Below
  }
}
