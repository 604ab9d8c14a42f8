package com.jetbrains.rdserver.lux.local

import com.jetbrains.rd.ide.model.LxLocalComponent
import javax.swing.JComponent

/** [localComponent] is shown by the client in place of [hostComponent]. */
class BindingInfo(val localComponent: LxLocalComponent, val hostComponent: JComponent)
