// Stand-in for the host IDE platform's named key of text attributes in a colour scheme.
package com.intellij.openapi.editor.colors

class TextAttributesKey private constructor(val externalName: String) {
  override fun toString(): String = externalName

  companion object {
    private val keys = java.util.concurrent.ConcurrentHashMap<String, TextAttributesKey>()

    @JvmStatic
    fun createTextAttributesKey(externalName: String): TextAttributesKey = keys.computeIfAbsent(externalName, ::TextAttributesKey)
  }
}
