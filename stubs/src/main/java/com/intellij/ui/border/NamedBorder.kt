// Stand-in for the host IDE platform's named border: a border known by the name of its theme key.
package com.intellij.ui.border

import javax.swing.border.EmptyBorder
import java.awt.Insets

open class NamedBorder(val name: String, insets: Insets) : EmptyBorder(insets)
