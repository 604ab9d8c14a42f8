/*
 * Tracks one guest's connection to a shared project session and reports when it starts and ends.
 * onJoin stores the session id, connection, transport and status reporter in fields, then on an IO
 * coroutine reports the connect to the status reporter and logs a usage event.
 * reportConnectionDuration reads those same fields, so it has to run after onJoin. It takes a
 * snapshot of the duration, guest count and followed user, then reports the disconnect in the
 * background. Every log message comes from decodeString, which decodes and caches the packed
 * strings in the companion.
 */
package com.intellij.cwm.backend.guest

import com.intellij.codeWithMe.ClientId
import com.intellij.cwm.backend.reporting.GuestStatusReporter
import com.intellij.cwm.backend.reporting.clientMoniker
import com.intellij.cwm.backend.session.BackendSessionHost
import com.intellij.cwm.backend.session.join.GuestJoinLinkData
import com.intellij.cwm.plugin.following.FollowMeManager
import com.intellij.cwm.plugin.join.BackendJoinLinkManager
import com.intellij.cwm.plugin.join.withExponentialRetry
import com.intellij.cwm.plugin.permissions.CwmSharedPermissionManager
import com.intellij.cwm.plugin.permissions.toStatisticsData
import com.intellij.ide.plugins.PluginManagerCore
import com.intellij.idea.AppMode
import com.intellij.openapi.application.ex.ApplicationManagerEx
import com.intellij.openapi.client.ClientKind
import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.client.ClientSessionsManager
import com.intellij.openapi.components.service
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.rd.util.launchChildBackground
import com.intellij.platform.split.connection.TransportType
import com.intellij.platform.split.connection.o.m.q.m
import com.intellij.platform.split.connection.o.o.C
import com.intellij.platform.split.connection.o.o.V
import com.jetbrains.codeWithMe.model.RdUserModel
import com.jetbrains.codeWithMe.model.p
import com.jetbrains.codeWithMe.q.ol
import com.jetbrains.rd.platform.codeWithMe.statistics.CodeWithMeLifecycleUsagesCollector
import com.jetbrains.rd.platform.util.idea.LifetimedService
import com.jetbrains.rdserver.o.A
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.lang.reflect.InvocationTargetException

