// Stand-in for the host IDE platform's editor: its document and kind, and its Swing components (the content
// component in a scroll pane on a panel); it paints no text, so suppressing its painting changes nothing. Its text is
// laid out in cells of a fixed size, with nothing folded or wrapped, so a visual position is the logical one.
package com.intellij.openapi.editor.impl

import com.intellij.openapi.editor.Document
import com.intellij.openapi.editor.Editor
import com.intellij.openapi.editor.EditorKind
import com.intellij.openapi.editor.LogicalPosition
import com.intellij.openapi.editor.VisualPosition
import com.intellij.openapi.util.UserDataHolderBase
import java.awt.BorderLayout
import java.awt.Point
import javax.swing.JComponent
import javax.swing.JPanel
import javax.swing.JScrollPane

open class EditorImpl(override val document: Document, val editorKind: EditorKind) : UserDataHolderBase(), Editor {
  /**
   * Always 0 here, wherever the caret stands.
   */
  override val caretOffset: Int
    get() = 0

  val contentComponent: EditorComponentImpl = EditorComponentImpl(this)
  val scrollPane: JScrollPane = JScrollPane(contentComponent)
  val component: JComponent = JPanel(BorderLayout()).apply { add(scrollPane) }

  fun suppressPainting(suppressed: Boolean) {
  }

  fun xyToLogicalPosition(point: Point): LogicalPosition =
    LogicalPosition(maxOf(point.y, 0) / LINE_HEIGHT, maxOf(point.x, 0) / COLUMN_WIDTH)

  fun visualToLogicalPosition(position: VisualPosition): LogicalPosition =
    LogicalPosition(position.line, position.column, position.leansRight)

  private companion object {
    const val LINE_HEIGHT = 16
    const val COLUMN_WIDTH = 8
  }
}
