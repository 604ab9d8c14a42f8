/*
 * A null-layout panel that creates its adapter when bound and clears it when the lifetime ends.
 * The adapter paints on top of the panel's own painting. bind returns null if the lifetime has
 * already ended.
 */
package com.jetbrains.thinclient.lux.swing

import com.jetbrains.rd.ide.model.LxPanel
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.thinclient.lux.adapter.LuxFrontendPanelAdapter
import java.awt.Graphics
import javax.swing.JPanel

/** A panel of the client that shows a UI the host renders; [luxId] names it to the host. */
open class LuxFrontendPanel(val luxId: String) : JPanel(null) {
  /** The adapter that ties this panel to its model while it is bound. */
  var adapter: LuxFrontendPanelAdapter? = null
    private set

  /** Shows [model] on this panel while [lifetime] lives. */
  fun bind(lifetime: Lifetime, model: LxPanel): LuxFrontendPanelAdapter? =
    lifetime.bracketIfAlive({ LuxFrontendPanelAdapter(lifetime, this, model).also { adapter = it } }) { adapter = null }

  /**
   * super paints the background first so the adapter's drawing stays on top. With no adapter, only
   * the background is painted.
   */
  override fun paintComponent(g: Graphics) {
    super.paintComponent(g)
    adapter?.paintComponent(g)
  }

  /** Hears the values the panel's adapter receives from the host and sends to it. */
  interface LuxComponentSignalListener {
    fun signalReceived(name: String, value: Any?)

    fun signalSent(name: String, value: Any?)
  }
}
