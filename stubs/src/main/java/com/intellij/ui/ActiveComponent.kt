// Stand-in for the host IDE platform's component shown in a popup's title bar.
package com.intellij.ui

import javax.swing.JComponent

interface ActiveComponent {
  fun getComponent(): JComponent
}
