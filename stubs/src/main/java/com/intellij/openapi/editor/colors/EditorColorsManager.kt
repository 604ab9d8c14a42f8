// Stand-in for the host IDE platform's colour scheme manager: one global scheme.
package com.intellij.openapi.editor.colors

import com.intellij.util.messages.Topic

class EditorColorsManager {
  val globalScheme: EditorColorsScheme = EditorColorsScheme()

  companion object {
    private val instance = EditorColorsManager()

    @JvmField
    val TOPIC: Topic<EditorColorsListener> = Topic(EditorColorsListener::class.java)

    @JvmStatic
    fun getInstance(): EditorColorsManager = instance
  }
}
