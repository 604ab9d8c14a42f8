/*
 * Holds a balloon's host content and an optional title, and only the title goes into the
 * BeBalloonSettings model it builds.
 */
package com.jetbrains.rdserver.ui.popup.settings

import com.jetbrains.rd.ide.model.BeBalloonSettings
import javax.swing.JComponent

/** How a balloon shown on a client looks: the host component it shows, and its title. */
class RdBalloonSettings(val content: JComponent) {
  private var title: String? = null

  fun setTitle(title: String?) {
    this.title = title
  }

  fun toBeModel(): BeBalloonSettings = BeBalloonSettings(title)
}
