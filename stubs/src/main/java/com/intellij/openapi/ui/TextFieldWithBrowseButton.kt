// Stand-in for the host IDE platform's path field: a text field with a button that picks a file into it.
package com.intellij.openapi.ui

import com.intellij.ui.components.JBTextField
import java.awt.BorderLayout
import javax.swing.JButton
import javax.swing.JFileChooser
import javax.swing.JPanel
import javax.swing.JTextField

class TextFieldWithBrowseButton(browseDialogTitle: String?) : JPanel(BorderLayout()) {
  val textField: JTextField = JBTextField()

  var text: String
    get() = textField.text
    set(value) {
      textField.text = value
    }

  init {
    add(textField, BorderLayout.CENTER)
    add(JButton("...").apply {
      // The button always opens a Swing file chooser here, while the platform's button does
      // nothing until a browse listener is added.
      addActionListener {
        val chooser = JFileChooser().apply { dialogTitle = browseDialogTitle }
        if (chooser.showOpenDialog(this@TextFieldWithBrowseButton) == JFileChooser.APPROVE_OPTION) {
          text = chooser.selectedFile.path
        }
      }
    }, BorderLayout.EAST)
  }
}
