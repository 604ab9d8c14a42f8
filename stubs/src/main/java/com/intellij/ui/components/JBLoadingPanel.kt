// Stand-in for the host IDE platform's loading panel: shows a loading text until loading stops.
package com.intellij.ui.components

import com.intellij.openapi.Disposable
import java.awt.LayoutManager
import javax.swing.JLabel
import javax.swing.JPanel
import javax.swing.SwingConstants

class JBLoadingPanel(layout: LayoutManager?, @Suppress("UNUSED_PARAMETER") parent: Disposable) : JPanel(layout) {
  private val loadingLabel = JLabel("Loading...", SwingConstants.CENTER)

  /**
   * The panel itself here; the platform's panel gives a separate inner panel.
   */
  val contentPanel: JPanel
    get() = this

  fun startLoading() {
    add(loadingLabel)
    revalidate()
  }

  fun stopLoading() {
    remove(loadingLabel)
    revalidate()
  }
}