class GuestSessionService(private val session: ClientProjectSession, private val scope: CoroutineScope) : LifetimedService() {
  companion object {
    /**
     * Cycled by character position (i % 7) and XORed with the block key, so each character of a
     * chunk is unmasked with one of seven derived keys.
     */
    private val CHUNK_MASK = intArrayOf(13, 72, 24, 114, 76, 58, 83)

    // Two packed blocks, each made of length-prefixed chunks masked with the block key
    private val encryptedStrings: Array<String?> = run {
      val strings = arrayOfNulls<String>(17)
      var count = 0
      for ((packed, firstLength, blockKey) in listOf(Triple("", 14, 21), Triple("", 71, 25))) {
        var length = firstLength
        var position = 0
        while (true) {
          val chars = packed.substring(position, position + length).toCharArray()
          for (i in chars.indices) {
            chars[i] = (chars[i].code xor (blockKey xor CHUNK_MASK[i % 7])).toChar()
          }
          strings[count++] = String(chars).intern()
          position += length
          if (position >= packed.length) break
          // The character after each chunk gives, as its code, the length of the next chunk;
          // position++ skips it. Only the first chunk's length comes from the triple.
          length = packed[position].code
          position++
        }
      }
      strings
    }

    /**
     * Cache with one slot for each entry of encryptedStrings; a slot stays null until decodeString
     * fills it the first time that index is asked for.
     */
    private val decryptedStrings = arrayOfNulls<String>(17)

    private val DECODE_OFFSETS = intArrayOf(
      206, 255, 140, 188, 105, 132, 191, 145, 232, 21,
      166, 24, 210, 218, 254, 178, 237, 38, 163, 59,
      79, 19, 243, 215, 1, 16, 71, 134, 224, 92,
      153, 42, 25, 82, 80, 241, 202, 44, 99, 151,
      212, 98, 182, 30, 39, 174, 57, 214, 45, 49,
      200, 239, 48, 13, 144, 76, 216, 131, 29, 159,
      81, 238, 56, 77, 235, 75, 196, 252, 109, 142,
      219, 83, 226, 9, 244, 137, 179, 23, 74, 138,
      124, 121, 189, 33, 3, 183, 14, 53, 8, 0,
      204, 4, 197, 95, 40, 194, 122, 246, 51, 198,
      187, 171, 185, 162, 104, 193, 209, 253, 31, 125,
      114, 96, 100, 222, 234, 90, 135, 78, 227, 161,
      108, 88, 117, 190, 240, 186, 46, 199, 220, 139,
      85, 115, 87, 211, 22, 208, 93, 103, 184, 203,
      177, 119, 106, 150, 52, 89, 102, 176, 229, 118,
      94, 5, 175, 155, 213, 50, 62, 55, 63, 20,
      201, 128, 236, 249, 169, 195, 173, 164, 32, 28,
      160, 27, 54, 66, 116, 73, 168, 228, 110, 148,
      231, 133, 12, 242, 18, 64, 69, 65, 251, 157,
      41, 205, 233, 67, 154, 170, 156, 35, 47, 165,
      107, 136, 61, 126, 68, 223, 192, 141, 225, 60,
      26, 230, 181, 43, 143, 58, 10, 207, 167, 112,
      15, 11, 149, 37, 2, 147, 250, 113, 245, 221,
      247, 248, 152, 129, 172, 180, 6, 17, 111, 84,
      36, 123, 130, 86, 97, 70, 217, 146, 7, 34,
      158, 120, 72, 101, 127, 91
    )

    private val log = Logger.getInstance(GuestSessionService::class.java)

    // Maps the transport type to the form the status reporter expects
    private fun toReporterTransportType(type: TransportType): String = type.toString()

    private fun decodeString(id: Int, seed: Int, key: Int): String {
      // The slot index is the low 16 bits of id XOR key XOR a fixed constant, so each call site's
      // id and key together select an entry.
      val index = (id xor key xor 0xffffcdb3.toInt()) and 0xffff
      if (decryptedStrings[index] == null) {
        val chars = encryptedStrings[index]!!.toCharArray()
        // The low byte of the entry's first character picks the offset that is subtracted from
        // both starting keys.
        val offset = DECODE_OFFSETS[chars[0].code and 0xff]
        val mixed = seed xor key
        // Even positions start from the low byte of seed XOR key and odd positions from its second
        // byte, each reduced by the offset and wrapped back into 0..255.
        var evenKey = (mixed and 0xff) - offset
        if (evenKey < 0) {
          evenKey += 256
        }
        var oddKey = ((mixed and 0xffff) ushr 8) - offset
        if (oddKey < 0) {
          oddKey += 256
        }
        for (i in chars.indices) {
          if (i % 2 == 0) {
            chars[i] = (chars[i].code xor evenKey).toChar()
            // After each character the key for its parity is rotated right by 3 within a byte and
            // XORed with the decoded character, so each output depends on earlier output of the
            // same parity.
            evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
          }
          else {
            chars[i] = (chars[i].code xor oddKey).toChar()
            oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
          }
        }
        // Interned and cached, so later calls with the same index skip the decoding loop.
        decryptedStrings[index] = String(chars).intern()
      }
      return decryptedStrings[index]!!
    }
  }

  /**
   * Set in onJoin and read by logGuestConnected and handleDisconnect; both use it without a fresh
   * lookup.
   */
  var clientTransport: m? = null

  private var currentSessionId: String? = null
  private var connection: com.intellij.platform.split.connection.o.A? = null
  private var guestStatusReporter: GuestStatusReporter? = null

  // Reference point for the connection duration, obtained through a reflective call
  private var connectionStartTime: Long = run {
    val key = 138429259653438L
    val args = p.d()
    val method = p.d(2371947170620644123L, key)
    try {
      method.invoke(null, *args) as Long
    }
    catch (e: InvocationTargetException) {
      // Rethrowing the target exception lets callers see the exception the invoked method raised
      // rather than the reflection wrapper.
      throw e.targetException
    }
  }

