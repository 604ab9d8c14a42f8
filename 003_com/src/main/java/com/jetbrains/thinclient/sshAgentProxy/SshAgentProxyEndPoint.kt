/*
 * Answers the remote side's SSH agent requests (listing identities and signing) by forwarding them
 * to an agent on this machine, and mirrors the forwarding-enabled setting into the protocol model.
 * Each request first checks the setting, then reuses saved session connection parameters if they
 * still pass validation, and otherwise blocks on a permission dialog shown on the UI thread. The
 * chosen parameters pick either the agent connector supplied by SshConnectionService or a shared
 * isolated connector loaded with one key file. Any failure becomes a notification plus an empty or
 * failure result, never a faulted task. Log and notification texts come from a string table that
 * decodeString decodes on demand.
 */
package com.jetbrains.thinclient.sshAgentProxy

import com.intellij.notification.Notification
import com.intellij.notification.NotificationType
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.diagnostic.debug
import com.intellij.openapi.diagnostic.trace
import com.intellij.openapi.rd.createNestedDisposable
import com.intellij.openapi.ui.DialogWrapper
import com.intellij.openapi.util.NlsContexts
import com.intellij.platform.split.connection.remote.CheckedError
import com.intellij.ssh.SshConnectionService
import com.intellij.util.application
import com.intellij.util.text.nullize
import com.jcraft.jsch.agentproxy.AgentProxy
import com.jetbrains.codeWithMe.model.FailureSignRequestResult
import com.jetbrains.codeWithMe.model.RequestIdentitiesArg
import com.jetbrains.codeWithMe.model.SignRequestArg
import com.jetbrains.codeWithMe.model.SignRequestResult
import com.jetbrains.codeWithMe.model.SshAgentProxyModel
import com.jetbrains.codeWithMe.model.SshKeyIdentity
import com.jetbrains.codeWithMe.model.SshRequesterProcessInfo
import com.jetbrains.codeWithMe.model.sshAgentProxyModel
import com.jetbrains.rd.framework.createBackgroundScheduler
import com.jetbrains.rd.framework.impl.RdTask
import com.jetbrains.rd.platform.codeWithMe.sshAgentProxy.SshAgentConnection
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.IScheduler
import com.jetbrains.rdclient.client.protocol
import com.jetbrains.rdclient.connection.ClientSessionListener
import com.jetbrains.thinclient.PlatformFrontendSplitBundle
import com.jetbrains.thinclient.sshAgentProxy.state.AuthDialogState
import com.jetbrains.thinclient.sshAgentProxy.state.SshAgentForwardingSettings
import com.jetbrains.thinclient.sshAgentProxy.ui.SshAuthRequestDialog

import java.io.File
import java.nio.file.Files
import java.nio.file.Path

import kotlinx.coroutines.CoroutineScope

/**
 * Registered as a client session listener; the coroutine scope is only handed to the permission
 * dialog.
 */
