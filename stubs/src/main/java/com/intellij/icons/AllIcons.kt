// Stand-in for the host IDE platform's icon set: each icon is an empty placeholder of the usual size.
package com.intellij.icons

import java.awt.Component
import java.awt.Graphics
import javax.swing.Icon

object AllIcons {
  object Actions {
    @JvmField val Preview: Icon = PlaceholderIcon()
  }

  object General {
    @JvmField val BalloonError: Icon = PlaceholderIcon()
    @JvmField val Information: Icon = PlaceholderIcon()
    @JvmField val InspectionsOK: Icon = PlaceholderIcon()
  }

  private class PlaceholderIcon : Icon {
    override fun paintIcon(c: Component?, g: Graphics?, x: Int, y: Int) {}

    override fun getIconWidth(): Int = 16

    override fun getIconHeight(): Int = 16
  }
}
