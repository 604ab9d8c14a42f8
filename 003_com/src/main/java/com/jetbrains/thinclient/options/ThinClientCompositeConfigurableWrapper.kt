/*
 * Joins two pages into one: the parent's component goes in the center and the child's at the
 * bottom. Modification checks, apply, reset and dispose go to the parent first, then the child.
 */
package com.jetbrains.thinclient.options

import com.intellij.openapi.options.Configurable
import com.intellij.openapi.options.ex.HierarchicalConfigurable
import java.awt.BorderLayout
import javax.swing.JComponent
import javax.swing.JPanel

/** A page shown as [parent]'s content with [child]'s below it; both are applied, reset and disposed together. */
internal class ThinClientCompositeConfigurableWrapper(
  private val parent: HierarchicalConfigurable,
  private val child: Configurable,
) : HierarchicalConfigurable {
  override fun getDisplayName(): String = parent.getDisplayName()

  override fun getParentId(): String? = parent.getParentId()

  /**
   * A further child wraps this wrapper, so the chain nests. A null child returns this wrapper
   * unchanged.
   */
  override fun addChild(configurable: Configurable?): HierarchicalConfigurable =
    configurable?.let { ThinClientCompositeConfigurableWrapper(this, it) } ?: this

  override fun createComponent(): JComponent = JPanel(BorderLayout()).also { panel ->
    parent.createComponent()?.let { panel.add(it, BorderLayout.CENTER) }
    child.createComponent()?.let { panel.add(it, BorderLayout.SOUTH) }
  }

  /**
   * Short-circuits: the child is asked only when the parent is unmodified.
   */
  override fun isModified(): Boolean = parent.isModified() || child.isModified()

  override fun apply() {
    // If the parent's apply throws, the child is not applied.
    parent.apply()
    child.apply()
  }

  override fun reset() {
    parent.reset()
    child.reset()
  }

  override fun disposeUIResources() {
    parent.disposeUIResources()
    child.disposeUIResources()
  }
}
