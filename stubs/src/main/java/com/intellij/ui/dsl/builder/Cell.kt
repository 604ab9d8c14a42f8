// Stand-in for the host IDE platform's UI form builder: one component of a row, with its checks and listeners.
package com.intellij.ui.dsl.builder

import com.intellij.openapi.ui.DialogPanel
import com.intellij.openapi.ui.TextFieldWithBrowseButton
import com.intellij.openapi.ui.ValidationInfo
import javax.swing.AbstractButton
import javax.swing.JComponent
import javax.swing.event.DocumentEvent
import javax.swing.event.DocumentListener
import javax.swing.text.JTextComponent

class Cell<T : JComponent> internal constructor(val component: T, internal val dialogPanel: DialogPanel) {
  /**
   * Returns the cell unchanged, while the platform's builder leaves this gap right of the cell.
   */
  @Suppress("UNUSED_PARAMETER")
  fun gap(rightGap: RightGap): Cell<T> = this

  /**
   * Ignored too, where the platform's builder aligns the cell in its column.
   */
  @Suppress("UNUSED_PARAMETER")
  fun align(align: AlignX): Cell<T> = this

  fun applyToComponent(task: T.() -> Unit): Cell<T> {
    component.task()
    return this
  }

  /** Calls [listener] when the text or the selection of the component changes. */
  fun onChanged(listener: (T) -> Unit): Cell<T> {
    when (val source = (component as? TextFieldWithBrowseButton)?.textField ?: component) {
      is JTextComponent -> source.document.addDocumentListener(object : DocumentListener {
        override fun insertUpdate(e: DocumentEvent) = listener(component)

        override fun removeUpdate(e: DocumentEvent) = listener(component)

        override fun changedUpdate(e: DocumentEvent) = listener(component)
      })
      is AbstractButton -> source.addItemListener { listener(component) }
    }
    return this
  }

  fun validationOnApply(validation: (T) -> ValidationInfo?): Cell<T> {
    dialogPanel.onValidateOnApply { validation(component) }
    return this
  }
}
