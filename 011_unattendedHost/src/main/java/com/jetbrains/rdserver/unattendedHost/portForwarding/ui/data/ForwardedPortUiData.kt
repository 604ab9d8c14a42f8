/*
 * Holds the reactive UI state for one forwarded-port row in the port forwarding table: name,
 * description, port texts, status, tooltip and a validation error flag, all bound to an optional
 * ForwardedPort. Replacing a non-null port runs reset(), which copies the target port, name and
 * description back into the properties and then calls the subclass hook. asLineInTable builds one
 * control per requested column. The local-port cell is a grid whose single element is swapped as
 * status, exposure and read-only state change: a link, an editable validated text box or an error
 * label. Message keys and URL prefixes come from companion string tables that are decoded on first
 * use and cached.
 */
package com.jetbrains.rdserver.unattendedHost.portForwarding.ui.data

import com.intellij.icons.AllIcons
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.diagnostic.debug
import com.intellij.openapi.diagnostic.thisLogger
import com.intellij.ui.SimpleTextAttributes
import com.intellij.util.application
import com.jetbrains.codeWithMe.model.portForwardingModel
import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.ide.model.uiautomation.BeGrid
import com.jetbrains.ide.model.uiautomation.BeLink
import com.jetbrains.ide.model.uiautomation.BeTextBox
import com.jetbrains.ide.model.uiautomation.ValidationStates
import com.jetbrains.rd.platform.codeWithMe.PlatformSplitBundle
import com.jetbrains.rd.platform.codeWithMe.portForwarding.ForwardedPort
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PerClientPortForwardingManager
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortConfiguration
import com.jetbrains.rd.platform.codeWithMe.portForwarding.isExposedPort
import com.jetbrains.rd.platform.codeWithMe.portForwarding.isPerClientReversedForwardedPort
import com.jetbrains.rd.platform.codeWithMe.portForwarding.socket.ServerSocketPortState
import com.jetbrains.rd.ui.bedsl.dsl.horizontalGrid
import com.jetbrains.rd.ui.bedsl.dsl.icon
import com.jetbrains.rd.ui.bedsl.dsl.label
import com.jetbrains.rd.ui.bedsl.dsl.richText
import com.jetbrains.rd.ui.bedsl.dsl.setElement
import com.jetbrains.rd.ui.bedsl.dsl.textBox
import com.jetbrains.rd.ui.bedsl.dsl.util.BeMarginsBuilder
import com.jetbrains.rd.ui.bedsl.dsl.util.ValidationCheckResult
import com.jetbrains.rd.ui.bedsl.dsl.withMargin
import com.jetbrains.rd.ui.bedsl.dsl.withValidationRule
import com.jetbrains.rd.ui.bedsl.link
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.IOptProperty
import com.jetbrains.rd.util.reactive.IOptPropertyView
import com.jetbrains.rd.util.reactive.IProperty
import com.jetbrains.rd.util.reactive.OptProperty
import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.rd.util.reactive.adviseWithPrev
import com.jetbrains.rd.util.reactive.flowInto
import com.jetbrains.rd.util.reactive.whenTrue
import com.jetbrains.rdserver.SplitBackendBundle
import com.jetbrains.rdserver.core.protocol
import com.jetbrains.rdserver.portForwarding.PortForwardingConfiguration
import com.jetbrains.rdserver.portForwarding.internal.ForwardedPortsFilter
import com.jetbrains.rdserver.toRichText
import com.jetbrains.rdserver.unattendedHost.controllerSession
import com.jetbrains.rdserver.unattendedHost.portForwarding.ui.PortForwardingBackendControlCenterColumns
import com.jetbrains.rdserver.unattendedHost.portForwarding.ui.PortForwardingStatus
import com.jetbrains.rdserver.unattendedHost.portForwarding.ui.PortForwardingStatusProperty
import org.jetbrains.annotations.Nls
import javax.swing.Icon

/**
 * Subclasses supply the direction-specific parts: which port is the target and which is the
 * counterpart, their prefixes, their value properties, and the controls shown for each.
 */
