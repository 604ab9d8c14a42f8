// Stand-in for the host IDE platform's shortcut set: the key strokes that trigger something.
package com.intellij.openapi.actionSystem

import javax.swing.KeyStroke

interface ShortcutSet {
  val keyStrokes: List<KeyStroke>
}
