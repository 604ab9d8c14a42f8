// Stand-in for the host IDE platform's listener of a registry value's changes.
package com.intellij.openapi.util.registry

interface RegistryValueListener {
  fun afterValueChanged(value: RegistryValue) {}
}