abstract class ForwardedPortUiData(
  val lifetime: Lifetime,
  forwardedPort: ForwardedPort? = null,
) {
  /**
   * Holds null until a port exists. Setting a new port after a non-null one triggers reset()
   * through the init block.
   */
  val forwardedPortProperty: Property<ForwardedPort?> = Property(forwardedPort)
  val statusProperty: PortForwardingStatusProperty = PortForwardingStatusProperty()
  /**
   * Text backing the remote-port text box. It is read when a link is built, and the direct-port
   * link URL ends with it.
   */
  internal val remotePortValueProperty: Property<String> = Property("")
  /**
   * Text backing the editable local-port box in the Pending state. Exposed rows overwrite it with
   * the exposed URL.
   */
  internal val localPortValueProperty: Property<@Nls String> = Property("")
  val nameProperty: IProperty<@Nls String> = Property("")
  val isReadOnlyProperty: IProperty<Boolean> = Property(false)
  val descriptionProperty: IProperty<@Nls String> = Property("")
  val tooltipProperty: Property<@Nls String?> = Property("")

  /**
   * Written by the validation results of both the remote-port box and each Pending local-port box,
   * so it reflects whichever box validated most recently.
   */
  private val myHasError: IOptProperty<Boolean> = OptProperty(false)
  val hasError: IOptPropertyView<Boolean> get() = myHasError

  init {
    // The first value seen has no previous value, so asNullable is null and nothing resets. A
    // switch from port A to port B resets from B. A switch to null reaches reset(), which then
    // returns early.
    forwardedPortProperty.adviseWithPrev(lifetime) { previous, _ ->

      if (previous.asNullable != null) {
        reset()
      }
    }
  }

  abstract val name: String
  abstract val targetPortPrefix: String
  abstract val targetPortValueProperty: IProperty<@Nls String>
  abstract val counterpartPortPrefix: String
  abstract val counterpartPortValueProperty: IProperty<@Nls String>
  abstract val isReadOnly: Boolean

  /**
   * Both factories receive the same local-port grid and remote text box, so a subclass decides
   * which of the two appears in the target column and which in the counterpart column.
   */
  abstract fun getTargetPortControl(localPortUrl: BeGrid, remotePortTextBox: BeTextBox): BeControl
  abstract fun getCounterpartPortControl(localPortUrl: BeGrid, remotePortTextBox: BeTextBox): BeControl

  abstract fun getPortToForwardOrNull(): Int?
  abstract fun getPreferedServerSocketPortNumberOrNull(): Int?

  abstract fun onReset(forwardedPort: ForwardedPort)

  /**
   * Does nothing while no port is set. The shared properties are updated before onReset, so the
   * subclass hook sees the new target port, name and description.
   */
  fun reset() {
    val forwardedPort = forwardedPortProperty.value ?: return
    updateTargetPortValueProperty(forwardedPort)
    updateNameProperty(forwardedPort)
    updateDescriptionProperty(forwardedPort)
    onReset(forwardedPort)
  }

  /**
   * Every control is created and subscribed on the given lifetime before the columns check, so a
   * null column set still registers the subscriptions but returns an empty row. Output order
   * follows the set's iteration order: columns {STATUS, NAME} give [icon, editableName].
   */
  fun asLineInTable(
    lifetime: Lifetime,
    columns: Set<PortForwardingBackendControlCenterColumns>?
  ): List<BeControl> {
    // The icon follows statusProperty.icon, and its tooltip tracks tooltipProperty for as long as
    // the lifetime lasts.
    val icon = lifetime.icon(statusProperty.icon)
    tooltipProperty.flowInto(lifetime, icon.tooltip)

    val editableName = textBox(nameProperty, lifetime)
    // Lowercases the prefix and then title-cases its first character, so "LOCAL" would display as
    // "Local". The counterpart prefix below is only lowercased.
    val targetPortPrefixText =
      richText(targetPortPrefix.lowercase().replaceFirstChar { it.titlecaseChar() }.toRichText(SimpleTextAttributes.GRAY_ATTRIBUTES))
        .withMargin(BeMarginsBuilder.margin(20, 0, 20, 0))
    val counterpartPortPrefixText =
      richText(
        counterpartPortPrefix.lowercase()
          .toRichText(SimpleTextAttributes.GRAY_ATTRIBUTES)
      )
        .withMargin(BeMarginsBuilder.margin(20, 0, 20, 0))
    val arrowText = richText("".toRichText(SimpleTextAttributes.GRAY_ATTRIBUTES))

    // The remote box must exist first, because the grid's status and read-only handlers and both
    // abstract control factories use it. Advising the grid's properties runs their handlers right
    // away with the current values, which fills the cell immediately.
    val remotePortTextBox = createRemotePortTextBox(lifetime, remotePortValueProperty)
    val localPortWithUrlGrid = createLocalPortWithUrl(lifetime, remotePortTextBox, editableName)
    val targetPortValue = getTargetPortControl(localPortWithUrlGrid, remotePortTextBox)
    val counterpartPortValue = getCounterpartPortControl(localPortWithUrlGrid, remotePortTextBox)

    if (columns == null) {
      return emptyList()
    }

    return buildList {
      for (column in columns) {
        add(
          when (column) {
            PortForwardingBackendControlCenterColumns.STATUS -> icon
            PortForwardingBackendControlCenterColumns.TARGET_PORT_PREFIX_TEXT -> targetPortPrefixText
            PortForwardingBackendControlCenterColumns.TARGET_PORT_VALUE -> targetPortValue
            PortForwardingBackendControlCenterColumns.ARROW_TEXT -> arrowText
            PortForwardingBackendControlCenterColumns.COUNTERPART_PORT_PREFIX_TEXT -> counterpartPortPrefixText
            PortForwardingBackendControlCenterColumns.COUNTERPART_PORT_VALUE -> counterpartPortValue
            PortForwardingBackendControlCenterColumns.NAME -> editableName
          }
        )
      }
    }
  }

  /**
   * Maps the server socket state to a row status. For Assigned, the counterpart property is set
   * before the status: port 8080 becomes "8080" and then Success. That way the status listeners in
   * createLocalPortWithUrl rebuild the cell with the new value already in place.
   */
  fun updateStateDependentData(newState: ServerSocketPortState) {
    val status = when (newState) {
      is ServerSocketPortState.Assigned -> {
        counterpartPortValueProperty.set(newState.port.toString())
        PortForwardingStatus.Success
      }
      is ServerSocketPortState.FailedToAssign -> {
        // The failure reason is carried inside the Error status. updatePortStatus shows the
        // generic error text in the cell.
        PortForwardingStatus.Error(newState.reason)
      }
      is ServerSocketPortState.NotAssigned -> {
        PortForwardingStatus.Pending
      }
    }

    statusProperty.status.set(status)
  }

  private fun updateTargetPortValueProperty(forwardedPort: ForwardedPort) {
    // The number is stored as its decimal string; 3000 becomes "3000".
    targetPortValueProperty.set(forwardedPort.targetPortNumber.toString())
  }


  /**
   * A null presentation name becomes the empty string.
   */
  private fun updateNameProperty(forwardedPort: ForwardedPort) {
    val name: @Nls String = forwardedPort.presentation.name ?: ""
    nameProperty.set(name)
    // Edits in the name box are written back to the port's presentation for the rest of the class
    // lifetime.
    nameProperty.advise(lifetime) { forwardedPort.presentation.name = it }
  }

  private fun updateDescriptionProperty(forwardedPort: ForwardedPort) {
    val description: @Nls String = forwardedPort.presentation.description ?: ""
    descriptionProperty.set(description)

    // Description edits flow back to the port presentation, in the same way as the name.
    descriptionProperty.advise(lifetime) { forwardedPort.presentation.description = it }
  }

  /**
   * Keeps the target property in step with the source, but only with usable values. "8080" is
   * copied if it lies in validPortsRange. Non-numeric text, or a number outside that range, sets
   * the target to "".
   */
  protected fun advisePortValueUpdate(lifetime: Lifetime, sourcePortProperty: IProperty<String>, portToUpdateProperty: IProperty<String>) {
    sourcePortProperty.advise(lifetime) {
      val port = it.toIntOrNull()
      val validPort = when {
        port == null -> ""
        !isPortNumberValid(port) -> ""
        else -> it
      }
      portToUpdateProperty.set(validPort)
    }
  }

  /**
   * Returns the parsed port only when it parses and lies in validPortsRange; otherwise it returns
   * null. The logger.debug lambdas build their messages only when debug logging is on. toInt() on
   * the Long salt keeps only its low 32 bits.
   */
  protected fun getValidPortNumberOrNull(portString: String): Int? {
    val salt = 16296952302859L.toInt()
    val port = portString.toIntOrNull()
    logger.debug {
      decryptString(1846383090 + 23281, 1846383090 + 532, salt) + port
    }

    if (port == null) {
      logger.debug {
        decryptString(1846383090 + 23282, 1846383090 + 17839, salt) + portString
      }
      return null
    }
    val isPortNumberValid = isPortNumberValid(port).also {
      logger.debug {
        decryptString(1846383090 + 23283, -1846383090 - 4478, salt) + portString +
        decryptString(1846383090 + 23284, -1846383090 - 21009, salt) + it
      }
    }
    if (!isPortNumberValid) {
      return null
    }

    logger.debug {
      decryptString(1846383090 + 23285, -1846383090 - 13187, salt) + port
    }

    return port
  }

  /**
   * Per-client reversed ports get a click handler that opens the URL on the client side. All other
   * ports get a plain URL link.
   */
  private fun createLocalUrlLink(lifetime: Lifetime, forwardedPort: ForwardedPort, localPortValue: String, remotePortValue: String): BeLink =
    if (forwardedPort.configuration.isPerClientReversedForwardedPort) {
      createReversePortLocalUrlLink(lifetime, localPortValue)
    }
    else {
      createDirectPortLocalUrlLink(lifetime, localPortValue, remotePortValue)
    }

  /**
   * The link text is the local port, while the URL is a fixed prefix followed by the remote port
   * value.
   */
  private fun createDirectPortLocalUrlLink(lifetime: Lifetime, localPortValue: String, remotePortValue: String): BeLink {
    return link(
      text = localPortValue,
      lifetime = lifetime,
      url = decryptString(-870960150 - 52119, 870960150 + 62416, 28418927561120L.toInt()) + remotePortValue
    )
  }

  /**
   * No URL is set on this link. Clicking it fires openUrlInBrowser through the controller session
   * protocol with a fixed prefix plus the local port.
   */
  private fun createReversePortLocalUrlLink(lifetime: Lifetime, localPortValue: String): BeLink {
    return link(text = localPortValue, lifetime = lifetime, onClick = {
      application.controllerSession.protocol.portForwardingModel.openUrlInBrowser.fire(
        decryptString(688772850 + 1895, -688772850 - 1750, 26431917506465L.toInt()) + localPortValue
      )
    })
  }

  /**
   * Each validation result recomputes myHasError: any state other than validationPassed marks the
   * row as having an error.
   */
  private fun createRemotePortTextBox(lifetime: Lifetime, portProperty: IProperty<String>): BeTextBox {
    val remotePortTextBoxValidator: (@Nls String) -> ValidationCheckResult = getRemotePortTextBoxValidator()
    return textBox(portProperty, lifetime)
      .withValidationRule(lifetime, remotePortTextBoxValidator)
      .also {
        it.validationResult.advise(lifetime) {
          myHasError.set(it.state != ValidationStates.validationPassed)
        }
      }
  }

  /**
   * Returns an empty grid whose only element is later replaced by three handlers. A status change
   * resets the fields and then redraws the cell. A port change draws an exposed URL and stops
   * there if the port is exposed; otherwise it redraws the cell for the current status. Read-only
   * is applied last, so its disabled controls and link win when the grid is first built.
   */
  protected fun createLocalPortWithUrl(lifetime: Lifetime, remotePortValueTextBox: BeTextBox, nameTextBox: BeTextBox): BeGrid =
    horizontalGrid {}.also { portUrlGrid ->
      statusProperty.status.advise(lifetime) {
        reset()
        updatePortStatus(it, remotePortValueTextBox, portUrlGrid)
      }

      forwardedPortProperty.advise(lifetime) { port ->
        if (port?.configuration?.isExposedPort == true) {
          updateRowAsExposed(port.configuration as PortConfiguration.UrlExposure, remotePortValueTextBox, portUrlGrid)
          return@advise
        }

        updatePortStatus(statusProperty.status.value, remotePortValueTextBox, portUrlGrid)
      }

      isReadOnlyProperty.whenTrue(lifetime) {
        updateRowAsReadonly(remotePortValueTextBox, portUrlGrid, nameTextBox)
      }
    }

  /**
   * Checks syntax first and range second. Text such as "abc" fails with a message from
   * SplitBackendBundle. A number outside validPortsRange fails with a PlatformSplitBundle message
   * that is given the port and the range text.
   */
  protected fun validatePortString(portString: String): ValidationCheckResult {
    val salt = 92316734074572L.toInt()
    val port = portString.toIntOrNull()
    return when {
      port == null -> ValidationCheckResult(
        SplitBackendBundle.message(decryptString(706991580 + 31071, 706991580 + 17986, salt)),
        states = ValidationStates.validationError
      )
      !isPortNumberValid(port) -> ValidationCheckResult(
        PlatformSplitBundle.message(decryptString(706991580 + 31070, 706991580 + 23172, salt), port, PortForwardingConfiguration.validPortsRange.toString()),
        states = ValidationStates.validationError
      )
      else -> ValidationCheckResult(states = ValidationStates.validationPassed)
    }
  }

  /**
   * A blank local port passes, so the field may be left empty. Otherwise the text must pass
   * validatePortString, and then no other forwarded port may already use that frontend port.
   */
  open fun getLocalPortTextBoxValidator(): (@Nls String) -> ValidationCheckResult = { portString ->
    when {
      portString.isBlank() -> ValidationCheckResult(states = ValidationStates.validationPassed)
      else -> {
        val validatePortString = validatePortString(portString)
        if (validatePortString.states == ValidationStates.validationPassed) {
          val salt = 132523146277072L.toInt()
          val port = portString.toIntOrNull()
          when {
            port == null -> ValidationCheckResult(
              SplitBackendBundle.message(decryptString(1930398960 - 64478, 1930398960 - 49960, salt)),
              states = ValidationStates.validationError
            )
            isFrontendPortAlreadyForwarded(port) -> ValidationCheckResult(
              SplitBackendBundle.message(decryptString(1930398960 - 64479, 1930398960 - 42040, salt)),
              states = ValidationStates.validationError
            )
            else -> ValidationCheckResult(states = ValidationStates.validationPassed)
          }
        }
        else {
          validatePortString
        }
      }
    }
  }

  /**
   * The remote port has no blank exemption, so empty text fails as non-numeric. toInt() cannot
   * throw here, because validationPassed is returned only when the text parsed.
   */
  open fun getRemotePortTextBoxValidator(): (@Nls String) -> ValidationCheckResult = { portString ->
    val validatePortString = validatePortString(portString)
    if (validatePortString.states == ValidationStates.validationPassed) {
      if (isBackendPortAlreadyForwarded(portString.toInt())) {
        ValidationCheckResult(
          SplitBackendBundle.message(decryptString(1473226800 + 7483, 1473226800 - 1355, 6684442338475L.toInt())),
          states = ValidationStates.validationError
        )
      }
      else {
        ValidationCheckResult(states = ValidationStates.validationPassed)
      }
    }
    else {
      validatePortString
    }
  }

  /**
   * Asks ForwardedPortsFilter for the manager's current ports that match on the backend side; a
   * single match counts as already forwarded.
   */
  private fun isBackendPortAlreadyForwarded(port: Int): Boolean {
    val alreadyForwardedPorts = ForwardedPortsFilter.filterBackendForwardedPorts(
      PerClientPortForwardingManager.getInstance(application.controllerSession).ports,
      port
    )
    return alreadyForwardedPorts.isNotEmpty()
  }

  /**
   * Works like the backend check, but matches on the frontend side. The local-port validator uses
   * it.
   */
  private fun isFrontendPortAlreadyForwarded(port: Int): Boolean {
    val alreadyForwardedPorts = ForwardedPortsFilter.filterFrontendForwardedPorts(
      PerClientPortForwardingManager.getInstance(application.controllerSession).ports,
      port
    )
    return alreadyForwardedPorts.isNotEmpty()
  }

  /**
   * Starts from the error icon and error tooltip. Success disables the remote box and, when a port
   * is set, shows a link plus the port's own icon and tooltip or the defaults. Without a port, the
   * error defaults stay. Pending shows the status icon and message with a new editable local-port
   * box. Nothing here re-enables the remote box once it has been disabled.
   */
  private fun updatePortStatus(status: PortForwardingStatus, remotePortValueTextBox: BeTextBox, localPortWithUrlGrid: BeGrid) {
    var icon: Icon = AllIcons.General.BalloonError
    var toolTipText: @Nls String = errorTooltipMessage

    val forwardedPort = forwardedPortProperty.value
    val localPortValue = localPortValueProperty.value
    val remotePortValue = remotePortValueProperty.value

    when (status) {
      is PortForwardingStatus.Success -> {
        remotePortValueTextBox.enabled.set(false)
        if (forwardedPort != null) {
          val label = createLocalUrlLink(lifetime, forwardedPort, localPortValue, remotePortValue)
          localPortWithUrlGrid.setElement(label)

          icon = forwardedPort.presentation.icon ?: forwardedIcon
          toolTipText = forwardedPort.presentation.tooltip
                        ?: forwardedStateTooltipMessage
        }

        tooltipProperty.set(toolTipText)
        statusProperty.icon.set(icon)
      }
      is PortForwardingStatus.Pending -> {
        icon = status.defaultIcon
        toolTipText = status.getMessage(forwardedPort)
        // A new box is created on every Pending update, and its validation also feeds myHasError.
        val localPortTextBoxValidator: (@Nls String) -> ValidationCheckResult = getLocalPortTextBoxValidator()
        val editableLocalPort = textBox(localPortValueProperty, lifetime)
          .withValidationRule(lifetime, localPortTextBoxValidator)
          .also {
            it.validationResult.advise(lifetime) {
              myHasError.set(it.state != ValidationStates.validationPassed)
            }
          }
        localPortWithUrlGrid.setElement(editableLocalPort)

        tooltipProperty.set(toolTipText)
        statusProperty.icon.set(icon)
      }
      is PortForwardingStatus.Error -> {
        icon = errorIcon
        toolTipText = errorTooltipMessage
        // The cell shows the generic error text, and the status's own reason is not used here.
        val errorMessage = label(errorTooltipMessage)
        localPortWithUrlGrid.setElement(errorMessage)

        tooltipProperty.set(toolTipText)
        statusProperty.icon.set(icon)
      }
    }
  }

  /**
   * Shows a link when a port exists, then disables the remote box, the local cell and the name
   * box. No code here enables them again.
   */
  private fun updateRowAsReadonly(remotePortValueTextBox: BeTextBox, localPortWithUrlGrid: BeGrid, nameTextBox: BeTextBox) {
    tooltipProperty.set(readOnlyTooltipText)

    val forwardedPort = forwardedPortProperty.value
    if (forwardedPort != null) {
      val localPortUrl = createLocalUrlLink(lifetime, forwardedPort, localPortValueProperty.value, remotePortValueProperty.value)
      localPortWithUrlGrid.setElement(localPortUrl)
    }

    remotePortValueTextBox.enabled.set(false)
    localPortWithUrlGrid.enabled.set(false)
    nameTextBox.enabled.set(false)
  }

  /**
   * Stores the exposed URL as the local value and shows it as both the link text and its target.
   * Both port fields are then disabled.
   */
  private fun updateRowAsExposed(
    portConfiguration: PortConfiguration.UrlExposure,
    remotePortValueTextBox: BeTextBox,
    localPortUrlGrid: BeGrid,
  ) {
    localPortValueProperty.set(portConfiguration.exposedUrl)
    val url = link(text = localPortValueProperty.value, lifetime = lifetime, url = portConfiguration.exposedUrl)
    localPortUrlGrid.setElement(url)

    remotePortValueTextBox.enabled.set(false)
    localPortUrlGrid.enabled.set(false)
  }

  /**
   * The string tables and caches are shared by every instance. Each string is decoded at most once
   * per slot.
   */
  companion object {
    /**
     * decrypt indexes this table by the low byte of an entry's first character, so it needs one
     * value for each byte 0 to 255.
     */
    private val stringKeys = intArrayOf(
      30, 7, 208, 245, 188, 221, 183, 87, 3, 143, 101, 73, 176, 9, 10, 219,
      117, 141, 161, 192, 16, 99, 60, 254, 187, 4, 186, 225, 13, 38, 148, 121,
      20, 163, 169, 104, 222, 135, 46, 67, 157, 62, 50, 124, 138, 202, 82, 17,
      181, 251, 111, 12, 2, 230, 15, 19, 23, 242, 197, 14, 226, 68, 241, 206,
      34, 32, 198, 110, 114, 179, 167, 1, 90, 247, 41, 109, 94, 195, 118, 159,
      53, 149, 85, 129, 244, 81, 234, 58, 205, 196, 70, 172, 48, 237, 61, 22,
      214, 63, 212, 238, 98, 64, 152, 74, 174, 25, 253, 164, 160, 217, 76, 185,
      224, 150, 6, 236, 33, 210, 170, 227, 26, 209, 166, 31, 180, 35, 131, 156,
      153, 142, 130, 211, 144, 75, 228, 213, 249, 151, 113, 231, 240, 201, 200, 162,
      215, 147, 91, 105, 0, 27, 102, 127, 171, 29, 84, 72, 24, 155, 133, 125,
      191, 243, 66, 45, 154, 77, 134, 158, 100, 204, 56, 229, 116, 182, 220, 55,
      92, 175, 89, 233, 51, 108, 79, 216, 137, 42, 250, 207, 83, 146, 203, 139,
      168, 194, 239, 107, 120, 115, 97, 145, 8, 189, 96, 40, 177, 49, 122, 5,
      173, 199, 43, 93, 255, 37, 52, 44, 78, 132, 21, 54, 232, 178, 86, 112,
      106, 57, 246, 36, 248, 123, 140, 59, 184, 47, 235, 223, 119, 65, 80, 136,
      71, 69, 128, 28, 11, 165, 126, 39, 88, 218, 103, 18, 252, 193, 190, 95,
    )
    /**
     * Unpacked once when the companion initialises, into 40 slots that decryptString addresses by
     * index.
     */
    private val encryptedStrings: Array<String?> =
      unpackStrings(40, intArrayOf(107, 88, 13, 33, 72, 111, 54), listOf(Triple("", 8, 75), Triple("", 12, 118)))
    /**
     * Parallel cache for encryptedStrings. A null slot means that entry has not been decoded yet.
     */
    private val decryptedStrings = arrayOfNulls<String>(40)

    private val companionStringKeys = intArrayOf(
      207, 28, 157, 41, 151, 123, 172, 75, 246, 173, 21, 30, 18, 195, 248, 69,
      127, 5, 25, 100, 93, 26, 112, 149, 220, 206, 234, 137, 85, 150, 222, 161,
      184, 202, 203, 154, 74, 198, 94, 38, 99, 78, 223, 225, 12, 254, 213, 65,
      8, 230, 171, 66, 134, 185, 81, 105, 71, 125, 16, 133, 247, 217, 140, 200,
      191, 166, 224, 37, 242, 216, 164, 91, 169, 36, 175, 73, 98, 35, 135, 153,
      10, 89, 15, 50, 67, 72, 20, 155, 119, 250, 87, 42, 196, 183, 63, 27,
      239, 23, 53, 152, 188, 231, 56, 84, 177, 212, 97, 96, 228, 181, 187, 210,
      233, 0, 219, 4, 107, 245, 6, 52, 237, 190, 145, 194, 90, 122, 116, 33,
      113, 209, 104, 240, 59, 229, 244, 24, 128, 232, 80, 236, 83, 3, 131, 148,
      111, 243, 86, 218, 46, 160, 79, 7, 68, 249, 159, 109, 167, 178, 136, 163,
      31, 2, 55, 9, 48, 76, 14, 57, 197, 168, 201, 162, 120, 129, 118, 34,
      121, 40, 199, 126, 143, 17, 132, 158, 61, 189, 226, 211, 124, 208, 110, 186,
      60, 214, 88, 227, 114, 144, 138, 238, 235, 58, 54, 215, 22, 179, 205, 95,
      51, 165, 174, 13, 49, 170, 117, 108, 82, 29, 139, 193, 45, 70, 241, 130,
      43, 115, 141, 142, 251, 182, 156, 77, 62, 103, 204, 44, 64, 101, 180, 1,
      176, 252, 255, 221, 253, 32, 11, 47, 192, 147, 102, 92, 146, 106, 39, 19,
    )
    /**
     * Three-entry table used only by the tooltip getters, through decryptCompanionString.
     */
    private val companionEncryptedStrings: Array<String?> =
      unpackStrings(3, intArrayOf(51, 103, 88, 59, 56, 65, 10), listOf(Triple("", 59, 36)))
    private val companionDecryptedStrings = arrayOfNulls<String>(3)

    private val logger: Logger = thisLogger()

    private val errorIcon: Icon = AllIcons.General.BalloonError
    private val forwardedIcon: Icon = AllIcons.General.InspectionsOK

    /**
     * A getter, so the bundle lookup runs on every access. The key itself comes from the cache
     * after its first decode.
     */
    private val errorTooltipMessage: String
      get() = SplitBackendBundle.message(decryptCompanionString(568450590 - 11265, -568450590 + 15174, 130773732659699L.toInt()))

    private val forwardedStateTooltipMessage: String
      get() = SplitBackendBundle.message(decryptCompanionString(1798542540 - 22881, -1798542540 + 22054, 57889367726212L.toInt()))

    private val readOnlyTooltipText: String
      get() = SplitBackendBundle.message(decryptCompanionString(-1001243730 - 27845, -1001243730 - 42405, 117762707025157L.toInt()))

    /**
     * Bounds come from PortForwardingConfiguration.validPortsRange, and `in` includes both ends.
     */
    private fun isPortNumberValid(port: Int): Boolean {
      val validPortsRange = PortForwardingConfiguration.validPortsRange
      return port in validPortsRange
    }

    /**
     * Uses the class table, its cache and its key table with mask 0x61e3. decryptCompanionString
     * differs only in the tables and the mask.
     */
    private fun decryptString(indexKey: Int, seedKey: Int, salt: Int): String =
      decrypt(encryptedStrings, decryptedStrings, stringKeys, 0x61e3, indexKey, seedKey, salt)

    private fun decryptCompanionString(indexKey: Int, seedKey: Int, salt: Int): String =
      decrypt(companionEncryptedStrings, companionDecryptedStrings, companionStringKeys, 0x23ee, indexKey, seedKey, salt)

    // Splits each block (data, length of the first segment, block key) into length-prefixed segments
    // and unmasks every segment with the block key and a key chosen by character position.
    private fun unpackStrings(size: Int, positionKeys: IntArray, blocks: List<Triple<String, Int, Int>>): Array<String?> {
      val strings = arrayOfNulls<String>(size)
      var count = 0
      for ((data, firstLength, blockKey) in blocks) {
        var length = firstLength
        var offset = 0
        // The first segment's length is given; each later length is the character just before its
        // segment. With firstLength 3, characters 0 to 2 form the first string, data[3] gives the
        // next length, and that segment starts at offset 4.
        while (true) {
          val chars = data.substring(offset, offset + length).toCharArray()
          for (j in chars.indices) {
            // The position key index restarts at 0 for every segment and cycles through the seven
            // positionKeys.
            chars[j] = (chars[j].code xor (blockKey xor positionKeys[j % 7])).toChar()
          }
          // count keeps running across blocks, so the segments of successive blocks fill
          // consecutive slots.
          strings[count++] = String(chars).intern()
          offset += length
          if (offset >= data.length) {
            break
          }
          length = data[offset].code
          offset++
        }
      }
      return strings
    }

    // Decrypts one table entry with two rolling keys (even and odd positions) and caches the result.
    private fun decrypt(
      strings: Array<String?>,
      cache: Array<String?>,
      rotationKeys: IntArray,
      indexMask: Int,
      indexKey: Int,
      seedKey: Int,
      salt: Int,
    ): String {
      // Only the low 16 bits are kept. If indexKey xor salt xor mask were 0x10005, the slot would
      // be 5.
      val index = (indexKey xor salt xor indexMask) and 0xffff
      // A cached entry is returned as is. This relies on each slot always decoding to the same
      // string.
      cache[index]?.let { return it }

      val chars = strings[index]!!.toCharArray()
      // The rotation amount is picked from the key table by the low byte of the still-encoded
      // first character.
      val shift = rotationKeys[chars[0].code and 0xff]
      val seed = seedKey xor salt
      // Both starting keys are bytes of the seed minus the shift, wrapped into 0..255. A low byte
      // of 10 with shift 30 gives -20, which becomes 236.
      var evenKey = (seed and 0xff) - shift
      if (evenKey < 0) {
        evenKey += 256
      }
      var oddKey = ((seed and 0xffff) ushr 8) - shift
      if (oddKey < 0) {
        oddKey += 256
      }
      // Even and odd positions use separate keys. After each character, its key is rotated right
      // by 3 within 8 bits and xored with the decoded character, so every character depends on
      // those before it at the same parity.
      for (j in chars.indices) {
        if (j % 2 == 0) {
          chars[j] = (chars[j].code xor evenKey).toChar()
          evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[j].code) and 0xff
        }
        else {
          chars[j] = (chars[j].code xor oddKey).toChar()
          oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[j].code) and 0xff
        }
      }
      // The interned result is stored in the cache, so later calls for this slot return before any
      // work is done.
      val result = String(chars).intern()
      cache[index] = result
      return result
    }
  }
}
