// Stand-in for the host IDE platform's drag-and-drop manager: this host starts no drags and drops nothing, so
// the sources and targets registered on a component are not kept.
package com.intellij.ide.dnd

import javax.swing.JComponent

class DnDManager {
  fun registerSource(source: DnDSource, component: JComponent) {
  }

  fun registerTarget(target: DnDTarget, component: JComponent) {
  }

  companion object {
    private val instance = DnDManager()

    @JvmStatic
    fun getInstance(): DnDManager = instance
  }
}
