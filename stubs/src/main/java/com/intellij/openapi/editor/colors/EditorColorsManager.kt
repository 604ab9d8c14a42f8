// Stand-in for the host IDE platform's colour scheme manager: one global scheme.
package com.intellij.openapi.editor.colors

class EditorColorsManager {
  val globalScheme: EditorColorsScheme = EditorColorsScheme()

  companion object {
    private val instance = EditorColorsManager()

    @JvmStatic
    fun getInstance(): EditorColorsManager = instance
  }
}
