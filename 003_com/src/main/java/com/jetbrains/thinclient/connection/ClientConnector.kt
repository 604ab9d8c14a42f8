/*
 * Brings up a thin-client connection to a host and turns it into a frontend client session. The
 * private connect method runs four stages in order. ConnectionSetup.connect reaches the host,
 * establishSession opens and checks a transport session, connectToHost builds the wire and waits
 * for its first settled state, and createClientSession builds the rd Protocol on that wire,
 * registers application and project sessions and only then starts the wire. Everything is bound to
 * the lifetime handed in by register, which also keeps the connector in the context's connectors
 * map until that lifetime ends. Log and span texts come from the companion's string table through
 * decrypt, which caches each entry after first use.
 */
package com.jetbrains.thinclient.connection

import com.intellij.codeWithMe.ClientId
import com.intellij.frontend.FrontendApplicationInfo
import com.intellij.frontend.FrontendType
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.application.impl.ApplicationImpl
import com.intellij.openapi.client.ClientSessionsManager
import com.intellij.openapi.components.service
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.rd.createNestedDisposable
import com.intellij.openapi.util.SystemInfoRt
import com.intellij.platform.diagnostic.telemetry.TelemetryManager
import com.intellij.platform.split.connection.o.A
import com.intellij.platform.split.connection.o.m.q.m
import com.intellij.platform.split.connection.o.o.o.q
import com.intellij.platform.split.connection.widget.WireStatsRegistryService
import com.intellij.remoteDev.tracing.RDCT
import com.intellij.remoteDev.util.onTerminationOrNow
import com.intellij.ui.mac.foundation.MacUtil
import com.jetbrains.codeWithMe.model.CodeWithMeConnectionExtModel
import com.jetbrains.codeWithMe.model.codeWithMeDiagnosticsModel
import com.jetbrains.rd.framework.IdKind
import com.jetbrains.rd.framework.Identities
import com.jetbrains.rd.framework.Protocol
import com.jetbrains.rd.framework.Serializers
import com.jetbrains.rd.platform.codeWithMe.statistics.CodeWithMeLifecycleUsagesCollector
import com.jetbrains.rd.protocol.IdeRootMarshallersProvider
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rd.util.reactive.adviseWithPrev
import com.jetbrains.rdclient.client.createAppSession
import com.jetbrains.rdclient.client.createDefaultProjectSession
import com.jetbrains.rdclient.connection.ClientSessionListener
import com.jetbrains.rdclient.protocol.FrontendProtocolInitializer
import com.jetbrains.rdclient.protocol.RdDispatcher
import com.jetbrains.rdclient.protocol.RdStartUpSerializerRegistrar
import com.jetbrains.thinclient.ThinClientId
import com.jetbrains.thinclient.comms.ConnectionProgressWindow
import com.jetbrains.thinclient.comms.SecureWirePinHandler
import com.intellij.platform.split.connection.impl.transport.errors.ConnectionException
import com.jetbrains.thinclient.connection.errors.HandshakeRejectedException
import com.jetbrains.thinclient.diagnostics.ProtocolPingTracker
import com.jetbrains.thinclient.unattendedHost.ThinClientPasswordAuthHandler
import io.opentelemetry.api.trace.StatusCode
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import java.net.URI
import java.util.concurrent.CancellationException

/**
 * Created only through register. The lifetime is the session's lifetime and owns every
 * subscription, disposable and nested lifetime the connector creates.
 */