  /**
   * Each call replaces the stored session state; the connect report and the connect log run one
   * after the other on the IO dispatcher, after this method returns.
   */
  fun onJoin() {
    val key = 49509240833431L
    val connectionManager = BackendSessionHost.getInstance(session.project).getConnectionManager()

    val connection =
      connectionManager
        .o()
        .o(session.clientId)

    val joinLinkManager = BackendJoinLinkManager.getInstance(session.project)
    this.currentSessionId = joinLinkManager.currentSessionId
    // Stored so reportConnectionDuration and handleDisconnect can use it after the guest leaves,
    // when a fresh lookup by client id might no longer work.
    this.connection = connection.o().o()
    this.clientTransport = this.connection?.o()

    this.guestStatusReporter = (joinLinkManager.joinLinkData as? GuestJoinLinkData)?.getStatusReporterFactory()?.create()
    // A missing reporter is only flagged outside source runs and integration tests; the session
    // still goes on, and notifyConnected will return without reporting.
    if (guestStatusReporter == null && !PluginManagerCore.isRunningFromSources() && !ApplicationManagerEx.isInIntegrationTest()) {
      log.error(decodeString(-1152825306, 1152812134, key.toInt()))
    }

    // logGuestConnected runs even if handleConnect failed, since handleConnect catches every
    // Throwable itself.
    scope.launch(Dispatchers.IO) {
      handleConnect(connectionManager)
      logGuestConnected()
    }
  }

  /**
   * Throws if onJoin never set the connection. Duration, guest count and followed user are read
   * right away, so the background task works from values taken at call time.
   */
  fun reportConnectionDuration() {
    val key = 125142699558558L
    val connectionManager = BackendSessionHost.getInstance(session.project).getConnectionManager()

    // A type check on the connection's current value picks one of two decoded strings, which
    // becomes the disconnect reason.
    val guestConnectionStatus =
      if (this.connection!!.o().value is com.intellij.platform.split.connection.o.W)
        decodeString(-237466834, -237464360, key.toInt())
      else decodeString(-237466839, 237455174, key.toInt())

    val args = p.d()
    val method = p.d(5137152890014039227L, key)
    val currentTime = try {
      method.invoke(null, *args) as Long
    }
    catch (e: InvocationTargetException) {
      throw e.targetException
    }
    // Measured from the value captured when this service was built. For example, 150000 ms later
    // becomes 2 minutes in logGuestDisconnected.
    val connectionDurationInMillis = currentTime - this.connectionStartTime
    val currentGuests = session.project.service<GuestCountService>().getGuestCount()
    val followedUser = FollowMeManager.getInstance(session.project).getUser(session.clientId)
    // With no session id an error is logged and the method returns before anything is launched, so
    // neither the disconnect report nor the statistics event is sent.
    val sessionId: String = this.currentSessionId.let {
      if (it == null) {
        log.error(decodeString(-237466840, -237469415, key.toInt()))
        return
      }

      it
    }

    scope.launchChildBackground {
      handleDisconnect(connectionManager, connectionDurationInMillis, guestConnectionStatus)
      // The statistics event is logged only when the guest has a followed user; the stored session
      // id goes in as the last argument.
      followedUser?.let { logGuestDisconnected(connectionDurationInMillis, currentGuests, it, sessionId) }
    }
  }

  /**
   * Looks the connection up again by client id rather than using the stored fields; any failure,
   * including a reporter failure that gets through the retry, ends up as a warning.
   */
  private suspend fun handleConnect(connectionManager: A) {
    val key = 11042868825756L
    try {
      val connection = connectionManager.o().o(session.clientId)
      val wireConnection = connection.o().o()
      val transport = wireConnection.o()

      if (transport == null) {
        log.error(decodeString(-507919578, 507929385, key.toInt()))
        return
      }

      val payloadSource = wireConnection as? V<*>

      // Client info is read only when the wire connection matches V and its payload casts to ol;
      // otherwise moniker and user subject stay null and are reported as null.
      val clientInfo = payloadSource?.o()?.let { (it as C).clientInfo } as? ol
      val moniker = clientInfo?.let { clientMoniker(it) }
      val userSubject = clientInfo?.userSubject

      // The anonymized install id comes from the connection manager's lookup for this transport.
      notifyConnected(transport.transportType, connectionManager.o(transport).clientAnonymizedInstallId, moniker, userSubject)
    }
    catch (e: Throwable) {
      log.warn(decodeString(-507919579, -507912371, key.toInt()) + e.message, e)
    }
  }

  private suspend fun handleDisconnect(connectionManager: A, clientConnectionDurationInMillis: Long, disconnectReason: String) {
    val key = 76992882980974L
    try {
      val transport = this.clientTransport

      if (transport == null) {
        log.error(decodeString(-1299221029, 1299250663, key.toInt()))
        return
      }

      // Uses the connection stored by onJoin, because the guest may already be gone from the
      // connection manager.
      val clientInfo = (this.connection as? V<*>)?.o()?.let { (it as C).clientInfo } as? ol
      val moniker = clientInfo?.let { clientMoniker(it) }
      val userSubject = clientInfo?.userSubject

      notifyDisconnected(
        transport.transportType,
        connectionManager.o(transport).clientAnonymizedInstallId,
        clientConnectionDurationInMillis,
        moniker,
        disconnectReason,
        userSubject
      )
    }
    catch (e: Throwable) {
      log.warn(decodeString(-1299221030, -1299232721, key.toInt()) + e.message, e)
    }
  }

