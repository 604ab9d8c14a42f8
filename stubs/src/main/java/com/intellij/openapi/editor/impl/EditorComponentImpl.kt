// Stand-in for the host IDE platform's editor component: the Swing component that shows a text editor.
package com.intellij.openapi.editor.impl

import javax.swing.JComponent

open class EditorComponentImpl(val editor: EditorImpl) : JComponent()
