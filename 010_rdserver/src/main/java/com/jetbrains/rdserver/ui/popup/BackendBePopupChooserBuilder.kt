/*
 * Builds chooser popups for a client session by extending the platform's PopupChooserBuilder and
 * copying its configuration into two side objects. Each mirroring setter calls the base setter
 * first, then stores the value either in a BePopupSettings, for window-level options such as
 * title, size, focus and cancel rules, or in a BeListPopupContentProvider, for list behaviour such
 * as callbacks, filtering and autoselect. createPopup runs the base popup creation through the
 * session's BackendFeelLuckyUiHelper. If the base builder returns a BackendBeAbstractPopup, the
 * content provider is attached to it; otherwise a fresh BackendBeAbstractPopup is built from the
 * collected settings and provider.
 */
package com.jetbrains.rdserver.ui.popup

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.ui.GenericListComponentUpdater
import com.intellij.openapi.ui.popup.IPopupChooserBuilder
import com.intellij.openapi.ui.popup.JBPopup
import com.intellij.openapi.ui.popup.JBPopupListener
import com.intellij.openapi.ui.popup.PopupChooserBuilder
import com.intellij.openapi.util.Computable
import com.intellij.ui.ActiveComponent
import com.intellij.ui.JBSplitter
import com.intellij.ui.components.JBScrollPane
import com.intellij.util.Consumer
import com.intellij.util.Function
import com.intellij.util.Processor
import com.jetbrains.rdserver.ui.feelLuckUi.BackendFeelLuckyUiHelper
import com.jetbrains.rdserver.ui.popup.settings.BeListPopupContentProvider
import com.jetbrains.rdserver.ui.popup.settings.BePopupContentProvider
import com.jetbrains.rdserver.ui.popup.settings.BePopupSettings
import java.awt.Component
import java.awt.Dimension
import java.awt.Font
import java.awt.event.ActionListener
import javax.swing.JComponent
import javax.swing.JList
import javax.swing.JPanel
import javax.swing.JScrollPane
import javax.swing.JTable
import javax.swing.JTree
import javax.swing.KeyStroke
import javax.swing.ListCellRenderer

class BackendBePopupChooserBuilder<T> : PopupChooserBuilder<T> {

  /**
   * Window-level options collected by the setters; it also holds the client session that
   * createPopup uses to find its helper.
   */
  private val settings: BePopupSettings
  /**
   * List-level behaviour collected by the setters and handed to the popup in createPopup.
   */
  private val contentProvider: BeListPopupContentProvider<T>

  /**
   * The provider is created before the settings because the settings' also-block calls
   * modifySettings on it, so the provider can adjust the fresh settings before any setter runs.
   */
  constructor(session: ClientAppSession, jList: JList<T>) : super(jList) {
    contentProvider = BeListPopupContentProvider(jList)
    settings = BePopupSettings(session).also { contentProvider.modifySettings(it) }
  }

  /**
   * Same setup as the list constructor, but the provider wraps a tree; the base builder receives
   * the same tree.
   */
  constructor(session: ClientAppSession, tree: JTree) : super(tree) {
    contentProvider = BeListPopupContentProvider(tree)
    settings = BePopupSettings(session).also { contentProvider.modifySettings(it) }
  }

  /**
   * Same setup again, with a table as the chooser component.
   */
  constructor(session: ClientAppSession, table: JTable) : super(table) {
    contentProvider = BeListPopupContentProvider(table)
    settings = BePopupSettings(session).also { contentProvider.modifySettings(it) }
  }

  override fun withHintUpdateSupply(): IPopupChooserBuilder<T> {
    return super.withHintUpdateSupply()
  }

  override fun getBackgroundUpdater(): GenericListComponentUpdater<T>? {
    return super.getBackgroundUpdater()
  }

  override fun setAutoselectOnMouseMove(doAutoSelect: Boolean) : PopupChooserBuilder<T> {
    // The base setter runs first and its return value is passed through unchanged; also only
    // copies the flag into the provider, and the same pattern holds for the other mirroring
    // setters.
    return super.setAutoselectOnMouseMove(doAutoSelect).also { contentProvider.autoselectOnMove = doAutoSelect }
  }

  /**
   * Returns a new, empty JBScrollPane on each call; nothing in this builder stores it or puts the
   * chooser component in it.
   */
  fun getScrollPane(): JScrollPane = JBScrollPane()

  override fun setItemChosenCallback(callback: Consumer<in T>): IPopupChooserBuilder<T> {
    return super.setItemChosenCallback(callback).also { contentProvider.itemChosenCallBack = callback }
  }

  override fun setItemsChosenCallback(callback: Consumer<in Set<T>>): IPopupChooserBuilder<T> {
    return super.setItemsChosenCallback(callback).also { contentProvider.itemsChosenCallBack = callback }
  }

  override fun setItemChosenCallback(runnable: Runnable): PopupChooserBuilder<T> {
    return super.setItemChosenCallback(runnable).also { contentProvider.itemChosenRunnable = runnable }
  }

