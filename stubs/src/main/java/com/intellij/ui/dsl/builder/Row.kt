// Stand-in for the host IDE platform's UI form builder: a row of components, left to right.
package com.intellij.ui.dsl.builder

import com.intellij.openapi.ui.ComboBox
import com.intellij.openapi.ui.DialogPanel
import com.intellij.openapi.ui.TextFieldWithBrowseButton
import com.intellij.ui.components.ActionLink
import com.intellij.ui.components.JBRadioButton
import java.awt.FlowLayout
import java.awt.event.ActionEvent
import javax.swing.Icon
import javax.swing.JComponent
import javax.swing.JLabel
import javax.swing.JPanel
import javax.swing.UIManager

class Row internal constructor(private val dialogPanel: DialogPanel, private val panel: Panel) {
  internal val container = JPanel(FlowLayout(FlowLayout.LEFT))

  private fun <T : JComponent> cell(component: T): Cell<T> {
    container.add(component)
    return Cell(component, dialogPanel)
  }

  fun label(text: String): Cell<JLabel> = cell(JLabel(text))

  /** A label in the smaller, greyed font of comments. */
  fun comment(text: String): Cell<JLabel> = cell(JLabel(text).apply {
    // Only the colour is set here; the platform's comment also uses a smaller font.
    foreground = UIManager.getColor("Label.disabledForeground") ?: foreground
  })

  fun icon(icon: Icon): Cell<JLabel> = cell(JLabel(icon))

  fun radioButton(text: String, value: Any? = null): Cell<JBRadioButton> {
    val button = JBRadioButton(text)
    panel.radioButtonAdded(button, value)
    return cell(button)
  }

  fun textFieldWithBrowseButton(browseDialogTitle: String? = null): Cell<TextFieldWithBrowseButton> =
    cell(TextFieldWithBrowseButton(browseDialogTitle))

  fun <T> comboBox(items: Collection<T>): Cell<ComboBox<T>> {
    @Suppress("UNCHECKED_CAST")
    return cell(ComboBox((items as Collection<Any?>).toTypedArray() as Array<T>))
  }

  fun link(text: String, action: (ActionEvent) -> Unit): Cell<ActionLink> = cell(ActionLink(text) { action(it) })

  /**
   * Ignored here; the platform's builder puts this gap above the row.
   */
  @Suppress("UNUSED_PARAMETER")
  fun topGap(topGap: TopGap): Row = this
}
