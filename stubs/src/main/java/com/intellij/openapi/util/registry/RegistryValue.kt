// Stand-in for the host IDE platform's registry value: reads its key as Registry does; nothing changes a value at
// run time, so no listener of its changes is kept.
package com.intellij.openapi.util.registry

import com.intellij.openapi.Disposable
import java.awt.Color

class RegistryValue(val key: String) {
  fun asBoolean(): Boolean = Registry.`is`(key)

  fun asInteger(): Int = Registry.intValue(key, 0)

  /** The value as a colour written `r,g,b`; [defaultValue] when unset or unreadable. */
  fun asColor(defaultValue: Color?): Color? {
    val parts = Registry.stringValue(key).split(',').mapNotNull { it.trim().toIntOrNull() }
    return if (parts.size == 3) Color(parts[0], parts[1], parts[2]) else defaultValue
  }

  @Suppress("UNUSED_PARAMETER")
  fun addListener(listener: RegistryValueListener, parentDisposable: Disposable) {}
}