  override fun setFilteringEnabled(namer: Function<Any?, String?>?): PopupChooserBuilder<T> {
    return super.setFilteringEnabled(namer).also {
      // Adapts the untyped namer to the provider's typed Function by forwarding each call. A null
      // namer clears the provider's namer, and a later call to setNamerForFiltering overwrites the
      // same field, so the last call wins.
      contentProvider.namerForFiltering = if (namer != null) Function { param -> namer.`fun`(param) } else null
    }
  }

  override fun setNamerForFiltering(namer: Function<in T?, String?>?): PopupChooserBuilder<T> {
    return super.setNamerForFiltering(namer).also { contentProvider.namerForFiltering = namer }
  }

  override fun setFilterAlwaysVisible(state: Boolean): PopupChooserBuilder<T> {
    return super.setFilterAlwaysVisible(state).also { contentProvider.filterAlwaysVisible = state }
  }

  override fun setAutoSelectIfEmpty(autoSelect: Boolean): PopupChooserBuilder<T> {
    return super.setAutoSelectIfEmpty(autoSelect).also { contentProvider.autoSelectIfEmpty = autoSelect }
  }

  /**
   * Like setVisibleRowCount, setRenderer and the other pure delegates below, this only configures
   * the base builder; nothing is copied into the settings or the provider.
   */
  override fun setSelectionMode(selection: Int): IPopupChooserBuilder<T> {
    return super.setSelectionMode(selection)
  }

  override fun setSelectedValue(preselection: T?, shouldScroll: Boolean): IPopupChooserBuilder<T> {
    // Only the scroll flag is mirrored; the preselected value itself goes only to the base
    // builder.
    return super.setSelectedValue(preselection, shouldScroll).also { contentProvider.shouldScrollToPreselectedValue = shouldScroll }
  }

  override fun setVisibleRowCount(visibleRowCount: Int): IPopupChooserBuilder<T> {
    return super.setVisibleRowCount(visibleRowCount)
  }

  override fun setRenderer(renderer: ListCellRenderer<in T?>?): IPopupChooserBuilder<T> {
    return super.setRenderer(renderer)
  }

  override fun setCloseOnEnter(closeOnEnter: Boolean): PopupChooserBuilder<T> {
    return super.setCloseOnEnter(closeOnEnter).also { contentProvider.closeOnEnter = closeOnEnter }
  }

  override fun setFocusOwners(focusOwners: Array<out Component?>): PopupChooserBuilder<T> {
    return super.setFocusOwners(focusOwners)
  }

  override fun setAccessibleName(title: String?): IPopupChooserBuilder<T> {
    return super.setAccessibleName(title)
  }

  override fun setTitle(title: String): PopupChooserBuilder<T> {
    return super.setTitle(title).also { settings.title = title }
  }

  override fun setAdText(ad: String?, alignment: Int): PopupChooserBuilder<T> {
    // This two-argument form mirrors the ad text, null included; the alignment goes only to the
    // base builder.
    return super.setAdText(ad, alignment).also { settings.adText = ad }
  }

  override fun setAdText(ad: String?): PopupChooserBuilder<T> {
    // This one-argument override copies nothing into the settings itself.
    return super.setAdText(ad)
  }

  override fun setAlpha(alpha: Float): PopupChooserBuilder<T> {
    return super.setAlpha(alpha)
  }

  override fun setMovable(forceMovable: Boolean): PopupChooserBuilder<T> {
    return super.setMovable(forceMovable).also { settings.movable = forceMovable }
  }

  override fun setResizable(forceResizable: Boolean): PopupChooserBuilder<T> {
    return super.setResizable(forceResizable).also {settings.resizable = forceResizable }
  }

  override fun setRequestFocus(requestFocus: Boolean): PopupChooserBuilder<T> {
    return super.setRequestFocus(requestFocus).also { settings.requestFocus = requestFocus }
  }

  override fun setFont(f: Font?): IPopupChooserBuilder<T> {
    // A null font is stored as null in the provider.
    return super.setFont(f).also { contentProvider.font =  f}
  }

  override fun setMinSize(dimension: Dimension?): PopupChooserBuilder<T> {
    // A null dimension is copied into the settings unchanged.
    return super.setMinSize(dimension).also { settings.minimumSize = dimension }
  }

  override fun setDimensionServiceKey(key: String?): PopupChooserBuilder<T> {
    return super.setDimensionServiceKey(key).also { settings.dimensionServiceKey = key }
  }

  override fun setUseDimensionServiceForXYLocation(use: Boolean): PopupChooserBuilder<T> {
    return super.setUseDimensionServiceForXYLocation(use).also { settings.useKeyForXYLocation = use }
  }

  override fun setCancelCallback(callback: Computable<Boolean>?): PopupChooserBuilder<T> {
    // The callback is stored as given, null included, so it replaces any earlier one.
    return super.setCancelCallback(callback).also { settings.cancelCallback = callback }
  }

  override fun addAdditionalChooseKeystroke(keyStroke: KeyStroke?): PopupChooserBuilder<T> {
    return super.addAdditionalChooseKeystroke(keyStroke)
  }

  override fun setModalContext(modalContext: Boolean): PopupChooserBuilder<T> {
    return super.setModalContext(modalContext).also { settings.modal = modalContext }
  }

