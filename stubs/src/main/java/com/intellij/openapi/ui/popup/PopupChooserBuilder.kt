// Stand-in for the host IDE platform's builder of a popup to choose items of a list, tree or table from: it keeps
// the settings it is asked for again (row count, auto-selection, auto-packing), selects a list's preselected value
// and makes a plain popup; subclasses make the real one.
package com.intellij.openapi.ui.popup

import com.intellij.openapi.ui.GenericListComponentUpdater
import com.intellij.openapi.util.Computable
import com.intellij.ui.ActiveComponent
import com.intellij.ui.JBSplitter
import com.intellij.util.Consumer
import com.intellij.util.Function
import com.intellij.util.Processor
import java.awt.BorderLayout
import java.awt.Component
import java.awt.Dimension
import java.awt.Font
import java.awt.event.ActionListener
import javax.swing.JComponent
import javax.swing.JList
import javax.swing.JPanel
import javax.swing.JTable
import javax.swing.JTree
import javax.swing.KeyStroke
import javax.swing.ListCellRenderer

open class PopupChooserBuilder<T> private constructor(private val chooserComponent: JComponent) : IPopupChooserBuilder<T> {
  constructor(list: JList<T>) : this(list as JComponent)
  constructor(tree: JTree) : this(tree as JComponent)
  constructor(table: JTable) : this(table as JComponent)

  private var visibleRowCount = 15
  private var autoselectOnMouseMove = true
  private var autoPackHeightOnFiltering = true

