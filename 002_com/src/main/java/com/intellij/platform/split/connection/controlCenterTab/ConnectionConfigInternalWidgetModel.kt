/*
 * Backs the connection configuration widget with reactive properties for ping readings, ping
 * delays, connection intervals, the enabled flag, transport speed and wire health. Construction
 * runs in textual order. It calls the abstract members (componentState, ping sources, wire
 * registry) before any subclass initializer runs, then loads saved values from componentState and
 * subscribes so later edits are written back to it. Direct ping delay edits become a one-side
 * delay pushed to the current session's frame endpoint, UI delay edits go to a delay processor,
 * and interval edits go to ConnectionIntervalSettings. The enabled flag is mirrored into
 * ConnectionConfigurationWidgetService and gates each endpoint delay push.
 */
package com.intellij.platform.split.connection.controlCenterTab

import com.intellij.openapi.application.EDT
import com.intellij.openapi.client.ClientSessionsUtil
import com.intellij.openapi.components.service
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.project.Project
import com.intellij.openapi.rd.util.adviseSuspend
import com.intellij.openapi.rd.util.launchChildOnUi
import com.intellij.openapi.rd.util.launchNonUrgentBackground
import com.intellij.platform.split.connection.controlCenterTab.property.ConnectionConfigDurationProperty
import com.intellij.platform.split.connection.controlCenterTab.property.ConnectionConfigProperty
import com.intellij.platform.split.connection.controlCenterTab.property.ConnectionPropertyFactory
import com.intellij.platform.split.connection.controlCenterTab.state.ConnectionConfigDurationStateProperty
import com.intellij.platform.split.connection.controlCenterTab.state.ConnectionConfigurationWidgetState
import com.intellij.platform.split.connection.configuration.interval.ConnectionIntervalSettings
import com.intellij.platform.split.connection.property.ConnectingState
import com.intellij.platform.split.connection.wire.WireEntryRegistry
import com.intellij.util.application
import com.jetbrains.rd.platform.util.subscribe
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.IProperty
import com.jetbrains.rd.util.reactive.IPropertyView
import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.rd.util.reactive.adviseNotNull
import com.jetbrains.rd.util.reactive.flowInto
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import org.jetbrains.annotations.ApiStatus

/**
 * Common logic of the connection configuration widget model.
 */
