/*
 * A settings page whose user interface is built on a remote side. Creating the component shows a
 * loading panel and registers a ConfigurableModel in the remote settings session. Each time the
 * panel is shown it asks for content and swaps in either the received view or a local default
 * panel of links to child pages. An optional top component is requested the same way and linked to
 * the local TopComponentController once both the controller and the remote controller model exist.
 * isModified, apply and reset become signals on the model, and one nested lifetime ties every
 * subscription and cached view to disposeUIResources.
 */
package com.jetbrains.thinclient.options

import com.intellij.ide.IdeBundle
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.diagnostic.logger
import com.intellij.openapi.options.Configurable
import com.intellij.openapi.options.Configurable.ClassCastChecker
import com.intellij.openapi.options.Configurable.NoMargin
import com.intellij.openapi.options.Configurable.NoScroll
import com.intellij.openapi.options.Configurable.TopComponentController
import com.intellij.openapi.options.Configurable.TopComponentProvider
import com.intellij.openapi.options.Configurable.VariableProjectAppLevel
import com.intellij.openapi.options.SearchableConfigurable
import com.intellij.openapi.options.ex.HierarchicalConfigurable
import com.intellij.openapi.options.ex.Weighted
import com.intellij.openapi.options.newEditor.ConfigurableMarkerProvider
import com.intellij.openapi.options.newEditor.ConfigurableProjectProvider
import com.intellij.openapi.options.newEditor.ExternalUpdateRequest
import com.intellij.openapi.options.newEditor.SettingsEditor
import com.intellij.openapi.project.Project
import com.intellij.openapi.rd.createNestedDisposable
import com.intellij.openapi.rd.defineNestedLifetime
import com.intellij.openapi.util.NlsContexts
import com.intellij.ui.AncestorListenerAdapter
import com.intellij.ui.ComponentUtil
import com.intellij.ui.ScrollPaneFactory
import com.intellij.ui.components.ActionLink
import com.intellij.ui.components.JBLoadingPanel
import com.intellij.util.ui.JBUI
import com.intellij.util.ui.components.BorderLayoutPanel
import com.jetbrains.codeWithMe.model.BeControlConfigurableComponentContent
import com.jetbrains.codeWithMe.model.ConfigurableChild
import com.jetbrains.codeWithMe.model.ConfigurableComponent
import com.jetbrains.codeWithMe.model.ConfigurableInfo
import com.jetbrains.codeWithMe.model.ConfigurableModel
import com.jetbrains.codeWithMe.model.EmptyConfigurableComponentContent
import com.jetbrains.codeWithMe.model.RemoteSettingsSession
import com.jetbrains.codeWithMe.model.TopComponentControllerModel
import com.jetbrains.codeWithMe.model.TopComponentModel
import com.jetbrains.rd.platform.toProject
import com.jetbrains.rd.ui.bindable.getView
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rd.util.put
import com.jetbrains.rd.util.reactive.adviseOnce
import com.jetbrains.rd.util.reactive.fire
import com.jetbrains.rdclient.protocol.IPermittedModalities
import java.awt.BorderLayout
import java.awt.Component
import java.awt.event.ActionListener
import javax.swing.Box
import javax.swing.BoxLayout
import javax.swing.JComponent
import javax.swing.JLabel
import javax.swing.JPanel
import javax.swing.JScrollPane
import javax.swing.SwingConstants
import javax.swing.event.AncestorEvent
import org.jetbrains.annotations.Nls

/**
 * Wraps one ConfigurableInfo. Most answers (id, name, weight, project, parent, cast check) come
 * from it. createComponent must run before requestContent or requestTopComponent, because both
 * throw while no model exists.
 */
