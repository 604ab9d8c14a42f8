package com.jetbrains.thinclient.lux.swing

import javax.swing.JPanel

/** A panel of the client that shows a UI the host renders; [luxId] names it to the host. */
open class LuxFrontendPanel(val luxId: String) : JPanel(null)