@ApiStatus.Internal
abstract class ConnectionConfigInternalWidgetModel(
  protected val lifetime: Lifetime,
  private val project: Project,
) {
  /**
   * Read by the base class's init block to load and persist values, so an override must be usable
   * before the subclass's own initializers have run.
   */
  abstract val componentState: ConnectionConfigurationWidgetState

  /**
   * Called once while pingUiProperty is initialized, during base construction. Its values are then
   * formatted and copied into that property for the lifetime.
   */
  abstract fun getUiPings(project: Project): IPropertyView<Int>
  abstract fun getDirectPings(project: Project): IPropertyView<Int>

  /**
   * Called during construction and again on each stats tick and each delay change, so it should
   * return the same registry every time.
   */
  abstract fun getWireStorage(): WireEntryRegistry

  /**
   * Application-level internal widget action subscription.
   */
  fun subscribeOnProxyState(lifetime: Lifetime) {
    // The subscription ends with the given lifetime, which may differ from the model's own
    // lifetime.
    application.messageBus
      .subscribe(lifetime, ConnectionConfigurationWidgetInternalListener.TOPIC, object : ConnectionConfigurationWidgetInternalListener {
        // Built once per listener instance with xorDecode, using an inline seven-entry mask array
        // that matches the pos % 7 indexing there.
        private val tracePrefix = xorDecode("", 75, intArrayOf(72, 79, 96, 36, 72, 23, 113))
        override fun onStateChanged(state: Boolean) {
          if (logger.isTraceEnabled) {
            logger.trace(tracePrefix + state)
          }
          // Setting this fires the enabledProperty subscription in the second init block, which
          // stores the flag in ConnectionConfigurationWidgetService.
          enabledProperty.set(state)
        }
      })
  }


  fun startWireStatsUpdater(lifetime: Lifetime) {
    // Polls until the lifetime's coroutine is cancelled. Each pass starts a UI child coroutine
    // without waiting for it, then sleeps 500 ms, so the text is refreshed about twice a second.
    lifetime.launchNonUrgentBackground {
      while (isActive) {
        launchChildOnUi {
          val transportInfo = getWireStorage().getTransportInfo(ClientSessionsUtil.getCurrentSession(application).clientId)
          // When the current session has no transport info, the text becomes empty.
          transportSpeedStateProperty.set(transportInfo?.toString().orEmpty())
        }
        delay(500)
      }
    }
  }

  /**
   * Resets all properties to [DEFAULT][ConnectionConfigProperty.isDefault] value.
   * @see ConnectionConfigProperty.reset
   */
  open fun resetConfiguration() {
    // Covers both ping delay properties plus whatever connectionConfigProperties returns,
    // including subclass overrides. Properties already at their default are skipped.
    _allConfigProperties.forEach {
      if (!it.isDefault) {
        it.reset()
      }
    }
  }

  val enabledProperty: IProperty<Boolean> = Property(run {
    // Read from the service once, at construction. Afterwards the property is the source and
    // writes back through the subscription in the second init block.
    return@run service<ConnectionConfigurationWidgetService>().isEnabled
  })
  val pingsDirectProperty: IProperty<String> = Property("").also {
    // Each Int from the direct ping source is rendered by delayPresentation before it is stored
    // here.
    getDirectPings(project).flowInto(lifetime, it) { delayPresentation(it) }
  }
  val pingUiProperty: IProperty<String> = Property("").also {
    getUiPings(project).flowInto(lifetime, it) { delayPresentation(it) }
  }
  /**
   * Holds the transport-adjusted form of the direct ping delay. The subscription in the second
   * init block applies it to the frame endpoint, and reconnecting wires reuse its current value.
   */
  private val delayPingDirectOneSideProperty: IProperty<Duration> = Property(Duration.ZERO)
  val delayPingDirectProperty: ConnectionConfigDurationProperty
  val delayPingUiProperty: ConnectionConfigDurationProperty

  private val _pingDelayProperties: Array<ConnectionConfigProperty<*>>

  init {
    // The callback ignores entries that toKotlinDurationOrNull cannot turn into a Duration. Valid
    // ones go to onDirectPingDelayChanged.
    delayPingDirectProperty =
      ConnectionPropertyFactory.createDurationProperty(
        lifetime,
        decryptString(348646200 - 6621, -348646200 - -21653, 64145685194672L.toInt()),
        unit = DurationUnit.MILLISECONDS,
      ) { entry ->
        entry.toKotlinDurationOrNull()?.let {
          onDirectPingDelayChanged(it)
        }
      }
    delayPingUiProperty =
      ConnectionPropertyFactory.createDurationProperty(
        lifetime,
        decryptString(348646200 - 6624, 348646200 - 20963, 64145685194672L.toInt()),
        unit = DurationUnit.MILLISECONDS,
      ) { entry ->
        entry.toKotlinDurationOrNull()?.let {
          onUiPingDelayChanged(it)
        }
      }
    // Kept apart from the interval properties so that _allConfigProperties can combine both groups
    // for resetConfiguration.
    _pingDelayProperties =
      arrayOf(
        delayPingDirectProperty,
        delayPingUiProperty,
      )
  }

  val transportSpeedStateProperty: IProperty<String> = Property("")
  val wireConnectionStateProperty: IProperty<String> = Property(ConnectingState.toString()).also { connectionState ->
    val wiresStorage = getWireStorage()
    // Looked up once, for the current session's client id. If it is missing, the error is logged
    // and the whole also block is left, so the property keeps ConnectingState and no wire gets the
    // connected subscriptions below.
    val wire = wiresStorage.getWireEntry(ClientSessionsUtil.getCurrentSession(application).clientId) ?: run {
      logger.error(decryptString(348646200 - 6623, -348646200 - 1563, 64145685194672L.toInt()))
      return@also
    }
    // Each health state change is turned to text on the EDT dispatcher.
    wire.connection().transport().healthState().adviseSuspend(lifetime, Dispatchers.EDT)
    { healthState ->
      connectionState.set(healthState.toString())
    }
    // Each entry in the registry is watched, not only the current session's. When a wire becomes
    // connected while the widget is enabled, it gets the current one-side delay. Wires without
    // transport info or a frame endpoint are skipped.
    wiresStorage.getAllEntries().forEach { wire ->
      wire.connection().transport().connected.advise(lifetime) { connected ->
        if (connected && service<ConnectionConfigurationWidgetService>().isEnabled) {
          val transportProxyInfo = wire.connection().transport().transportInfo() ?: return@advise
          val proxy = transportProxyInfo.frameEndpoint() ?: return@advise
          proxy.applyDelay(delayPingDirectOneSideProperty.value)
        }
      }
    }
  }

  /**
   * Declared lazy but forced during construction when _connectionConfigProperties is built.
   * Accepted durations are forwarded to ConnectionIntervalSettings.updateIdleTimeout.
   */
  private val connectionIdleTimeoutProperty: ConnectionConfigDurationProperty by lazy {
    ConnectionPropertyFactory.createDurationProperty(
      lifetime,
      ConnectionIntervalSettings.idleTimeoutSetting(),
    ) { entry ->
      entry.toKotlinDurationOrNull()?.let {
        ConnectionIntervalSettings.updateIdleTimeout(it)
      }
    }
  }
  /**
   * Same pattern as the idle timeout: valid durations update the pings interval in
   * ConnectionIntervalSettings.
   */
  private val pingsIntervalProperty: ConnectionConfigDurationProperty by lazy {
    ConnectionPropertyFactory.createDurationProperty(
      lifetime,
      ConnectionIntervalSettings.pingsIntervalSetting(),
    ) { entry ->
      entry.toKotlinDurationOrNull()?.let {
        ConnectionIntervalSettings.updatePingsInterval(it)
      }
    }
  }
  /**
   * Valid durations are passed to ConnectionIntervalSettings.updateTerminationDelay. Unparseable
   * entries change nothing.
   */
  private val transportLifetimeTerminationDelayProperty: ConnectionConfigDurationProperty by lazy {
    ConnectionPropertyFactory.createDurationProperty(
      lifetime,
      ConnectionIntervalSettings.terminationDelaySetting(),
    ) { entry ->
      entry.toKotlinDurationOrNull()?.let {
        ConnectionIntervalSettings.updateTerminationDelay(it)
      }
    }
  }

  /**
   * Open so subclasses can extend the list. Whatever they return is also what resetConfiguration
   * walks.
   */
  open val connectionConfigProperties: Array<ConnectionConfigProperty<*>> get() = _connectionConfigProperties
  private val _connectionConfigProperties: Array<ConnectionConfigProperty<*>> = arrayOf(
    connectionIdleTimeoutProperty,
    pingsIntervalProperty,
    transportLifetimeTerminationDelayProperty,
  )
  /**
   * A getter, so the array is rebuilt on each access and reflects the current
   * connectionConfigProperties override.
   */
  private val _allConfigProperties: Array<ConnectionConfigProperty<*>> get() = _pingDelayProperties + connectionConfigProperties

  /**
   * Runs in the lifetime's coroutine scope. The second init block starts its loop, and
   * onUiPingDelayChanged feeds it.
   */
  private val uiThreadDelayProcessor = ConnectionWidgetDelayableUiProcessor(lifetime.coroutineScope)

  init {
    // Saved values are loaded into the properties first, and only afterwards are the change
    // subscriptions set up that write edits back to componentState.
    applyValuesFromState()
    subscribeStateOnPropertiesChange()
    uiThreadDelayProcessor.launchUiDelaysProcessor()
    enabledProperty.adviseNotNull(lifetime) { enabled ->
      service<ConnectionConfigurationWidgetService>().isEnabled = enabled
    }
    // Each new one-side delay goes to the current session's frame endpoint. If the session has no
    // transport info, the event is logged and skipped. While the widget is disabled the value is
    // only stored here; wires that connect later while enabled pick it up through the subscription
    // set up with wireConnectionStateProperty.
    delayPingDirectOneSideProperty.advise(lifetime) { delay ->
      val proxyInfo = getWireStorage().getTransportInfo(ClientSessionsUtil.getCurrentSession(application).clientId) ?: run {
        logger.info(decryptString(-764924520 - 3761, -764924520 - -20592, 68250560391198L.toInt()))
        return@advise
      }
      if (service<ConnectionConfigurationWidgetService>().isEnabled) {
        proxyInfo.frameEndpoint().applyDelay(delay)
      }
    }
  }

  private fun subscribeStateOnPropertiesChange() {
    // Each property is paired with its own componentState field. The same five pairs must appear
    // in applyValuesFromState, or a setting is saved but not restored, or the reverse.
    delayPingDirectProperty.updateStatePropertyOnChange(lifetime = lifetime, stateProperty = componentState.delayPingDirect)
    delayPingUiProperty.updateStatePropertyOnChange(lifetime = lifetime, stateProperty = componentState.delayPingUi)
    connectionIdleTimeoutProperty.updateStatePropertyOnChange(lifetime = lifetime, stateProperty = componentState.connectionIdleTimeout)
    pingsIntervalProperty.updateStatePropertyOnChange(lifetime = lifetime, stateProperty = componentState.pingsInterval)
    transportLifetimeTerminationDelayProperty.updateStatePropertyOnChange(
      lifetime = lifetime, stateProperty = componentState.transportLifetimeTerminationDelay)
  }

  private fun applyValuesFromState() {
    // Copies stored value and unit into each property. This runs before
    // subscribeStateOnPropertiesChange in the second init block.
    delayPingDirectProperty.applyStateProperty(componentState.delayPingDirect)
    delayPingUiProperty.applyStateProperty(componentState.delayPingUi)
    connectionIdleTimeoutProperty.applyStateProperty(componentState.connectionIdleTimeout)
    pingsIntervalProperty.applyStateProperty(componentState.pingsInterval)
    transportLifetimeTerminationDelayProperty.applyStateProperty(componentState.transportLifetimeTerminationDelay)
  }

  private fun onDirectPingDelayChanged(delay: Duration) {
    // The converted value, not the raw delay, is what reaches the frame endpoint.
    val transportDelay = delay.toTransportDelay()
    delayPingDirectOneSideProperty.set(transportDelay)
  }

  private fun onUiPingDelayChanged(delay: Duration) {
    // The UI delay does not touch any transport. It only reconfigures the processor started in the
    // second init block.
    uiThreadDelayProcessor.setDelay(delay)
  }

  private fun delayPresentation(valueMs: Int): String {
    // Values of 1000 ms or more are shown as fractional seconds, for example 1500 becomes 1.5
    // passed to the format pattern and padded to five characters. Smaller values stay in
    // milliseconds, for example 250 becomes " 250" padded to four, each followed by a suffix from
    // the string table.
    return when {
      valueMs >= 1000 -> {
        decryptString(1664851140 + 60265, 1664982210 - 57685, 24706316828360L.toInt())
          .format(valueMs / 1000.0).padStart(5) + decryptString(1664851140 + 60263, -1664982210 + 52257, 24706316828360L.toInt())
      }
      else -> valueMs.toString().padStart(4) + decryptString(1664851140 + 60264, 1664982210 - 42660, 24706316828360L.toInt())
    }
  }

  protected fun ConnectionConfigDurationProperty.applyStateProperty(
    property: ConnectionConfigDurationStateProperty,
  ) {
    // The stored Long is written as text because the property holds its value as a string.
    value.set(property.value.toString())
    unit.set(property.unit)
  }

  protected fun ConnectionConfigDurationProperty.updateStatePropertyOnChange(
    lifetime: Lifetime,
    stateProperty: ConnectionConfigDurationStateProperty,
  ) {
    // Non-numeric text is saved as 0 rather than failing, and the unit is saved as entered.
    subscribeOnChange(lifetime) { durationEntry ->
      stateProperty.value = durationEntry.value.toLongOrNull() ?: 0L
      stateProperty.unit = durationEntry.unit
    }
  }

  companion object {
    // per-position masks applied to the packed string table
    private val UNPACK_MASKS = intArrayOf(112, 82, 64, 47, 58, 52, 8)

    private val TABLE = intArrayOf(
      97, 241, 13, 48, 32, 9, 215, 214, 143, 248, 211, 17, 132, 201, 66, 130, 190, 45, 179, 64, 30, 11, 121, 118, 243, 182, 149, 20, 46, 152, 6, 104, 175,
      81, 173, 180, 165, 217, 155, 196, 160, 254, 242, 252, 164, 147, 0, 184, 23, 253, 218, 235, 181, 7, 108, 137, 91, 176, 40, 73, 142, 220, 146, 159,
      236, 174, 33, 187, 70, 157, 251, 53, 1, 246, 169, 151, 82, 114, 103, 156, 195, 183, 107, 186, 2, 8, 110, 162, 84, 127, 199, 21, 99, 43, 210, 119,
      96, 62, 141, 239, 42, 12, 216, 177, 79, 117, 74, 67, 90, 100, 161, 227, 93, 139, 80, 247, 222, 250, 109, 120, 172, 206, 198, 240, 116, 228, 16,
      221, 47, 112, 106, 61, 29, 168, 26, 68, 37, 154, 200, 150, 10, 129, 60, 51, 144, 224, 219, 78, 128, 76, 111, 19, 49, 57, 22, 145, 4, 98, 34, 85,
      135, 134, 27, 125, 126, 203, 166, 189, 122, 192, 158, 136, 255, 105, 72, 14, 193, 223, 238, 226, 191, 36, 86, 194, 24, 234, 75, 163, 230, 25, 249,
      71, 63, 153, 15, 18, 5, 244, 77, 54, 89, 232, 178, 50, 233, 102, 39, 170, 95, 55, 115, 56, 31, 41, 38, 208, 88, 213, 44, 92, 123, 131, 202, 65,
      101, 231, 133, 113, 140, 209, 188, 167, 245, 3, 52, 197, 87, 225, 171, 229, 205, 124, 148, 35, 204, 58, 94, 59, 212, 28, 138, 83, 185, 69, 207,
      237
    )

    private val encryptedStrings: Array<String> = ArrayList<String>().also {
      unpackStrings("", 8, 115, it)
      unpackStrings("", 13, 91, it)
    }.toTypedArray()
    /**
     * Twenty-six cache slots, indexed the same way as encryptedStrings. A slot is filled the first
     * time decryptString resolves that index.
     */
    private val decryptedStrings = arrayOfNulls<String>(26)

    /**
     * Takes the class of the companion object.
     */
    private val logger: Logger = Logger.getInstance(this::class.java)

    /**
     * Leaves five units, from milliseconds through days, in DurationUnit's declared order.
     */
    val durationUnitValues: List<DurationUnit> =
      DurationUnit.entries.filter { it != DurationUnit.NANOSECONDS && it != DurationUnit.MICROSECONDS }

    // Splits a packed blob into entries: the first entry has the given length, every following one is prefixed by its length char
    private fun unpackStrings(packed: String, firstLength: Int, key: Int, target: MutableList<String>) {
      // Each pass decodes a slice of the given length, then reads the next length from the
      // character just past that slice. For example, with firstLength 3 the first entry is chars 0
      // to 2, char 3 gives the next length n, and the next entry is chars 4 to 3 + n.
      var length = firstLength
      var offset = -1
      while (true) {
        offset++
        target.add(xorDecode(packed.substring(offset, offset + length), key, UNPACK_MASKS))
        offset += length
        if (offset >= packed.length) {
          break
        }
        length = packed[offset].code
      }
    }

    private fun xorDecode(encoded: String, key: Int, masks: IntArray): String {
      val chars = encoded.toCharArray()
      for (pos in chars.indices) {
        // Each character is xored with the key combined with the mask for its position modulo 7,
        // so masks must have seven entries. The result is interned.
        chars[pos] = (chars[pos].code xor (key xor masks[pos % 7])).toChar()
      }
      return String(chars).intern()
    }

    // Decrypts an entry of the string table on first use and caches it
    private fun decryptString(id: Int, key: Int, seed: Int): String {
      // Infix operators run left to right here, so the value is ((id xor seed) xor 0x76ee) and
      // 0xffff. It must land below 26 and within encryptedStrings.
      val index = id xor seed xor 0x76ee and 0xffff
      if (decryptedStrings[index] == null) {
        val chars = encryptedStrings[index].toCharArray()
        // The first encoded character's low byte picks a shift from TABLE. The shift is subtracted
        // from both starting keys, wrapping into 0..255.
        val shift = TABLE[chars[0].code and 0xff]
        var evenKey = (key xor seed) and 0xff
        var oddKey = ((key xor seed) and 0xffff) ushr 8
        evenKey -= shift
        if (evenKey < 0) {
          evenKey += 256
        }
        oddKey -= shift
        if (oddKey < 0) {
          oddKey += 256
        }
        for (pos in chars.indices) {
          val c = chars[pos]
          // Even and odd positions use separate running keys. After each character its key is
          // rotated right by three bits within a byte and xored with the decoded character. For
          // example, a key of 1 rotates to 32 before that xor.
          if (pos % 2 == 0) {
            chars[pos] = (c.code xor evenKey).toChar()
            evenKey = ((evenKey ushr 3 or (evenKey shl 5)) xor chars[pos].code) and 0xff
          }
          else {
            chars[pos] = (c.code xor oddKey).toChar()
            oddKey = ((oddKey ushr 3 or (oddKey shl 5)) xor chars[pos].code) and 0xff
          }
        }
        decryptedStrings[index] = String(chars).intern()
      }
      return decryptedStrings[index]!!
    }
  }
}
