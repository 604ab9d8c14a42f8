// Stand-in for the host IDE platform's typed key of context data.
package com.intellij.openapi.actionSystem

class DataKey<T> private constructor(val name: String) {
  override fun toString(): String = name

  companion object {
    /**
     * Two calls with one name give unequal keys here, unlike the platform's one shared key per
     * name.
     */
    @JvmStatic
    fun <T> create(name: String): DataKey<T> = DataKey(name)
  }
}