  /**
   * Both not-null assertions depend on onJoin having run; if they fail, the exception lands in the
   * catch below and becomes a warning.
   */
  private fun logGuestConnected() {
    val key = 135787964933951L
    try {
      // Counts every guest session of the project, this one included, at the moment of logging.
      val countOfAllGuestSessions = ClientSessionsManager.getProjectSessions(session.project, ClientKind.GUEST).size
      val guestPermissionModel = CwmSharedPermissionManager.getInstance(session.project).getClientPermissionModel(session)
      CodeWithMeLifecycleUsagesCollector.CodeWithMeLifecycleLogger.onCwmGuestConnected(
        BackendJoinLinkManager.getInstance(session.project).currentSessionId!!,
        session.clientId,
        countOfAllGuestSessions,
        guestPermissionModel.toStatisticsData(),
        clientTransport!!.transportType,
        AppMode.isRemoteDevHost()
      )
    }
    catch (e: Throwable) {
      log.warn(decodeString(1721100928, -1721086555, key.toInt()) + e.message, e)
    }
  }

  private fun logGuestDisconnected(clientConnectionDurationInMillis: Long, currentGuests: Int, user: RdUserModel, clientAnonymizedInstallId: String) {
    val key = 81872998850918L
    try {
      // Integer division rounds down, so anything under one minute logs as 0.
      val connectionDurationInMinutes = (clientConnectionDurationInMillis / 1000 / 60).toInt()
      CodeWithMeLifecycleUsagesCollector.CodeWithMeLifecycleLogger.onCwmGuestDisconnected(clientAnonymizedInstallId,
                                                                                          ClientId(user.userId.clientIdValue),
                                                                                          currentGuests,
                                                                                          connectionDurationInMinutes)
    }
    catch (e: Throwable) {
      log.warn(decodeString(1962716376, -1962722159, key.toInt()) + e.message, e)
    }
  }

  /**
   * With no reporter this returns without reporting; the error is logged only outside source runs
   * and integration tests.
   */
  private suspend fun notifyConnected(
    transportType: TransportType,
    clientAnonymizedInstallId: String,
    connectedClientMoniker: String?,
    connectedUserSubject: String?,
  ) {
    val key = 30821481059928L
    if (this.guestStatusReporter == null) {
      if (!PluginManagerCore.isRunningFromSources() && !ApplicationManagerEx.isInIntegrationTest()) {
        log.error(decodeString(-795747355, 795769588, key.toInt()))
      }
      return
    }

    // A failure on the last attempt propagates to handleConnect, which logs it as a warning.
    withExponentialRetry(2.0, 3) {
      guestStatusReporter!!.notifyConnected(
        toReporterTransportType(transportType),
        clientAnonymizedInstallId,
        connectedClientMoniker,
        connectedUserSubject
      )
    }
  }

  /**
   * Works like notifyConnected, but also passes the duration and the disconnect reason chosen in
   * reportConnectionDuration.
   */
  private suspend fun notifyDisconnected(
    transportType: TransportType,
    clientAnonymizedInstallId: String,
    clientConnectionDurationInMillis: Long,
    disconnectedClientMoniker: String?,
    disconnectReason: String,
    disconnectedUserSubject: String?
  ) {
    val key = 105914447860314L
    if (this.guestStatusReporter == null) {
      if (!PluginManagerCore.isRunningFromSources() && !ApplicationManagerEx.isInIntegrationTest()) {
        log.error(decodeString(-554344474, 554340207, key.toInt()))
      }
      return
    }

    // Failures that get through the retry reach handleDisconnect's catch and are logged as
    // warnings.
    withExponentialRetry(2.0, 3) {
      guestStatusReporter!!.notifyDisconnected(
        toReporterTransportType(transportType),
        clientConnectionDurationInMillis,
        disconnectReason,
        clientAnonymizedInstallId,
        disconnectedClientMoniker,
        disconnectedUserSubject
      )
    }
  }
}
