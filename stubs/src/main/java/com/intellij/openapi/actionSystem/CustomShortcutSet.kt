// Stand-in for the host IDE platform's shortcut set of given key strokes.
package com.intellij.openapi.actionSystem

import javax.swing.KeyStroke

class CustomShortcutSet(vararg keyStrokes: KeyStroke) : ShortcutSet {
  override val keyStrokes: List<KeyStroke> = keyStrokes.toList()
}
