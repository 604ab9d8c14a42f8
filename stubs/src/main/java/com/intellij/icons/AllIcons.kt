// Stand-in for the host IDE platform's icon set: each icon is an empty placeholder of the usual size.
package com.intellij.icons

import java.awt.Component
import java.awt.Graphics
import javax.swing.Icon

object AllIcons {
  object Actions {
    @JvmField val Back: Icon = PlaceholderIcon()
    @JvmField val Preview: Icon = PlaceholderIcon()
  }

  object Debugger {
    @JvmField val Console: Icon = PlaceholderIcon()
  }

  object General {
    @JvmField val ArrowDown: Icon = PlaceholderIcon()
    @JvmField val ArrowRight: Icon = PlaceholderIcon()
    @JvmField val BalloonError: Icon = PlaceholderIcon()
    @JvmField val ContextHelp: Icon = PlaceholderIcon()
    @JvmField val Information: Icon = PlaceholderIcon()
    @JvmField val InspectionsOK: Icon = PlaceholderIcon()
    @JvmField val NotificationWarning: Icon = PlaceholderIcon()
    @JvmField val SuccessLogin: Icon = PlaceholderIcon()
  }

  object Ide {
    @JvmField val External_link_arrow: Icon = PlaceholderIcon()
  }

  object Plugins {
    @JvmField val Disabled: Icon = PlaceholderIcon()
    @JvmField val PluginLogo: Icon = PlaceholderIcon(40)
  }

  object Toolwindows {
    @JvmField val ToolWindowProject: Icon = PlaceholderIcon()
  }

  private class PlaceholderIcon(private val size: Int = 16) : Icon {
    /**
     * Draws nothing, so every icon in this stub is blank, unlike the platform's icons, which paint
     * their loaded image.
     */
    override fun paintIcon(c: Component?, g: Graphics?, x: Int, y: Int) {}

    override fun getIconWidth(): Int = size

    override fun getIconHeight(): Int = size
  }
}
