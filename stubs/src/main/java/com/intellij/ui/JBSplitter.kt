// Stand-in for the host IDE platform's splitter panel.
package com.intellij.ui

import javax.swing.JPanel

/**
 * A plain panel here, with no divider or proportion, unlike the platform's splitter.
 */
open class JBSplitter(val isVertical: Boolean = false) : JPanel()
