// Stand-in for the host IDE platform's combo box: a Swing one.
package com.intellij.openapi.ui

import javax.swing.JComboBox

class ComboBox<T>(items: Array<T>) : JComboBox<T>(items)
