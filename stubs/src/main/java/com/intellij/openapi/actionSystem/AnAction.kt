// Stand-in for the host IDE platform's action: something the user can run from a menu, named by its text,
// or by a shortcut registered on a component.
package com.intellij.openapi.actionSystem

import com.intellij.ide.DataManager
import java.awt.event.ActionEvent
import javax.swing.AbstractAction
import javax.swing.JComponent

abstract class AnAction(val templateText: String?) {
  constructor() : this(null)

  abstract fun actionPerformed(e: AnActionEvent)

  open fun update(e: AnActionEvent) {}

  open fun getActionUpdateThread(): ActionUpdateThread = ActionUpdateThread.BGT

  /** Runs this action, when its update leaves it enabled, on [shortcutSet]'s keys while [component] has the focus. */
  fun registerCustomShortcutSet(shortcutSet: ShortcutSet, component: JComponent?) {
    component ?: return
    val swingAction = object : AbstractAction() {
      override fun actionPerformed(event: ActionEvent) {
        val componentData = DataManager.getInstance().getDataContext(component)
        val dataContext = object : DataContext {
          @Suppress("UNCHECKED_CAST")
          override fun <T> getData(key: DataKey<T>): T? =
            if (key == PlatformCoreDataKeys.CONTEXT_COMPONENT) component as T else componentData.getData(key)
        }
        val actionEvent = AnActionEvent("keyboard shortcut", Presentation(), dataContext)
        update(actionEvent)
        if (actionEvent.presentation.isEnabled) actionPerformed(actionEvent)
      }
    }
    component.actionMap.put(swingAction, swingAction)
    for (keyStroke in shortcutSet.keyStrokes) {
      // Keys fire only while the component itself is focused; the platform's custom shortcuts also
      // fire from components inside it.
      component.getInputMap(JComponent.WHEN_FOCUSED).put(keyStroke, swingAction)
    }
  }
}
