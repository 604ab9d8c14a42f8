// Stand-in for the host IDE platform's graphics environment: the local default screen; none on a headless host.
package com.intellij.platform.impl.toolkit

import java.awt.GraphicsConfiguration
import java.awt.GraphicsEnvironment
import java.awt.Rectangle

class IdeGraphicsEnvironment private constructor() {
  fun findGraphicsConfigurationFor(bounds: Rectangle): GraphicsConfiguration? =
    if (GraphicsEnvironment.isHeadless()) null
    else GraphicsEnvironment.getLocalGraphicsEnvironment().defaultScreenDevice.defaultConfiguration

  companion object {
    private val instance = IdeGraphicsEnvironment()

    @JvmStatic
    fun getInstance(): IdeGraphicsEnvironment = instance
  }
}
