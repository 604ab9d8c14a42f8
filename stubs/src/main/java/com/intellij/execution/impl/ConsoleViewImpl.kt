// Stand-in for the host IDE platform's console view: a panel that shows its output in an editor.
package com.intellij.execution.impl

import com.intellij.openapi.editor.Editor
import javax.swing.JPanel

open class ConsoleViewImpl(val editor: Editor?) : JPanel()
