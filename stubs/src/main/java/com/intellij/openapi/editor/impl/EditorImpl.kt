// Stand-in for the host IDE platform's editor: its document and kind, and its Swing components (the content
// component in a scroll pane on a panel); its painting can be suppressed.
package com.intellij.openapi.editor.impl

import com.intellij.openapi.editor.Document
import com.intellij.openapi.editor.Editor
import com.intellij.openapi.editor.EditorKind
import com.intellij.openapi.util.UserDataHolderBase
import java.awt.BorderLayout
import javax.swing.JComponent
import javax.swing.JPanel
import javax.swing.JScrollPane

open class EditorImpl(override val document: Document, val editorKind: EditorKind) : UserDataHolderBase(), Editor {
  override val caretOffset: Int
    get() = 0

  val contentComponent: EditorComponentImpl = EditorComponentImpl(this)
  val scrollPane: JScrollPane = JScrollPane(contentComponent)
  val component: JComponent = JPanel(BorderLayout()).apply { add(scrollPane) }

  var isPaintingSuppressed: Boolean = false
    private set

  fun suppressPainting(suppressed: Boolean) {
    isPaintingSuppressed = suppressed
  }
}
