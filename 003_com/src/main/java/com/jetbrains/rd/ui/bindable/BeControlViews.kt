/*
 * Creates a plain panel, then ties its enabled state to the control's property for the lifetime;
 * when there is no margin, the border stays unset.
 */
package com.jetbrains.rd.ui.bindable

import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.rd.util.lifetime.Lifetime
import javax.swing.BorderFactory
import javax.swing.JComponent
import javax.swing.JPanel

/** The Swing view of a control the host describes: enabled while the control is, inside its margin. */
fun BeControl.getView(lifetime: Lifetime): JComponent {
  val view = JPanel()
  margin?.let { view.border = BorderFactory.createEmptyBorder(it.top, it.left, it.bottom, it.right) }
  enabled.advise(lifetime) { view.isEnabled = it }
  return view
}