  open fun withHintUpdateSupply(): IPopupChooserBuilder<T> = this
  open fun getBackgroundUpdater(): GenericListComponentUpdater<T>? = null
  open fun setAutoselectOnMouseMove(doAutoSelect: Boolean): PopupChooserBuilder<T> = apply { autoselectOnMouseMove = doAutoSelect }
  /**
   * Drops the callback, so choosing an item runs nothing here, while the platform's builder calls
   * it with the chosen item.
   */
  open fun setItemChosenCallback(callback: Consumer<in T>): IPopupChooserBuilder<T> = this
  open fun setItemsChosenCallback(callback: Consumer<in Set<T>>): IPopupChooserBuilder<T> = this
  open fun setItemChosenCallback(runnable: Runnable): PopupChooserBuilder<T> = this
  /**
   * Ignores its argument, since this stub builds no filter, while the platform's popup filters
   * items by the names it is given.
   */
  open fun setFilteringEnabled(namer: Function<Any?, String?>?): PopupChooserBuilder<T> = this
  open fun setNamerForFiltering(namer: Function<in T?, String?>?): PopupChooserBuilder<T> = this
  open fun setFilterAlwaysVisible(state: Boolean): PopupChooserBuilder<T> = this
  open fun setAutoSelectIfEmpty(autoSelect: Boolean): PopupChooserBuilder<T> = this
  open fun setSelectionMode(selection: Int): IPopupChooserBuilder<T> = this
  open fun setSelectedValue(preselection: T?, shouldScroll: Boolean): IPopupChooserBuilder<T> =
    apply { (chooserComponent as? JList<*>)?.setSelectedValue(preselection, shouldScroll) }
  open fun setVisibleRowCount(visibleRowCount: Int): IPopupChooserBuilder<T> = apply { this.visibleRowCount = visibleRowCount }
  open fun setRenderer(renderer: ListCellRenderer<in T?>?): IPopupChooserBuilder<T> = this
  open fun setCloseOnEnter(closeOnEnter: Boolean): PopupChooserBuilder<T> = this
  open fun setFocusOwners(focusOwners: Array<out Component?>): PopupChooserBuilder<T> = this
  open fun setAccessibleName(title: String?): IPopupChooserBuilder<T> = this
  /**
   * The title is ignored here, while the platform's popup shows it.
   */
  open fun setTitle(title: String): PopupChooserBuilder<T> = this
  open fun setAdText(ad: String?, alignment: Int): PopupChooserBuilder<T> = this
  open fun setAdText(ad: String?): PopupChooserBuilder<T> = this
  open fun setAlpha(alpha: Float): PopupChooserBuilder<T> = this
  open fun setMovable(forceMovable: Boolean): PopupChooserBuilder<T> = this
  open fun setResizable(forceResizable: Boolean): PopupChooserBuilder<T> = this
  open fun setRequestFocus(requestFocus: Boolean): PopupChooserBuilder<T> = this
  open fun setFont(f: Font?): IPopupChooserBuilder<T> = apply { chooserComponent.font = f }
  open fun setMinSize(dimension: Dimension?): PopupChooserBuilder<T> = this
  open fun setDimensionServiceKey(key: String?): PopupChooserBuilder<T> = this
  open fun setUseDimensionServiceForXYLocation(use: Boolean): PopupChooserBuilder<T> = this
  open fun setCancelCallback(callback: Computable<Boolean>?): PopupChooserBuilder<T> = this
  open fun addAdditionalChooseKeystroke(keyStroke: KeyStroke?): PopupChooserBuilder<T> = this
  open fun setModalContext(modalContext: Boolean): PopupChooserBuilder<T> = this
  open fun setCancelKeyEnabled(enabled: Boolean): PopupChooserBuilder<T> = this
  open fun setCommandButton(commandButton: ActiveComponent): PopupChooserBuilder<T> = this
  open fun setSouthComponent(cmp: JComponent): PopupChooserBuilder<T> = this
  open fun setEastComponent(cmp: JComponent): PopupChooserBuilder<T> = this
  open fun setCouldPin(callback: Processor<in JBPopup>?): PopupChooserBuilder<T> = this
  open fun setSettingButton(button: Component?): PopupChooserBuilder<T> = this
  open fun setCancelOnClickOutside(cancelOnClickOutside: Boolean): PopupChooserBuilder<T> = this
  open fun setCancelOnWindowDeactivation(cancelOnWindowDeactivation: Boolean): PopupChooserBuilder<T> = this
  open fun setCancelOnOtherWindowOpen(cancelOnWindow: Boolean): IPopupChooserBuilder<T> = this
  /**
   * Listeners are dropped, so beforeShown and onClosed are never called here.
   */
  open fun addListener(listener: JBPopupListener?): PopupChooserBuilder<T> = this
  open fun setMayBeParent(mayBeParent: Boolean): PopupChooserBuilder<T> = this
  open fun isAutoPackHeightOnFiltering(): Boolean = autoPackHeightOnFiltering
  open fun setAutoPackHeightOnFiltering(autoPackHeightOnFiltering: Boolean): IPopupChooserBuilder<T> =
    apply { this.autoPackHeightOnFiltering = autoPackHeightOnFiltering }
  open fun getVisibleRowCount(): Int = visibleRowCount
  open fun setItemSelectedCallback(c: Consumer<in T>?): IPopupChooserBuilder<T> = this
  open fun registerKeyboardAction(keyStroke: KeyStroke?, actionListener: ActionListener?): PopupChooserBuilder<T> = this
  /**
   * Always null here, even after setNamerForFiltering, which this stub ignores, while the
   * platform's builder returns the namer that was set.
   */
  open fun getItemsNamer(): Function<in T?, String>? = null
  open fun getChooserComponent(): JComponent = chooserComponent
  open fun getPreferableFocusComponent(): JComponent = chooserComponent
  open fun addCenterComponentToContentPane(contentPane: JPanel?, component: JComponent?) {
    contentPane?.add(component, BorderLayout.CENTER)
  }
  open fun isAutoselectOnMouseMove(): Boolean = autoselectOnMouseMove
  open fun setContentSplitter(splitter: JBSplitter): PopupChooserBuilder<T> = this

  /** A popup that is never shown on this host. */
  override fun createPopup(): JBPopup = object : JBPopup {}
}