class ClientConnector private constructor(private val lifetime: Lifetime,
  private val connectionWindow: ConnectionProgressWindow, private val pinHandler: SecureWirePinHandler) {

  private val clientId: ClientId = ThinClientId.getInstance()
  /**
   * Built once per connector from a table prefix followed by the client id value. It is used as
   * the wire's name and as the id in establishSession's rejection message.
   */
  private val clientIdKey = decrypt(1157379549, -1157385386, 76560929644702L.toInt()) + clientId.value
  /**
   * Extends clientIdKey with another table prefix and is used only as the leading text of
   * connectToHost's log lines.
   */
  private val clientIdLabel = decrypt(1157379548, -1157397386, 76560929644702L.toInt()) + clientIdKey

  // a new nested lifetime whose termination marks the connector as terminated
  private val lifetimeDef: LifetimeDefinition
    get() = lifetime.createNested().also {
      // Every read of lifetimeDef creates a fresh nested lifetime under lifetime.
      // onTerminationOrNow runs the handler at once if lifetime has already ended, so the state
      // then becomes TERMINATED immediately.
      it.onTerminationOrNow {
        logger.warn(decrypt(-1888335402, 1888347939, 27764556930231L.toInt()))
        connectionState.value = ConnectionState.TERMINATED
      }
    }
  /**
   * Starts as NOT_TERMINATED. Any nested lifetime from lifetimeDef ending moves it to TERMINATED,
   * and restart moves it to RESTARTING.
   */
  private val connectionState = MutableStateFlow(ConnectionState.NOT_TERMINATED)

  /**
   * Only logs and sets the state flow; it tears nothing down itself.
   */
  fun restart() {
    logger.info(decrypt(243304286, 243318833, 65489418015263L.toInt()))
    connectionState.value = ConnectionState.RESTARTING
  }

  /**
   * Runs the stages under one tracing span and adds an event after each of the first three. The
   * same lifetime serves as both connection and transport lifetime. A CancellationException is
   * rethrown without marking the span as failed, while any other throwable sets ERROR status; the
   * span is ended in every case.
   */
  private suspend fun connect(initialConnectionSettings: ConnectionSettings): ClientConnection {
    val seed = 56601140735921L.toInt()
    val span = TelemetryManager.getTracer(RDCT).spanBuilder(decrypt(-2061698319, -2061707232, seed)).startSpan()
    try {
      span.makeCurrent().use {
        val connectionInfo = ConnectionSetup.connect(lifetime, initialConnectionSettings, connectionWindow)
        span.addEvent(decrypt(-2061698316, 2061703342, seed))
        val transportInfo = establishSession(lifetime, lifetime, clientIdKey, connectionInfo)
        span.addEvent(decrypt(-2061698315, 2061700033, seed))
        val wire = connectToHost(initialConnectionSettings.url, connectionInfo, transportInfo)
        span.addEvent(decrypt(-2061698310, -2061722265, seed))
        // The wire is registered for statistics under lifetime before the protocol session is
        // built on it.
        WireStatsRegistryService.getInstance().registerWire(lifetime, wire)
        return createClientSession(wire, connectionInfo)
      }
    }
    catch (e: CancellationException) {
      throw e
    }
    catch (t: Throwable) {
      span.setStatus(StatusCode.ERROR)
      throw t
    }
    finally {
      span.end()
    }
  }

  /**
   * Builds a transport session bound to transportLt, configured with the host info and then
   * connectionLt; run yields that last call's result. The session is then passed to the remote
   * process's protocol for a verdict. Only an o.o.m result returns the session. On o.o.u or a null
   * result the session is closed before a ConnectionException is thrown, so a failed attempt
   * leaves it open nowhere. id appears only in the o.o.u message.
   */
  private suspend fun establishSession(connectionLt: Lifetime,
                                       transportLt: Lifetime,
                                       id: String,
                                       connectionInfo: com.intellij.platform.split.connection.q.s): m {
    val seed = 106954255918453L.toInt()
    val session = com.intellij.platform.split.connection.o.m.q.r(transportLt).run {
      o(connectionInfo.hostInfo)
      o(connectionLt)
    }
    logger.info(decrypt(-980307908, 980302940, seed) + session.name)
    val result = com.intellij.platform.split.connection.o.o.a.o(clientId, ThinClientRemoteProcess.getInstance().protocol, session)
    return when (result) {
      is com.intellij.platform.split.connection.o.o.m -> session.apply {
        logger.info(name + decrypt(-980307907, 980302402, seed))
      }
      is com.intellij.platform.split.connection.o.o.u -> {
        session.close()
        throw ConnectionException(decrypt(-980307910, 980288637, seed) + id + decrypt(-980307909, -980317169, seed))
      }
      null -> {
        session.close()
        throw ConnectionException(session.name + decrypt(-980307912, 980293196, seed))
      }
    }
  }


  private suspend fun connectToHost(initialUrl: URI,
                                    connectionInfo: com.intellij.platform.split.connection.q.s,
                                    transportInfo: m): A {
    val seed = 117326971888503L.toInt()
    logger.info(decrypt(-1350257116, 1350245309, seed) + clientIdKey)
    val hostInfo = connectionInfo.hostInfo
    // The url from the host's protocol support wins. The initial settings URL is the fallback when
    // there is no protocol support or it yields null.
    val url = hostInfo.protocolSupport?.o() ?: initialUrl.toString()
    // The pin callback ignores its first two arguments and hands only the token to pinHandler.
    // Password authentication is tied to the url chosen above.
    val wire = com.intellij.platform.split.connection.o.o.V<Any>(lifetime,
                RdDispatcher(lifetime),
                clientIdKey,
                clientId,
                transportInfo,
                false,
                pinHandler = { _, _, token -> pinHandler.handlePin(token) },
                authenticationHandler = ThinClientPasswordAuthHandler(url),
                protocolSupport = hostInfo.protocolSupport,
    )
    // Logs every state transition for as long as lifetime lives; prev is empty on the first
    // emission.
    wire.o().adviseWithPrev(lifetime) { prev, state ->
      val logSeed = 91241634239222L.toInt()
      logger.info(decrypt(650987421, -650973920, logSeed) + prev.asNullable + decrypt(650987420, -650976480, logSeed) + state)
    }
    logger.info(decrypt(-1350257114, -1350241964, seed))
    // Suspends until the state flow holds something other than o.a, so the when below never meets
    // o.a; its branch there only raises an error.
    val state = wire.o().asFlow().filter { it != com.intellij.platform.split.connection.o.a }.first()
    logger.info(clientIdLabel + decrypt(-1350257113, 1350254635, seed) + state)
    // Installed before the outcome is inspected, but it acts only while the state is o.R.
    handleWire(wire)
    state.reportConnectionResult(hostInfo.o(), clientId)
    // o.O becomes a ConnectionException, o.U a HandshakeRejectedException carrying its reason, and
    // o.W rethrows the error it holds. Only o.R returns the wire.
    return when (state) {
      is com.intellij.platform.split.connection.o.R -> {
        logger.info(clientIdLabel + decrypt(-1350257120, -1350241782, seed))
        // Uses a fresh nested lifetime from lifetimeDef; when that lifetime ends, the connector
        // state becomes TERMINATED.
        val session = q(com.intellij.platform.split.connection.o.o.M(wire, lifetimeDef))
        // Keeps the remote process's protocol in step with the wire. Each change to o.R marks the
        // session connected, and any other state marks it disconnected.
        wire.o().advise(lifetime) {
          if (it == com.intellij.platform.split.connection.o.R) ThinClientRemoteProcess.getInstance().protocol.markConnected(session)
          else ThinClientRemoteProcess.getInstance().protocol.markDisconnected(session)
        }
        ThinClientRemoteProcess.getInstance().protocol.register(clientId, session)
        wire
      }
      is com.intellij.platform.split.connection.o.O -> throw ConnectionException(decrypt(-1350257119, 1350270679, seed))
      is com.intellij.platform.split.connection.o.U -> throw HandshakeRejectedException(state.reason)
      is com.intellij.platform.split.connection.o.W -> throw state.error
      com.intellij.platform.split.connection.o.a -> error(decrypt(-1350257118, -1350242074, seed))
    }
  }

  /**
   * Uses the same span and exception handling as connect.
   */
  private fun createClientSession(wire: A, connectionInfo: com.intellij.platform.split.connection.q.s): ClientConnection {
    val seed = 28574502438920L.toInt()
    val span = TelemetryManager.getTracer(RDCT).spanBuilder(decrypt(-85025444, -85003567, seed)).startSpan()
    try {
      span.makeCurrent().use {
        val protocol = Protocol(decrypt(-85025455, -85032192, seed),
                                Serializers(IdeRootMarshallersProvider),
                                Identities(IdKind.Client),
                                wire.scheduler,
                                wire,
                                lifetime)
        // Serializer extensions register on the new protocol before the handshake runs on the
        // wire.
        RdStartUpSerializerRegistrar.EP_NAME.forEachExtensionSafe { it.register(protocol.serializers) }
        val (protocolSupport, proofOfSingleWireClossing) = WireHandshake.handle(wire)
        // When protocolSupport.o(1) is true, the stored host info is a copy with
        // isFeatureSupported set, and the frontend type records the same flag.
        val isSupported = protocolSupport.o(1)
        val guestHostInfo = if (isSupported) connectionInfo.hostInfo.o(isFeatureSupported = true)
        else connectionInfo.hostInfo
        val application = ApplicationManager.getApplication()
        // These three application keys are replaced by each connection that reaches this point.
        application.putUserData(ConnectionDataKeys.HOST_INFO, guestHostInfo)
        application.putUserData(ConnectionDataKeys.PROTOCOL_FEATURES, protocolSupport.h())
        application.putUserData(FrontendApplicationInfo.getFrontendTypeDataKey(), FrontendType.RemoteDev(isSupported))

        // Both sessions are registered against one disposable nested in lifetime, so both
        // registrations share the connection's end.
        val connectionDisposable = lifetime.createNestedDisposable()
        val appSession = createAppSession(ThinClientId.fakeProtocolId, application as ApplicationImpl, protocol)
        appSession.registerComponents()
        application.service<ClientSessionsManager>().registerSession(connectionDisposable, appSession)
        span.addEvent(decrypt(-85025449, 85024643, seed))

        val projectSession = appSession.createDefaultProjectSession()
        projectSession.project.service<ClientSessionsManager>().registerSession(connectionDisposable, projectSession)
        span.addEvent(decrypt(-85025450, 85008197, seed))

        val session = ThinClientProtocolExtListenerManager(protocol.lifetime, appSession, protocol, decrypt(-85025451, -85007626, seed))

        appSession.preloadServices(lifetime.coroutineScope)
        span.addEvent(decrypt(-85025452, 85027055, seed))

        FrontendProtocolInitializer.EP_NAME.forEachExtensionSafe { it.initialize(protocol) }
        application.messageBus.syncPublisher(ClientSessionListener.TOPIC).appSessionInitialized(lifetime, appSession)
        span.addEvent(decrypt(-85025429, -85028404, seed))

        // The wire is started only after serializers, sessions, service preloading, initializer
        // extensions and the appSessionInitialized publication are all done.
        wire.start()
        span.addEvent(decrypt(-85025430, 85002206, seed))

        // The ping tracker follows the wire's connected property through this protocol's
        // diagnostics model.
        val pingTracker = ProtocolPingTracker(lifetime, protocol.codeWithMeDiagnosticsModel, wire.connected)
        return ClientConnection(lifetime, protocol, session, guestHostInfo, proofOfSingleWireClossing,
                                protocolSupport, wire, pingTracker)
      }
    }
    catch (e: CancellationException) {
      throw e
    }
    catch (t: Throwable) {
      span.setStatus(StatusCode.ERROR)
      throw t
    }
    finally {
      span.end()
    }
  }

  private fun handleWire(wire: com.intellij.platform.split.connection.o.o.V<*>) {
    if (!SystemInfoRt.isMac) return
    // on macOS, keep the app awake for as long as the connection is up
    wire.o().view(lifetime) { lt, st ->
      if (st is com.intellij.platform.split.connection.o.R) {
        // view gives a lifetime per state value. bracketIfAliveEx calls wakeUpNeo only if that
        // lifetime is alive and runs the returned handle when it ends, so the wake request lasts
        // while the state stays o.R.
        lt.bracketIfAliveEx({ MacUtil.wakeUpNeo(decrypt(-579693415, -579686550, 70274834579953L.toInt())) }, { it.run() })
      }
    }
  }

  /**
   * Reports only when the check at the start returns true. o.R counts as success, o.W and o.O
   * count as failure, and o.U or o.a are not reported.
   */
  private fun com.intellij.platform.split.connection.o.Z.reportConnectionResult(isUnattended: Boolean, clientId: ClientId) {
    if (com.intellij.platform.split.connection.q.W.o().reportsInitialConnection()) {
      when (this) {
          is com.intellij.platform.split.connection.o.R ->
            CodeWithMeLifecycleUsagesCollector.CodeWithMeLifecycleLogger.onInitialConnectionSucceeded(isUnattended, clientId)
          is com.intellij.platform.split.connection.o.W, is com.intellij.platform.split.connection.o.O ->
            CodeWithMeLifecycleUsagesCollector.CodeWithMeLifecycleLogger.onInitialConnectionFailed(isUnattended, clientId)
          else -> return // don't report
        }
    }
  }

  companion object {
    // per-position masks applied to the packed string table
    private val UNPACK_MASKS = intArrayOf(24, 93, 48, 82, 42, 107, 9)

    // substitution table used to derive the key of each stored string
    private val SHIFT_TABLE = intArrayOf(
      143, 217, 206, 155, 185, 239, 83, 127, 60, 180,
      211, 53, 41, 86, 124, 69, 84, 162, 38, 51,
      168, 128, 63, 18, 75, 11, 220, 222, 79, 149,
      207, 166, 165, 161, 198, 59, 209, 189, 148, 73,
      28, 156, 33, 74, 126, 24, 186, 201, 66, 125,
      37, 7, 6, 247, 35, 250, 100, 183, 139, 106,
      158, 71, 240, 110, 23, 182, 123, 153, 163, 54,
      93, 114, 210, 98, 122, 193, 177, 231, 238, 147,
      205, 72, 96, 47, 170, 61, 230, 26, 235, 2,
      27, 191, 101, 152, 226, 131, 118, 154, 129, 194,
      29, 188, 57, 192, 246, 62, 237, 121, 76, 132,
      241, 52, 92, 169, 40, 146, 87, 102, 67, 0,
      49, 167, 30, 187, 112, 242, 39, 219, 223, 253,
      104, 202, 82, 176, 43, 249, 213, 234, 229, 174,
      117, 200, 248, 151, 42, 134, 141, 68, 120, 97,
      45, 9, 94, 15, 181, 244, 135, 179, 108, 136,
      228, 216, 159, 236, 254, 251, 78, 243, 218, 199,
      16, 3, 208, 8, 89, 175, 31, 145, 157, 133,
      90, 70, 140, 91, 137, 227, 221, 25, 1, 113,
      20, 77, 233, 56, 204, 80, 115, 215, 116, 172,
      64, 225, 178, 212, 22, 46, 5, 65, 14, 19,
      85, 111, 119, 190, 34, 144, 107, 48, 12, 88,
      95, 203, 17, 44, 184, 150, 255, 232, 99, 195,
      50, 197, 224, 109, 142, 160, 55, 171, 81, 13,
      173, 32, 105, 164, 138, 21, 4, 245, 103, 214,
      252, 10, 130, 196, 36, 58,
    )

    /**
     * Property initializers run in declaration order, so both tables above exist when
     * unpackStrings runs. encodedStrings and decodedStrings share the same 49 slots.
     */
    private val encodedStrings: Array<String?> = unpackStrings()
    private val decodedStrings = arrayOfNulls<String>(49)
    private val logger: Logger = Logger.getInstance(Companion::class.java)

    /** Creates the connector of [session]'s connection with [context]'s window and pin handler, kept there for [model]. */
    fun register(context: ConnectionContext, model: CodeWithMeConnectionExtModel, session: ClientConnection): ClientConnector =
      ClientConnector(session.lifetime, context.connectionWindow, context.pinHandler).also { connector ->
        context.connectors[model] = connector
        // remove(model, connector) deletes the entry only while it still maps to this connector. A
        // newer connector registered for the same model therefore survives the older one's
        // termination.
        session.lifetime.onTermination { context.connectors.remove(model, connector) }
      }

    private fun unpackStrings(): Array<String?> {
      val strings = arrayOfNulls<String>(49)
      // The second block is written from the index the first returns, so both blocks fill one
      // array in order.
      val count = unpackBlock("", 5, 115, strings, 0)
      unpackBlock("", 2, 48, strings, count)
      return strings
    }

    // each entry after the first is prefixed by a character holding its length
    private fun unpackBlock(block: String, firstLength: Int, mask: Int, target: Array<String?>, start: Int): Int {
      // Returns the index after the last entry written; for example, start 0 with three entries
      // returns 3.
      var count = start
      var position = 0
      var length = firstLength
      while (true) {
        val chars = block.substring(position, position + length).toCharArray()
        var index = 0
        do {
          // Each char is XORed with mask combined with the per-position value, cycling through the
          // seven UNPACK_MASKS. The do-while needs at least one char per entry.
          chars[index] = (chars[index].code xor (mask xor UNPACK_MASKS[index % 7])).toChar()
          index++
        } while (index < chars.size)
        target[count++] = String(chars).intern()
        position += length
        if (position >= block.length) return count
        // The length character sits between entries and is skipped by position++, so it is never
        // unmasked.
        length = block[position].code
        position++
      }
    }

    // strings are kept encoded and decoded on first use
    private fun decrypt(index: Int, key: Int, seed: Int): String {
      // The low 16 bits of index, seed and a constant XORed together pick the slot. The slot must
      // be within 0..48 and hold an entry.
      val slot = (index xor seed xor -0x2abd) and 0xffff
      // A slot decoded once is returned from the cache without touching the encoded text again.
      decodedStrings[slot]?.let { return it }
      val chars = encodedStrings[slot]!!.toCharArray()
      // The first encoded char's low byte selects the shift from SHIFT_TABLE.
      val shift = SHIFT_TABLE[chars[0].code and 0xff]
      val mixed = key xor seed
      // The even key is the low byte of key xor seed and the odd key is its second byte, each less
      // the shift and wrapped into 0..255. For instance, 10 minus 20 gives -10, which becomes 246.
      var evenKey = (mixed and 0xff) - shift
      if (evenKey < 0) evenKey += 256
      var oddKey = ((mixed and 0xffff) ushr 8) - shift
      if (oddKey < 0) oddKey += 256
      for (i in chars.indices) {
        if (i % 2 == 0) {
          chars[i] = (chars[i].code xor evenKey).toChar()
          // After each char is produced, its key is rotated right by three within eight bits and
          // XORed with that char. Every output char therefore depends on the earlier ones at the
          // same parity.
          evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
        }
        else {
          chars[i] = (chars[i].code xor oddKey).toChar()
          oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
        }
      }
      // Interned and cached, so repeated calls for the same slot return the same instance.
      val result = String(chars).intern()
      decodedStrings[slot] = result
      return result
    }
  }
}
