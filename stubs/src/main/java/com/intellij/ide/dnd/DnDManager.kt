// Stand-in for the host IDE platform's drag-and-drop manager: keeps the sources and targets registered per
// component (this host starts no drags itself).
package com.intellij.ide.dnd

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import javax.swing.JComponent

class DnDManager {
  private val sources = ConcurrentHashMap<JComponent, MutableList<DnDSource>>()
  private val targets = ConcurrentHashMap<JComponent, MutableList<DnDTarget>>()

  fun registerSource(source: DnDSource, component: JComponent) {
    sources.getOrPut(component) { CopyOnWriteArrayList() }.add(source)
  }

  fun registerTarget(target: DnDTarget, component: JComponent) {
    targets.getOrPut(component) { CopyOnWriteArrayList() }.add(target)
  }

  companion object {
    private val instance = DnDManager()

    @JvmStatic
    fun getInstance(): DnDManager = instance
  }
}
