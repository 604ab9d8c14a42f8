/*
 * Declares a key binding that a client reports back to the host as a signal.
 */
package com.jetbrains.ide.model.uiautomation

import com.intellij.openapi.actionSystem.ShortcutSet
import com.jetbrains.rd.util.reactive.Signal

/** Keys a client handles on a control: it fires [pressed] and, when [preventDefault], keeps the keys' own action from running. */
class BeCustomShortcut(val shortcuts: ShortcutSet, val preventDefault: Boolean) {
  /**
   * Fired once per press; withCustomShortcut advises it.
   */
  val pressed: Signal<Unit> = Signal()
}
