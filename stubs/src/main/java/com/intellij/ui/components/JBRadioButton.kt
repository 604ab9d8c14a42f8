// Stand-in for the host IDE platform's radio button: a Swing one.
package com.intellij.ui.components

import javax.swing.JRadioButton

class JBRadioButton(text: String) : JRadioButton(text)
