/*
 * Attaches client input handlers to controls, each bound to a lifetime and returning the control
 * for chaining.
 */
package com.jetbrains.rd.ui.bedsl

import com.intellij.openapi.actionSystem.ShortcutSet
import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.ide.model.uiautomation.BeCustomShortcut
import com.jetbrains.rd.util.lifetime.Lifetime

/** Runs [action] each time the client gets [shortcuts] on this control, while [lifetime] lives. */
fun <T : BeControl> T.withCustomShortcut(lifetime: Lifetime, shortcuts: ShortcutSet, preventDefault: Boolean = false, action: () -> Unit): T {
  val shortcut = BeCustomShortcut(shortcuts, preventDefault)
  shortcut.pressed.advise(lifetime) { action() }
  // Adds the shortcut only if the lifetime is alive and removes it when the lifetime ends,
  // matching the advice above.
  lifetime.bracketIfAlive({ customShortcuts.add(shortcut) }, { customShortcuts.remove(shortcut) })
  return this
}

/** Runs [action] each time the client double-clicks this control, while [lifetime] lives. */
fun <T : BeControl> T.withDoubleClick(lifetime: Lifetime, action: () -> Unit): T {
  // Needs no list entry: doubleClick is the control's own signal.
  doubleClick.advise(lifetime) { action() }
  return this
}