class SshAgentProxyEndPoint(
  private val coroutineScope: CoroutineScope,
) : ClientSessionListener {

  /**
   * Runs once per app session; the scheduler and the settings subscription are both tied to the
   * session lifetime and end with it.
   */
  override fun appSessionInitialized(lifetime: Lifetime, session: ClientAppSession) {
    val scheduler = createBackgroundScheduler(lifetime, javaClass.name)

    val sshAgentProxyModel = session.protocol.sshAgentProxyModel
    initCallbacks(sshAgentProxyModel, scheduler)

    val instance = SshAgentForwardingSettings.getInstance()
    // Copies the current setting once; the subscription below pushes every later change.
    sshAgentProxyModel.enabled.set(instance.forwardingEnabled)

    // The nested disposable disconnects this subscription when the session lifetime terminates.
    application.messageBus
      .connect(lifetime.createNestedDisposable())
      .subscribe(SshAgentForwardingSettingsListener.TOPIC, SshAgentForwardingSettingsListener {
        sshAgentProxyModel.enabled.set(it)
      })
  }

  /**
   * Created on first SpecifiedKey request and then shared by all requests and sessions; the
   * binaries directory is supplied as a lambda so it is resolved by the connector rather than at
   * construction.
   */
  private val getIsolatedAgentConnector: IsolatedSshAgentConnector by lazy {
    IsolatedSshAgentConnector.createConnector(
      askpassSupport = IsolatedSshAgentConnector.createIdeaAskPassSupport(),
      binariesDirectoryProvider = { MsysSshAgentBinariesLocator.msysSshAgentDirectory.toFile() },
    )
  }

  /**
   * Both handlers run on the given scheduler and return already-completed tasks, so all agent
   * work, including waiting on the dialog, happens on that scheduler's thread.
   */
  private fun initCallbacks(sshAgentProxyModel: SshAgentProxyModel, scheduler: IScheduler) {
    sshAgentProxyModel.requestIdentities.set(null, scheduler) { _, req ->
      requestIdentities(req)
    }
    sshAgentProxyModel.signRequest.set(null, scheduler) { _, req ->
      sign(req)
    }
  }

  /**
   * Returns null with an informational notification when the factory has no connector; exceptions
   * thrown here propagate to localAgentProxy, which reports them.
   */
  private fun getSshAgentConnection(): SshAgentConnection? {
    // Each method truncates its own Long constant to Int (low 32 bits) and passes it as the key to
    // every decodeString call in that method.
    val stringKey = 27534712520955L.toInt()
    val connectorWithLog = SshConnectionService.getInstance().agentProxyConnectorFactory.get()
    if (connectorWithLog != null) {
      logger.trace { decodeString(-322808741, 322799182, stringKey) + connectorWithLog.second }
      return SshAgentConnectionOverProxy(AgentProxy(connectorWithLog.first))
    }

    logger.debug { decodeString(-322808744, 322825418, stringKey) }
    notify(PlatformFrontendSplitBundle.message(decodeString(-322808743, 322822962, stringKey)),
           NotificationType.INFORMATION)
    return null
  }

  /**
   * Yields an empty list both when no connection is available (forwarding off, dialog declined,
   * creation failed) and when the agent call throws; the throw also produces a warning
   * notification.
   */
  private fun requestIdentities(req: RequestIdentitiesArg): RdTask<List<SshKeyIdentity>> {
    val stringKey = 2857496443805L.toInt()
    logger.takeIf { it.isTraceEnabled }?.trace { decodeString(1343188769, -1343183404, stringKey) }
    val connection = configureConnectionWithUserNotification(decodeString(1343188770, 1343162087, stringKey),
                                                             req.requesterProcess)
                     ?: return RdTask.fromResult(emptyList<SshKeyIdentity>())
    return try {
      RdTask.fromResult(connection.requestIdentities(req))
    }
    catch (e: Throwable) {
      // Falls back to a table text when the exception has no message.
      notify(PlatformFrontendSplitBundle.message(
        decodeString(1343188771, -1343178454, stringKey),
        e.message ?: decodeString(1343188782, -1343166482, stringKey)), NotificationType.WARNING)
      logger.warn(decodeString(1343188764, 1343181795, stringKey), e)
      RdTask.fromResult(emptyList<SshKeyIdentity>())
    }
  }

  /**
   * Same flow as requestIdentities, but FailureSignRequestResult stands in for the empty list.
   */
  private fun sign(req: SignRequestArg): RdTask<SignRequestResult> {
    val stringKey = 96674149850716L.toInt()
    // Logs the whole request at trace level.
    logger.takeIf { it.isTraceEnabled }?.trace { decodeString(-1269019938, 1269032007, stringKey) + req }
    val connection = configureConnectionWithUserNotification(decodeString(-1269019943, 1269009733, stringKey),
                                                             req.requesterProcess)
                     ?: return RdTask.fromResult(FailureSignRequestResult())
    try {
      val result = connection.sign(req)
      logger.takeIf { it.isTraceEnabled }?.trace { decodeString(-1269019944, 1269007083, stringKey) }
      return RdTask.fromResult(result)
    }
    catch (e: Throwable) {
      notify(PlatformFrontendSplitBundle.message(decodeString(-1269019941, -1269035049, stringKey),
                                                 e.message ?: decodeString(-1269019921, 1269023279, stringKey)),
             NotificationType.WARNING)
      logger.warn(decodeString(-1269019942, -1269010345, stringKey), e)
      return RdTask.fromResult(FailureSignRequestResult())
    }
  }

  /**
   * Order matters: the enabled check wins over everything, saved session params skip the dialog,
   * and only then is the user asked; operationComment only prefixes the decline log line.
   */
  private fun configureConnectionWithUserNotification(
    operationComment: String,
    requesterProcess: SshRequesterProcessInfo,
  ): SshAgentConnection? {
    val stringKey = 12763558985157L.toInt()
    val forwardingSettings = SshAgentForwardingSettings.getInstance()
    if (!forwardingSettings.forwardingEnabled) {
      logger.trace { decodeString(-1083823773, -1083825102, stringKey) }
      return null
    }

    // Written inside the invokeAndWait lambda; invokeAndWait returns only after the dialog closes,
    // so the value is final when read below.
    var accepted = false
    val remoteSshConnection = CheckedError.getInstance().getRemoteConnection()
    if (remoteSshConnection == null) {
      logger.trace { decodeString(-1083823764, -1083812040, stringKey) }
    }

    // The dialog edits this object in place through applyChangesToState, and it is stored back
    // only if the user accepts.
    val authDialogState = forwardingSettings.lastDialogAuthState ?: AuthDialogState()

    val connectionParams = forwardingSettings.connectionParams
    // Saved params that no longer validate, for example a key file that has been deleted, fall
    // through to the dialog instead of failing.
    if (connectionParams != null && isConnectionParametersValid(connectionParams)) {
      logger.trace { decodeString(-1083823763, 1083804466, stringKey) + connectionParams }
      return createConnectionFromParams(connectionParams)
    }

    logger.trace { decodeString(-1083823762, -1083819857, stringKey) }
    // Blocks the calling scheduler thread until the modal dialog is closed on the UI thread.
    application.invokeAndWait {
      SshAuthRequestDialog(coroutineScope, authDialogState, requesterProcess).also {
        accepted = it.show() == DialogWrapper.OK_EXIT_CODE
        if (accepted) {
          it.applyChangesToState()
        }
      }
    }
    if (!accepted) {
      logger.debug { operationComment + decodeString(-1083823761, 1083833561, stringKey) }
      return null
    }

    forwardingSettings.lastDialogAuthState = authDialogState
    // AllowForSession saves the params so later requests take the shortcut above;
    // AllowForThisRequest saves nothing beyond lastDialogAuthState, so the next request asks again
    // with this state as its starting point.
    when (authDialogState.provideAccessType) {
      ProvideAccessType.AllowForSession -> {
        forwardingSettings.setCurrentSessionParams(authDialogState.connectionParams)
      }
      ProvideAccessType.AllowForThisRequest -> {
        logger.trace { decodeString(-1083823768, 1083816033, stringKey) }
      }
    }
    return createConnectionFromParams(authDialogState.connectionParams)
  }

  /**
   * Dispatches on forwardingType; both builders catch every Throwable, log, notify and return null
   * so callers only see null on failure.
   */
  private fun createConnectionFromParams(connectionParams: ConnectionParams): SshAgentConnection? {
    val stringKey = 118593008523087L.toInt()

    // The return inside try exits with getSshAgentConnection's result directly, including its own
    // null.
    fun localAgentProxy(): SshAgentConnection? {
      return try {
        return getSshAgentConnection()
      } catch (e: Throwable) {
        logger.warn(decodeString(371540963, 371536049, stringKey), e)
        notify(
          PlatformFrontendSplitBundle.message(decodeString(371540960, 371526904, stringKey),
                                              e.message ?: decodeString(371540961, 371534585, stringKey)),
          NotificationType.INFORMATION
        )
        null
      }
    }

    fun createSpecifiedKeyAgentProxy(): SshAgentConnection? {
      try {
        // Clearing before adding leaves the shared connector holding exactly one key, so a key
        // chosen by an earlier request never serves this one.
        val connector = getIsolatedAgentConnector.apply {
          clearKeys()
          addSshKey(File(connectionParams.resolvedKeyPath))
        }
        // Each call wraps the same connector in a new proxy and connection.
        val connection = SshAgentConnectionOverProxy(AgentProxy(connector))
        return connection
      }
      catch (e: Throwable) {
        logger.warn(decodeString(371540990, 371526794, stringKey), e)
        notify(
          PlatformFrontendSplitBundle.message(
            decodeString(371540991, 371551304, stringKey),
            e.message ?: decodeString(371540988, -371537092, stringKey)
          ),
          NotificationType.INFORMATION
        )
        return null
      }
    }
    // Used as an expression, so this when must cover every ForwardingType value.
    return when (connectionParams.forwardingType) {
      ForwardingType.LocalAgent -> localAgentProxy()
      ForwardingType.SpecifiedKey -> createSpecifiedKeyAgentProxy()
    }
  }

  /**
   * Group id and title come from the string table; notify(null) shows the notification without a
   * project.
   */
  private fun notify(@NlsContexts.NotificationContent message: String, notificationType: NotificationType) {
    val stringKey = 24745210163094L.toInt()
    Notification(
      decodeString(1903573796, 1903586395, stringKey),
      PlatformFrontendSplitBundle.message(decodeString(1903573795, 1903583570, stringKey)),
      message,
      notificationType
    )
      .notify(null)
  }

  /**
   * Only SpecifiedKey is checked; any other type is always valid. A blank keyPath such as "  " is
   * nullized and replaced by autodetectedKeyPath, and the params fail if that is also blank or
   * names no existing file.
   */
  private fun isConnectionParametersValid(connectionParams: ConnectionParams): Boolean {
    val stringKey = 10022504915995L.toInt()
    logger.takeIf { it.isTraceEnabled }?.trace { decodeString(-1948749649, 1948762685, stringKey) + connectionParams }
    if (connectionParams.forwardingType == ForwardingType.SpecifiedKey) {
      val keyPath = connectionParams.keyPath.nullize(true) ?: connectionParams.autodetectedKeyPath
      if (keyPath.isNullOrBlank()) {
        logger.trace { decodeString(-1948749652, -1948752754, stringKey) + connectionParams }
        return false
      }

      if (Files.notExists(Path.of(keyPath))) {
        logger.trace { decodeString(-1948749662, 1948747468, stringKey) + keyPath }
        return false
      }
    }
    logger.trace { decodeString(-1948749661, -1948754334, stringKey) }
    return true
  }

  companion object {
    /**
     * Cycled by character position modulo 7 when unmasking packed segments.
     */
    private val SEGMENT_KEYS = intArrayOf(17, 92, 35, 127, 114, 37, 11)

    /**
     * Looked up by the low byte of an entry's first character to get the shift subtracted from
     * both starting keys in decodeString.
     */
    private val CHAR_KEYS = intArrayOf(
      14, 45, 43, 80, 107, 77, 135, 183, 171, 65, 20, 5, 166, 40, 254, 241,
      133, 2, 130, 140, 173, 119, 169, 144, 87, 27, 214, 55, 231, 8, 207, 39,
      168, 132, 204, 10, 89, 152, 203, 252, 158, 21, 110, 186, 15, 52, 23, 193,
      49, 251, 201, 22, 18, 61, 11, 230, 28, 127, 120, 38, 184, 44, 172, 176,
      106, 84, 234, 118, 59, 53, 179, 86, 58, 182, 141, 255, 66, 78, 200, 123,
      149, 105, 245, 253, 3, 150, 92, 19, 83, 115, 62, 228, 108, 42, 103, 47,
      91, 232, 225, 111, 30, 116, 128, 195, 238, 74, 237, 90, 247, 102, 220, 117,
      242, 243, 156, 7, 250, 6, 221, 190, 223, 142, 151, 134, 170, 217, 37, 82,
      162, 137, 235, 73, 113, 112, 104, 239, 51, 197, 208, 1, 202, 178, 41, 50,
      57, 199, 68, 72, 194, 131, 153, 35, 9, 198, 212, 29, 191, 17, 124, 216,
      114, 88, 139, 54, 109, 99, 75, 159, 188, 31, 95, 36, 24, 177, 70, 129,
      154, 96, 161, 76, 136, 240, 244, 56, 174, 85, 0, 227, 175, 67, 143, 218,
      165, 126, 60, 180, 249, 94, 219, 100, 4, 64, 34, 211, 97, 226, 233, 13,
      160, 167, 101, 192, 210, 205, 138, 32, 146, 157, 98, 181, 145, 164, 12, 215,
      187, 236, 122, 229, 246, 25, 185, 248, 213, 81, 63, 93, 206, 147, 33, 69,
      79, 163, 16, 48, 222, 71, 46, 196, 121, 148, 224, 26, 155, 189, 209, 125,
    )

    // Encrypted string table; entries are decrypted lazily by decodeString
    private val encodedStrings: Array<String?> = unpackEncodedStrings()

    /**
     * Cache parallel to encodedStrings; a null slot means the entry has not been decoded yet.
     */
    private val decodedStrings = arrayOfNulls<String>(43)

    /**
     * Companion initializers run in declaration order, so encodedStrings and decodedStrings must
     * stay above these decodeString calls.
     */
    private val notificationGroupId: String = decodeString(344632647, 344631412, 76394927929807L.toInt())

    private val unknownError: String = decodeString(344632644, 344634937, 76394927929807L.toInt())

    private val logger = Logger.getInstance(SshAgentProxyEndPoint::class.java)

    /** Splits the packed blobs into length-prefixed segments and unmasks each segment. */
    private fun unpackEncodedStrings(): Array<String?> {
      // Same 43-slot size as the cache; count moves through the slots across both blobs.
      val strings = arrayOfNulls<String>(43)
      var count = 0
      // Each blob is unmasked with its own key combined with SEGMENT_KEYS.
      for ((packed, blobKey) in listOf("" to 37, "" to 109)) {
        var start = 0
        // The first segment has a fixed length of 14; each later segment is preceded by one
        // character whose code is its length.
        var segmentLength = 14
        while (true) {
          val chars = packed.substring(start, start + segmentLength).toCharArray()
          for (i in chars.indices) {
            chars[i] = (chars[i].code xor (blobKey xor SEGMENT_KEYS[i % 7])).toChar()
          }
          strings[count++] = String(chars).intern()
          start += segmentLength
          if (start >= packed.length) break
          // For example, a character with code 5 at start means the next segment spans the five
          // characters after it.
          segmentLength = packed[start].code
          start++
        }
      }
      return strings
    }

    /** Decrypts the table entry selected by [id] and [key], caching the result. */
    private fun decodeString(id: Int, seed: Int, key: Int): String {
      // Selects the slot from id and key; for example, if id xor key is 0x14a3, the index is
      // 0x14a3 xor 0x14a1 = 2.
      val index = (id xor key xor 0x14a1) and 0xffff
      decodedStrings[index]?.let { return it }
      // The entry must exist for the index, otherwise this throws.
      val chars = encodedStrings[index]!!.toCharArray()
      val shift = CHAR_KEYS[chars[0].code and 0xff]
      val mixed = seed xor key
      // Low byte of seed xor key minus the shift, wrapped into 0..255; for example, byte 10 with
      // shift 30 gives -20, then 236.
      var evenKey = (mixed and 0xff) - shift
      if (evenKey < 0) evenKey += 256
      // Same computation on the second byte, used for odd positions.
      var oddKey = ((mixed and 0xffff) ushr 8) - shift
      if (oddKey < 0) oddKey += 256
      for (i in chars.indices) {
        if (i % 2 == 0) {
          chars[i] = (chars[i].code xor evenKey).toChar()
          // Rotates the key right by 3 within 8 bits and mixes in the character just decoded, so
          // each key depends on all earlier characters of its parity.
          evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
        }
        else {
          chars[i] = (chars[i].code xor oddKey).toChar()
          oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
        }
      }
      // Interned and cached so later calls with the same index return at the cache check without
      // decoding again.
      val decoded = String(chars).intern()
      decodedStrings[index] = decoded
      return decoded
    }
  }
}
