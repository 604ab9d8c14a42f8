// Stand-in for the host IDE platform's registry value: reads its key as Registry does, and keeps the
// listeners of its changes (none come here: nothing changes a value at run time).
package com.intellij.openapi.util.registry

import com.intellij.openapi.Disposable
import com.intellij.openapi.util.Disposer
import java.awt.Color
import java.util.concurrent.CopyOnWriteArrayList

class RegistryValue(val key: String) {
  private val listeners = CopyOnWriteArrayList<RegistryValueListener>()

  fun asBoolean(): Boolean = Registry.`is`(key)

  fun asInteger(): Int = Registry.intValue(key, 0)

  /** The value as a colour written `r,g,b`; [defaultValue] when unset or unreadable. */
  fun asColor(defaultValue: Color?): Color? {
    val parts = Registry.stringValue(key).split(',').mapNotNull { it.trim().toIntOrNull() }
    return if (parts.size == 3) Color(parts[0], parts[1], parts[2]) else defaultValue
  }

  fun addListener(listener: RegistryValueListener, parentDisposable: Disposable) {
    listeners.add(listener)
    Disposer.register(parentDisposable) { listeners.remove(listener) }
  }
}
