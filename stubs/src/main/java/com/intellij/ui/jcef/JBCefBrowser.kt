// Stand-in for the host IDE platform's embedded browser: only the panel it shows its page on.
package com.intellij.ui.jcef

import javax.swing.JPanel

class JBCefBrowser {
  class MyPanel : JPanel()
}