  override fun setCancelKeyEnabled(enabled: Boolean): PopupChooserBuilder<T> {
    return super.setCancelKeyEnabled(enabled).also { settings.cancelKeyEnabled = enabled }
  }

  override fun setCommandButton(commandButton: ActiveComponent): PopupChooserBuilder<T> {
    // The command button becomes the settings' right toolbar component, while setSettingButton
    // fills the left one.
    return super.setCommandButton(commandButton).also { settings.rightToolbarComponent = commandButton }
  }

  override fun setSouthComponent(cmp: JComponent): PopupChooserBuilder<T> {
    // The south component is kept in the settings as the popup footer.
    return super.setSouthComponent(cmp).also { settings.footer = cmp }
  }

  override fun setEastComponent(cmp: JComponent): PopupChooserBuilder<T> {
    return super.setEastComponent(cmp)
  }

  override fun setCouldPin(callback: Processor<in JBPopup>?): PopupChooserBuilder<T> {
    // A null processor is copied into the settings unchanged.
    return super.setCouldPin(callback).also { settings.pinCallback = callback }
  }

  override fun setSettingButton(button: Component?): PopupChooserBuilder<T> {
    return super.setSettingButton(button).also { settings.leftToolbarComponent = button }
  }

  override fun setCancelOnClickOutside(cancelOnClickOutside: Boolean): PopupChooserBuilder<T> {
    return super.setCancelOnClickOutside(cancelOnClickOutside).also { settings.cancelOnClickOutside = cancelOnClickOutside }
  }

  override fun setCancelOnWindowDeactivation(cancelOnWindowDeactivation: Boolean): PopupChooserBuilder<T> {
    return super.setCancelOnWindowDeactivation(cancelOnWindowDeactivation).also {
      settings.cancelOnWindowDeactivation = cancelOnWindowDeactivation
    }
  }

  override fun setCancelOnOtherWindowOpen(cancelOnWindow: Boolean): IPopupChooserBuilder<T> {
    return super.setCancelOnOtherWindowOpen(cancelOnWindow).also { settings.cancelOnOtherWindowOpen = cancelOnWindow }
  }

  override fun addListener(listener: JBPopupListener?): PopupChooserBuilder<T> {
    // The listener is appended, not deduplicated: adding the same listener twice stores it twice,
    // and a null listener is added as well.
    return super.addListener(listener).also { settings.popupListeners.add(listener) }
  }

  override fun setMayBeParent(mayBeParent: Boolean): PopupChooserBuilder<T> {
    return super.setMayBeParent(mayBeParent)
  }

  override fun isAutoPackHeightOnFiltering(): Boolean {
    return super.isAutoPackHeightOnFiltering()
  }

  override fun setAutoPackHeightOnFiltering(autoPackHeightOnFiltering: Boolean): IPopupChooserBuilder<T> {
    return super.setAutoPackHeightOnFiltering(autoPackHeightOnFiltering)
  }

  override fun getVisibleRowCount(): Int {
    return super.getVisibleRowCount()
  }

  override fun setItemSelectedCallback(c: Consumer<in T>?): IPopupChooserBuilder<T> {
    return super.setItemSelectedCallback(c).also { contentProvider.itemSelectedCallback = c }
  }

  override fun registerKeyboardAction(keyStroke: KeyStroke?, actionListener: ActionListener?): PopupChooserBuilder<T> {
    return super.registerKeyboardAction(keyStroke, actionListener)
  }

  override fun getItemsNamer(): Function<in T?, String>? {
    return super.getItemsNamer()
  }

  override fun getChooserComponent(): JComponent {
    return super.getChooserComponent()
  }

  override fun getPreferableFocusComponent(): JComponent {
    return super.getPreferableFocusComponent()
  }

  override fun addCenterComponentToContentPane(contentPane: JPanel?, component: JComponent?) {
    super.addCenterComponentToContentPane(contentPane, component)
  }

  override fun isAutoselectOnMouseMove(): Boolean {
    return super.isAutoselectOnMouseMove()
  }

  override fun setContentSplitter(splitter: JBSplitter): PopupChooserBuilder<T> {
    return super.setContentSplitter(splitter)
  }

  override fun createPopup(): JBPopup {
    // The base creation runs inside the helper's allowComponentPopup, and its result is used as
    // the popup. Example: with a title set and resizable true, both values are already in the
    // settings by this point.
    val popup: JBPopup = BackendFeelLuckyUiHelper.getInstance(settings.session).allowComponentPopup {
      super.createPopup()
    }
    // Fallback path: when the base builder produced some other popup type, that popup is not
    // returned; a new backend popup is built directly from the settings and the provider.
    if (popup !is BackendBeAbstractPopup<*>) {
      @Suppress("UNCHECKED_CAST")
      return BackendBeAbstractPopup(settings, contentProvider as BePopupContentProvider<T>)
    }
    @Suppress("UNCHECKED_CAST")
    (popup as BackendBeAbstractPopup<T>).setPopupContentProvider(contentProvider as BePopupContentProvider<T>)
    return popup
  }
}
