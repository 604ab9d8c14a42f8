package com.jetbrains.rd.ui.bindable.views.utils

import javax.swing.JPanel

/** A panel drawn by the client for controls the host describes. */
open class BeControlsAccessibleJPanel : JPanel()
