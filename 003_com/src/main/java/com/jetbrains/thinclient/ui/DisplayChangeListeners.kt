/*
 * Bridges the JDK's internal display-change callbacks to a plain function bound to a lifetime.
 */
@file:Suppress("JAVA_MODULE_DOES_NOT_EXPORT_PACKAGE")

package com.jetbrains.thinclient.ui

import com.jetbrains.rd.util.lifetime.Lifetime
import sun.awt.DisplayChangedListener
import sun.java2d.SunGraphicsEnvironment
import java.awt.GraphicsEnvironment

/** Runs [listener] whenever the displays change (added, removed, rescaled), until [lifetime] ends. */
fun addDisplayChangeListener(lifetime: Lifetime, listener: () -> Unit) {
  // Outside SunGraphicsEnvironment, nothing is registered and the listener never runs.
  val environment = GraphicsEnvironment.getLocalGraphicsEnvironment() as? SunGraphicsEnvironment ?: return
  val displayListener = object : DisplayChangedListener {
    override fun displayChanged() = listener()

    // Palette changes are ignored.
    override fun paletteChanged() {}
  }
  environment.addDisplayChangedListener(displayListener)
  // Unregisters when the lifetime ends, so the environment holds no reference to the listener
  // after that.
  lifetime.onTermination { environment.removeDisplayChangedListener(displayListener) }
}
