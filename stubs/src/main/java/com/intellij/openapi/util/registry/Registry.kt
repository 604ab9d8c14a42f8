// Stand-in for the host IDE platform's registry of tuning values: no value is set here, so each key reads
// as its default (false, or the empty string), unless a system property of the same name gives it.
package com.intellij.openapi.util.registry

object Registry {
  @JvmStatic
  fun `is`(key: String): Boolean = System.getProperty(key)?.toBoolean() ?: false

  @JvmStatic
  fun `is`(key: String, defaultValue: Boolean): Boolean = System.getProperty(key)?.toBoolean() ?: defaultValue

  @JvmStatic
  fun stringValue(key: String): String = System.getProperty(key) ?: ""

  @JvmStatic
  fun intValue(key: String, defaultValue: Int): Int = System.getProperty(key)?.toIntOrNull() ?: defaultValue

  @JvmStatic
  fun intValue(key: String, defaultValue: Int, minValue: Int, maxValue: Int): Int = intValue(key, defaultValue).coerceIn(minValue, maxValue)

  @JvmStatic
  fun get(key: String): RegistryValue = RegistryValue(key)
}