@Suppress("UnstableApiUsage")
internal open class ThinClientRemoteConfigurable(
  private val settingsSession: RemoteSettingsSession,
  private val session: ClientAppSession,
  private val configurableInfo: ConfigurableInfo)
  : HierarchicalConfigurable, Weighted, TopComponentProvider, VariableProjectAppLevel, ConfigurableProjectProvider,
    ConfigurableMarkerProvider, NoScroll, NoMargin, ClassCastChecker, SearchableConfigurable, RemoteConfigurableMarker {

  /**
   * Nested under the settings manager's lifetime. All advises, view bindings, the panel's
   * disposable and the model registration end when disposeUIResources terminates it.
   */
  private val mySwingComponentLifetimeDefinition: LifetimeDefinition = ThinClientRemoteSettingsManager.getInstance(session).defineNestedLifetime()
  private val mySwingComponentLifetime: Lifetime get() = mySwingComponentLifetimeDefinition.lifetime

  /**
   * Null until createComponent runs. Until then isModified returns false and apply and reset do
   * nothing.
   */
  private var myConfigurableModel: ConfigurableModel? = null
  private var myLoadingPanel: JBLoadingPanel? = null
  private var myLoadingPanelContent: JComponent? = null
  /**
   * Kept up to date by the loading panel's ancestor listener. While true,
   * disposeContentComponentIfPossible leaves the content in place.
   */
  private var isLoadingPanelVisible = false

  private var myTopComponent: JComponent? = null
  /**
   * Lazy, so the panel is built only on first access. It is null when isAvailable is false, and
   * getCenterComponent then throws.
   */
  private val myTopComponentPanel = lazy {
    if (isAvailable()) JPanel(BorderLayout()) else null
  }
  private var isTopComponentPanelVisible = false

  private var localTopComponentController: TopComponentController? = null
  private var remoteTopComponentControllerModel: TopComponentControllerModel? = null
  /**
   * Makes sure the remote controller model's properties are advised only once per link. It is
   * cleared on lifetime termination and when the top component is disposed, so a later model links
   * again.
   */
  private var isRemoteTopComponentControllerLinked = false

  /**
   * When set, these take precedence over configurableInfo in getId and getParentId. The model is
   * still registered under configurableInfo.id.
   */
  private var overriddenId: String? = null
  private var overriddenParentId: String? = null

  /**
   * A per-project cache held in the manager. Its eviction callbacks, set in requestContent and
   * requestTopComponent, call the dispose...IfPossible methods.
   */
  private val directTransferComponentsCache = ThinClientRemoteSettingsManager.getInstance(session).getDirectTransferComponentsCache(project)

  init {
    // Takes this instance's views out of the shared cache and drops the link flag, so nothing from
    // this instance stays cached once its UI is disposed.
    mySwingComponentLifetime.onTermination {
      LOG.trace(decodeString(1672886606, 1672881695, 53108943512392L.toInt()) + id)
      myLoadingPanelContent?.let { directTransferComponentsCache.remove(it) }
      myTopComponent?.let { directTransferComponentsCache.remove(it) }
      isRemoteTopComponentControllerLinked = false
    }
  }

  fun overrideId(newId: String) {
    overriddenId = newId
  }

  fun overrideParentId(newParentId: String) {
    overriddenParentId = newParentId
  }

  /**
   * Returns the overridden id if present, otherwise the id from configurableInfo.
   */
  override fun getId(): String {
    overriddenId?.let { return it }
    return configurableInfo.id
  }

  override fun createComponent(): JComponent? {
    IPermittedModalities.getInstance().allowPumpProtocolUnderCurrentModality()
    // The panel's disposable is nested in the Swing lifetime, so disposeUIResources releases it
    // along with everything else.
    val panel = JBLoadingPanel(BorderLayout(), mySwingComponentLifetime.createNestedDisposable())
    panel.name = decodeString(-1723379078, 1723383879, 81048604444790L.toInt())
    myLoadingPanel = panel

    // The panel stays in the loading state until setLoadedContent puts the received view into it.
    panel.startLoading()

    // Every time the panel is added to a shown hierarchy, it requests content. requestContent
    // returns early while a component is already set, so showing the panel again does not send a
    // second request.
    panel.addAncestorListener(object : AncestorListenerAdapter() {
      override fun ancestorAdded(event: AncestorEvent) {
        isLoadingPanelVisible = true

        requestContent()
      }

      override fun ancestorRemoved(event: AncestorEvent) {
        isLoadingPanelVisible = false
      }
    })

    // A visibility listener is attached only for top component providers, because the lazy panel
    // is null otherwise.
    if (isAvailable()) {
      myTopComponentPanel.value?.addAncestorListener(object : AncestorListenerAdapter() {
        override fun ancestorAdded(event: AncestorEvent) {
          isTopComponentPanelVisible = true
        }

        override fun ancestorRemoved(event: AncestorEvent) {
          isTopComponentPanelVisible = false
        }
      })
    }

    // The model is put into the session's map, keyed by configurableInfo.id, for the span of the
    // Swing lifetime.
    myConfigurableModel = ConfigurableModel(configurableInfo.id).also { model ->
      model.isModified.advise(mySwingComponentLifetime) {
        ApplicationManager.getApplication().messageBus.syncPublisher(ExternalUpdateRequest.TOPIC).requestUpdate(this)
      }

      settingsSession.configurablesModels.put(mySwingComponentLifetime, configurableInfo.id, model)
    }

    return panel
  }

  /**
   * Open, so a subclass can decide whether a top component is offered. It also controls whether
   * myTopComponentPanel is created.
   */
  open fun isAvailable(): Boolean {
    return configurableInfo.isTopComponentProvider
  }

  /**
   * Stores the local controller and then tries to link. Whichever happens second, this call or the
   * controller-model callback in requestTopComponent, performs the link.
   */
  override fun getCenterComponent(controller: TopComponentController): Component {
    localTopComponentController = controller
    tryToLinkRemoteTopComponentController()

    // Returning a fake panel with listeners here. When the content arrives, it ends up inside
    return myTopComponentPanel.value ?: throw IllegalStateException()
  }

  /**
   * Returns without doing anything unless both the local controller and the remote model are
   * present and they are not linked yet.
   */
  private fun tryToLinkRemoteTopComponentController() {
    val localController = localTopComponentController ?: return
    val model = remoteTopComponentControllerModel ?: return
    if (isRemoteTopComponentControllerLinked) {
      return
    }
    isRemoteTopComponentControllerLinked = true
    // Mirrors the remote left component into the local controller. A null value passes null, which
    // clears it.
    model.topLeftComponent.advise(mySwingComponentLifetime) {
      localController.setLeftComponent(it?.getView(mySwingComponentLifetime))
    }
    model.showProgress.advise(mySwingComponentLifetime) { localController.showProgress(it) }
    model.showProject.advise(mySwingComponentLifetime) { localController.showProject(it) }
  }

  /**
   * Stops the spinner first, then adds the view and remembers it, so removeLoadedContent and the
   * disposal checks can find it later.
   */
  private fun JBLoadingPanel.setLoadedContent(content: JComponent) {
    stopLoading()

    myLoadingPanelContent = content
    add(content, decodeString(190944803, 190947255, 111574851374124L.toInt()))
    content.revalidate()
  }

  /**
   * Removes the view from the content panel and returns to the loading state. Because disposal
   * also clears the model's contentComponent, the next showing of the panel requests content
   * again.
   */
  private fun JBLoadingPanel.removeLoadedContent() {
    myLoadingPanelContent?.let { myLoadingPanel?.contentPanel?.remove(it) }
    myLoadingPanelContent = null
    startLoading()
  }

  /**
   * With no children, returns a centered label panel with an 800x600 preferred size and no scroll
   * pane. Otherwise returns a heading (description, else display name) over a vertical list of
   * links, wrapped in a scroll pane that never scrolls horizontally.
   */
  private fun createDefaultContent(): JComponent {
    val wrapperInternal = BorderLayoutPanel().also { panel ->
      panel.border = JBUI.Borders.empty(11, 16, 16, 16)

      val children = configurableInfo.children
      if (children.isNullOrEmpty()) {
        panel.add(
          decodeString(-2093295213, 2093318070, 123027244876691L.toInt()),
          JLabel(IdeBundle.message(decodeString(-2093295203, -2093317942, 123027244876691L.toInt())), SwingConstants.CENTER)
        )
        panel.preferredSize = JBUI.size(800, 600)
        return panel
      }
      else {
        val message = configurableInfo.description ?: configurableInfo.displayName
        panel.addToTop(JLabel(message))

        val linksPanel = JPanel().also {
          it.layout = BoxLayout(it, BoxLayout.Y_AXIS)
          it.add(Box.createVerticalStrut(10))
        }
        panel.add(linksPanel, decodeString(-2093295213, 2093318070, 123027244876691L.toInt()))

        for (child in children) {
          // Entries that are not ConfigurableChild get no link.
          if (child !is ConfigurableChild) continue
          val listener = ActionListener {
            // The target is looked up when the link is clicked, not when it is built. If no
            // configurable has that id, the click only logs a warning.
            val configurable = ThinClientRemoteSettingsConfigurationGroupsHelper.getInstance(session).getConfigurableFromId(project, child.id)
            if (configurable == null) {
              LOG.warn(decodeString(-596581599, 596586540, 6583588272432L.toInt()) + child.id +
                       decodeString(-596581600, -596579122, 6583588272432L.toInt()))
              return@ActionListener
            }

            // The editor is found by walking up from the panel. If the panel is not inside a
            // SettingsEditor, the click does nothing.
            val settingsEditor = ComponentUtil.getParentOfType(SettingsEditor::class.java, panel) ?: return@ActionListener
            settingsEditor.select(configurable)
          }
          val link = ActionLink(child.displayName, listener).also {
            it.border = JBUI.Borders.empty(1, 17, 3, 1)
          }
          linksPanel.add(link)
        }
      }
    }

    val scrollPane = ScrollPaneFactory.createScrollPane(wrapperInternal, true).also {
      it.horizontalScrollBarPolicy = JScrollPane.HORIZONTAL_SCROLLBAR_NEVER
    }

    return scrollPane
  }

  /**
   * Fires the recheck and then reads the value right away, so the result is whatever isModified
   * holds at that moment.
   */
  override fun isModified(): Boolean {
    // Ask the remote side to recompute the modified state first
    myConfigurableModel?.checkIsModified?.fire()
    return myConfigurableModel?.isModified?.value ?: false
  }

  override fun apply() {
    myConfigurableModel?.apply?.fire(Unit)
  }

  override fun reset() {
    // Reset is sent only after content has arrived, that is, once the content's value is non-null.
    // Before that it does nothing.
    myConfigurableModel?.takeIf { it.contentComponent.value?.content?.valueOrNull != null }?.reset?.fire(Unit)
  }

  /**
   * Terminating the lifetime ends every advise and the panel's disposable, and runs the cache
   * cleanup registered in init.
   */
  override fun disposeUIResources() {
    mySwingComponentLifetimeDefinition.terminate()
  }

  override fun getDisplayName(): @NlsContexts.ConfigurableName String {
    return configurableInfo.displayName
  }

  override fun getParentId(): String? {
    overriddenParentId?.let { return it }
    return configurableInfo.parentId
  }

  /**
   * A non-null child wraps this configurable together with the child in a composite wrapper. A
   * null child returns this unchanged.
   */
  override fun addChild(configurable: Configurable?): HierarchicalConfigurable {
    return configurable?.let { ThinClientCompositeConfigurableWrapper(this, it) } ?: this
  }

  /**
   * Precondition: createComponent has already run. The content subscription is set up before the
   * component is placed in the model, so a reply from the remote side cannot slip past the advise.
   */
  fun requestContent() {
    val model = myConfigurableModel ?: throw IllegalStateException()
    if (model.contentComponent.value != null) return

    // Each request creates a new ConfigurableComponent. A view arriving for it is BeControl
    // content turned into a Swing view, or empty content turned into the default panel; any other
    // type raises an error.
    val component = ConfigurableComponent()

    component.content.adviseOnce(mySwingComponentLifetime) { contentModel ->
      val swingComponent = when (contentModel) {
        is BeControlConfigurableComponentContent -> contentModel.beControl.getView(mySwingComponentLifetime)
        is EmptyConfigurableComponentContent -> createDefaultContent()
        else -> error(decodeString(-1042046812, -1042034345, 78201722501823L.toInt()) + contentModel.javaClass)
      }

      LOG.trace(decodeString(-1042046811, -1042051522, 78201722501823L.toInt()) + id)
      // Puts the view at the front of the shared cache. When the cache evicts it, disposal is
      // attempted, which still does nothing while the panel is visible.
      directTransferComponentsCache.putAsFirst(swingComponent) {
        disposeContentComponentIfPossible()
      }
      (myLoadingPanel ?: throw IllegalStateException()).setLoadedContent(swingComponent)
    }

    model.contentComponent.set(component)
  }

  /**
   * Same pattern as requestContent, with two one-shot subscriptions: the view goes into the top
   * component panel, and the controller model triggers linking. A null panel, meaning the page is
   * not a provider, raises an error.
   */
  fun requestTopComponent() {
    val model = myConfigurableModel ?: throw IllegalStateException()
    if (model.topComponentModel.value != null) return

    val topComponentModel = TopComponentModel()

    topComponentModel.topComponent.adviseOnce(mySwingComponentLifetime) { beControl ->
      val viewComponent = beControl.getView(mySwingComponentLifetime)
      myTopComponent = viewComponent

      LOG.trace(decodeString(-464545637, 464531567, 5767676543623L.toInt()) + id)
      directTransferComponentsCache.putAsFirst(viewComponent) {
        disposeTopComponentIfPossible()
      }

      myTopComponentPanel.value?.let {
        it.add(viewComponent, decodeString(-464545657, 464535202, 5767676543623L.toInt()))
        it.revalidate()
      } ?: error(decodeString(-464545640, -464537122, 5767676543623L.toInt()))
    }

    topComponentModel.topComponentControllerModel.adviseOnce(mySwingComponentLifetime) {
      remoteTopComponentControllerModel = it
      tryToLinkRemoteTopComponentController()
    }

    model.topComponentModel.set(topComponentModel)
  }

  /**
   * Disposes only when the cache no longer holds the view and the panel is hidden. Clearing the
   * model's contentComponent lets the next requestContent start a new request.
   */
  fun disposeContentComponentIfPossible() {
    val content = myLoadingPanelContent ?: return
    // Still cached for direct transfer or still shown: keep it
    if (directTransferComponentsCache.contains(content)) return
    if (isLoadingPanelVisible) return

    LOG.trace(decodeString(-729134817, 729143547, 119433721418522L.toInt()) + id)
    myLoadingPanel?.removeLoadedContent()
    myLoadingPanelContent = null
    myConfigurableModel?.contentComponent?.set(null)
  }

  /**
   * Uses the same checks as content disposal. Clearing the link flag lets a controller model
   * arriving with a future top component be advised again.
   */
  fun disposeTopComponentIfPossible() {
    val topComponent = myTopComponent ?: return
    // Still cached for direct transfer or still shown: keep it
    if (directTransferComponentsCache.contains(topComponent)) return
    if (isTopComponentPanelVisible) return

    LOG.trace(decodeString(-909480654, 909491858, 131536758912822L.toInt()) + id)
    myTopComponent?.let { myTopComponentPanel.value?.remove(it) }
    myTopComponent = null
    myConfigurableModel?.topComponentModel?.set(null)
    isRemoteTopComponentControllerLinked = false
  }

  override fun getWeight(): Int = configurableInfo.weight

  /**
   * A page counts as project-level exactly when the remote info carries a project id. getProject
   * resolves that id and returns null without it.
   */
  override fun isProjectLevel(): Boolean {
    return configurableInfo.projectId != null
  }

  override fun getProject(): Project? {
    val projectId = configurableInfo.projectId ?: return null
    return projectId.toProject()
  }

  /**
   * Stored only locally and never sent to the remote side.
   */
  private var markerText: @Nls String? = null

  override fun getMarkerText(): @Nls String? {
    return markerText
  }

  override fun setMarkerText(text: @Nls String?) {
    markerText = text
  }

  /**
   * The check is an exact match between the remote class name and type.name. A supertype or
   * interface matches only if its name is the same.
   */
  override fun <T : Any?> tryToCast(type: Class<T>): Boolean = configurableInfo.className == type.name

  companion object {
    /**
     * Applied cyclically to position index % 7 of each segment in the companion init.
     */
    private val STRING_TABLE_MIX = intArrayOf(64, 9, 123, 95, 1, 59, 21)

    /**
     * 256 entries, indexed in decodeString by the low 8 bits of an entry's first character, so
     * every such index is in range.
     */
    private val STRING_SHIFTS = intArrayOf(
      251, 221, 225, 41, 246, 20, 1, 218, 84, 55,
      187, 176, 217, 249, 239, 79, 213, 190, 127, 189,
      247, 227, 111, 209, 33, 67, 223, 199, 155, 76,
      49, 212, 183, 182, 139, 252, 151, 37, 54, 9,
      100, 145, 19, 200, 2, 8, 133, 197, 168, 121,
      158, 70, 77, 130, 136, 58, 144, 52, 104, 106,
      94, 205, 226, 174, 6, 149, 170, 81, 59, 233,
      22, 198, 85, 161, 228, 120, 69, 202, 113, 24,
      97, 248, 179, 152, 132, 163, 90, 159, 164, 39,
      50, 236, 44, 138, 232, 17, 45, 13, 128, 46,
      36, 10, 186, 203, 4, 114, 141, 255, 125, 207,
      62, 88, 181, 135, 26, 214, 23, 65, 122, 63,
      112, 131, 92, 43, 123, 241, 224, 231, 66, 172,
      48, 116, 169, 86, 28, 110, 201, 166, 32, 56,
      142, 72, 234, 31, 185, 191, 162, 165, 101, 124,
      12, 119, 117, 184, 73, 171, 237, 167, 253, 126,
      61, 21, 7, 244, 250, 229, 35, 216, 34, 222,
      230, 254, 108, 99, 87, 137, 140, 154, 150, 118,
      143, 38, 91, 160, 74, 215, 147, 238, 0, 193,
      68, 95, 173, 47, 109, 240, 11, 175, 208, 105,
      192, 180, 83, 107, 188, 51, 5, 177, 27, 89,
      80, 153, 243, 211, 18, 96, 220, 57, 30, 16,
      210, 98, 219, 14, 134, 196, 146, 93, 71, 242,
      75, 78, 64, 53, 40, 204, 42, 156, 102, 148,
      82, 115, 206, 3, 103, 195, 157, 129, 245, 25,
      235, 15, 60, 29, 178, 194
    )

    /**
     * Both arrays hold 27 slots. decodedStrings is filled lazily and in the same order as
     * encodedStrings.
     */
    private val encodedStrings: Array<String?>
    private val decodedStrings: Array<String?>

    // Builds the encoded string table from length-prefixed segments
    init {
      // The capacity matches decodedStrings, so an index that is valid for one array is valid for
      // the other.
      val strings = arrayOfNulls<String>(27)
      var count = 0
      var data = ""
      var dataLength = data.length
      var segmentLength = 15
      var position = -1
      var key = 8
      var lastPart = false
      while (true) {
        position++
        val chars = data.substring(position, position + segmentLength).toCharArray()
        var index = 0
        do {
          chars[index] = (chars[index].code xor (key xor STRING_TABLE_MIX[index % 7])).toChar()
          index++
        }
        while (index < chars.size)
        strings[count++] = String(chars).intern()
        position += segmentLength
        if (position < dataLength) {
          segmentLength = data[position].code
          continue
        }
        if (lastPart) break
        data = ""
        dataLength = data.length
        segmentLength = 8
        position = -1
        key = 11
        lastPart = true
      }
      encodedStrings = strings
      decodedStrings = arrayOfNulls(27)
    }

    private val LOG = logger<ThinClientRemoteConfigurable>()

    // Decodes an entry of the encoded string table once and caches it
    private fun decodeString(indexSeed: Int, keySeed: Int, mask: Int): String {
      // Combines both seeds with the mask and a constant, keeping the low 16 bits. The result must
      // land in 0..26 for the array lookups.
      val index = (indexSeed xor mask xor 0x5a09) and 0xffff
      // Only the first call for an index decodes. Later calls return the cached, interned string.
      if (decodedStrings[index] == null) {
        val chars = encodedStrings[index]!!.toCharArray()
        val shift = STRING_SHIFTS[chars[0].code and 0xff]
        val mixed = keySeed xor mask
        // Key bytes are taken mod 256. For example, a low byte of 10 and a shift of 20 give -10,
        // which becomes 246.
        var evenKey = (mixed and 0xff) - shift
        if (evenKey < 0) {
          evenKey += 256
        }
        // The odd-position key comes from the second-lowest byte of the mixed seed, with the same
        // shift applied.
        var oddKey = ((mixed and 0xffff) ushr 8) - shift
        if (oddKey < 0) {
          oddKey += 256
        }
        for (i in chars.indices) {
          // Even and odd positions use separate keys. After each character, its key is rotated
          // right by 3 within 8 bits and xored with the output, so each character depends on
          // earlier characters of the same parity. For example, a key of 1 rotates to 32.
          if (i % 2 == 0) {
            chars[i] = (chars[i].code xor evenKey).toChar()
            evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
          }
          else {
            chars[i] = (chars[i].code xor oddKey).toChar()
            oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
          }
        }
        decodedStrings[index] = String(chars).intern()
      }
      return decodedStrings[index]!!
    }
  }
}
