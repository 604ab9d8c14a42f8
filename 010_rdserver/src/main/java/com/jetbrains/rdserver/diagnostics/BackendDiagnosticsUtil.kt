/*
 * Builds a temporary zip of diagnostic logs on the backend and can send that zip to a client.
 * collectLogsBackend can first gather logs from every remote client session concurrently, and only
 * then writes the results into the zip on the IO dispatcher. getLogsFromBackend asks the host user
 * for consent unless the session is the owner. It then builds the zip, hands it to
 * FileTransmissionService and deletes it once the transfer future completes. Message keys, file
 * name parts and log texts are read from EncodedStrings tables, which decode an entry by index on
 * first use.
 */
package com.jetbrains.rdserver.diagnostics

import com.intellij.CommonBundle
import com.intellij.codeWithMe.ClientId
import com.intellij.codeWithMe.asContextElement
import com.intellij.ide.IdeBundle
import com.intellij.idea.AppMode
import com.intellij.openapi.application.EDT
import com.intellij.openapi.application.PathManager
import com.intellij.openapi.application.writeIntentReadAction
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.client.ClientKind
import com.intellij.openapi.client.ClientSessionsManager
import com.intellij.openapi.client.ClientSessionsUtil
import com.intellij.openapi.components.service
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.project.Project
import com.intellij.openapi.ui.Messages
import com.intellij.openapi.util.io.FileUtil
import com.intellij.platform.ide.progress.withBackgroundProgress
import com.intellij.platform.util.coroutines.mapConcurrent
import com.intellij.platform.util.progress.indeterminateStep
import com.intellij.platform.util.progress.reportProgress
import com.intellij.remoteDev.util.addAllFromZip
import com.intellij.util.application
import com.intellij.util.io.Compressor
import com.intellij.util.text.UniqueNameGenerator
import com.jetbrains.codeWithMe.model.FingerprintsData
import com.jetbrains.codeWithMe.model.LogFileData
import com.jetbrains.rd.ide.model.FileTransmissionRequest
import com.jetbrains.rd.ide.model.RdProjectId
import com.jetbrains.rd.platform.codeWithMe.PlatformSplitBundle
import com.jetbrains.rd.platform.codeWithMe.diagnostics.FileTransmissionService
import com.jetbrains.rd.platform.codeWithMe.diagnostics.LogTransmissionException
import com.jetbrains.rd.platform.codeWithMe.diagnostics.deleteTempDirectory
import com.jetbrains.rd.platform.codeWithMe.fingerprint.FingerprintJsonManager
import com.jetbrains.rd.platform.toProject
import com.jetbrains.rdserver.SplitBackendBundle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.UUID

/**
 * Shared table of 24 entries used by every decode call in this file except the dialog texts; the
 * two packed parts fill it in order at construction.
 */
private val encodedStrings = EncodedStrings(
  24,
  listOf(EncodedStrings.PackedPart("", '"', 106), EncodedStrings.PackedPart("", ' ', 45)),
  intArrayOf(57, 56, 60, 76, 49, 49, 82),
  0x3291,
  intArrayOf(
    163, 5, 96, 197, 68, 74, 115, 101, 175, 239, 99, 77, 110, 235, 151, 152,
    98, 217, 251, 141, 233, 108, 100, 255, 72, 71, 200, 20, 21, 153, 26, 227,
    240, 170, 245, 218, 171, 7, 228, 122, 219, 19, 127, 155, 37, 4, 223, 243,
    84, 136, 18, 168, 30, 248, 160, 165, 116, 103, 157, 40, 201, 220, 114, 128,
    138, 189, 173, 213, 10, 203, 112, 11, 164, 166, 91, 159, 79, 75, 154, 102,
    35, 14, 192, 172, 149, 176, 226, 54, 45, 88, 246, 145, 179, 130, 22, 104,
    184, 25, 158, 1, 92, 194, 211, 134, 106, 50, 199, 123, 6, 188, 205, 82,
    124, 113, 215, 27, 133, 195, 53, 86, 64, 118, 237, 207, 210, 174, 183, 29,
    49, 65, 46, 146, 150, 156, 23, 244, 241, 52, 94, 167, 24, 69, 126, 61,
    39, 66, 162, 81, 76, 117, 236, 111, 190, 9, 89, 229, 221, 41, 185, 85,
    51, 234, 252, 121, 109, 193, 209, 129, 2, 181, 198, 36, 3, 140, 34, 56,
    83, 214, 33, 70, 132, 253, 148, 216, 204, 105, 180, 95, 55, 90, 131, 142,
    225, 107, 67, 62, 16, 119, 48, 15, 231, 43, 44, 232, 57, 230, 73, 78,
    191, 59, 0, 250, 212, 161, 42, 177, 47, 208, 206, 196, 135, 242, 87, 80,
    60, 178, 32, 144, 63, 31, 137, 238, 139, 28, 249, 125, 38, 143, 13, 187,
    254, 12, 186, 247, 120, 222, 224, 169, 93, 182, 58, 147, 8, 97, 17, 202,
  ),
)

/**
 * The logger is keyed to BackendDiagnosticsHost, so these messages appear under that class's
 * category.
 */
private val logger = Logger.getInstance(BackendDiagnosticsHost::class.java)


/**
 * The returned file is a temp file owned by the caller; getLogsFromBackend deletes it after
 * transmission. When collectClientLogs is false, the list passed to archiveUserLogs is empty.
 */
suspend fun collectLogsBackend(project: Project?, collectClientLogs: Boolean): File {
  // Long.toInt keeps only the low 32 bits; this one seed is passed to every decode call in the
  // function and is xored with both key and salt.
  val seed = 62663774370373L.toInt()
  val userLogs = if (collectClientLogs)
    // Client gathering runs under cancellable progress, so a cancellation there leaves the
    // function before any temp file is created.
    withProgress(
      project,
      IdeBundle.message(encodedStrings.decode(201454590 + (-11050).toChar().code, 201454590 + (-2253).toChar().code, seed)),
      true,
    ) {
      collectClientLogs()
    }
  else
    emptyList()

  // The file name prefix depends on whether the process runs in remote-dev host mode.
  val applicationName = if (AppMode.isRemoteDevHost())
    encodedStrings.decode(201454590 + (-11048).toChar().code, 201454590 + (-740).toChar().code, seed)
  else
    encodedStrings.decode(201454590 + (-11047).toChar().code, 201454590 + (-24737).toChar().code, seed)
  val timestamp = SimpleDateFormat(encodedStrings.decode(201454590 + (-11054).toChar().code, 201454590 + (-10054).toChar().code, seed)).format(Date())

  // The third argument asks FileUtil to delete the file when the JVM exits, in case no caller
  // removes it first.
  val zipFile = FileUtil.createTempFile(
    applicationName + encodedStrings.decode(201454590 + (-11053).toChar().code, 201454590 + (-7497).toChar().code, seed) + timestamp,
    encodedStrings.decode(201454590 + (-11052).toChar().code, -201454590 + -(-3179).toChar().code, seed),
    true,
  )

  withProgress(
    project,
    IdeBundle.message(encodedStrings.decode(201454590 + (-11042).toChar().code, -201585660 - -(-592).toChar().code, seed)),
    false,
  ) {
    // Zipping reads and writes files, so it leaves the caller's dispatcher. use closes the archive
    // even when copying throws. A fresh UniqueNameGenerator per archive keeps folder prefixes
    // distinct within this zip.
    withContext(Dispatchers.IO) {
      Compressor.Zip(zipFile).use { compressor ->
        archiveUserLogs(userLogs, UniqueNameGenerator(), compressor)
      }
    }
  }

  return zipFile
}

/**
 * With a project the action runs under a visible background progress, and only then does
 * cancellable apply. Without a project there is nothing to attach progress to, so the action runs
 * in a plain coroutineScope.
 */
private suspend fun <T> withProgress(
  project: Project?,
  title: String,
  cancellable: Boolean,
  action: suspend CoroutineScope.() -> T,
): T {
  return if (project != null)
    withBackgroundProgress(project, title, cancellable, action)
  else
    coroutineScope(action)
}


/**
 * Each triple is the client's zipped logs or null, the client name, and an error text or null;
 * collectClientLogs fills exactly one of the first and third.
 */
private fun archiveUserLogs(userLogs: List<Triple<File?, String, String?>>, prefixGenerator: UniqueNameGenerator, compressor: Compressor.Zip) {
  val seed = 109084834330229L.toInt()
  for ((packedLogs, nameToPack, error) in userLogs) {
    // The name is sanitized for file systems and then made unique, so two clients with the same
    // name land in different folders.
    val prefix = prefixGenerator.generateUniqueName(FileUtil.sanitizeFileName(nameToPack))

    if (packedLogs != null) {
      // Every entry of the client's zip is copied under the prefix before the temp path is
      // deleted, so deletion must stay after the copy.
      compressor.addAllFromZip(packedLogs.toPath(), prefix)
      packedLogs.toPath().deleteTempDirectory()
    }

    if (error != null) {
      // A failed client is only logged, so the other clients' logs are still archived.
      logger.error(encodedStrings.decode(1254995250 - (-4024).toChar().code, 1254995250 - (-9377).toChar().code, seed) + nameToPack +
                   encodedStrings.decode(1254995250 - (-4025).toChar().code, 1254864180 + (-7407).toChar().code, seed) + error)
    }
  }
}


// Collects the fingerprint values recorded for the project
fun getFingerprints(): FingerprintsData {
  val fingerprintManager = FingerprintJsonManager()
  val fingerprintFilePath = fingerprintManager.projectFingerprintFilePath
  val fingerprintsFromFile = fingerprintManager.getFingerprints(fingerprintFilePath, true)
  // Only the fingerprint value of each record is kept.
  val fingerprints = fingerprintsFromFile.map { fp -> fp.fingerprint }
  return FingerprintsData(fingerprints)
}

/**
 * Returns null when the user declines or when anything fails; otherwise it returns as soon as the
 * transfer has started, with the request's name and UUID for the client to refer to.
 */
suspend fun getLogsFromBackend(projectId: RdProjectId?, session: ClientAppSession): LogFileData? {
  val seed = 8681522784430L.toInt()
  logger.info(encodedStrings.decode(1393929450 - (-11589).toChar().code, -1393798380 + -(-5601).toChar().code, seed))
  val clientDescription = session.name
  if (!askForLogCollection(projectId, session, clientDescription))
    return null

  return try {
    val logFile = collectLogsBackend(projectId?.toProject(), true)

    // The session service is looked up on the EDT.
    val fileTransmissionService = withContext(Dispatchers.EDT) {
      session.service<FileTransmissionService>()
    }

    // A random UUID per request keeps repeated log requests distinct.
    val fileTransmissionRequest = FileTransmissionRequest(
      encodedStrings.decode(1393929450 - (-11588).toChar().code, -1393929450 - -(-5811).toChar().code, seed),
      UUID.randomUUID(),
    )
    val future = fileTransmissionService.sendFileAsync(logFile, fileTransmissionRequest)

    future.handleAsync({ _, exception ->
                         // if transmission has ended successfully or not, now we can delete temp directory
                         logFile.toPath().deleteTempDirectory()
                       })

    LogFileData(fileTransmissionRequest.name, fileTransmissionRequest.uuid)
  }
  catch (e: Throwable) {
    // Any failure, from collection through starting the transfer, is logged as a warning and
    // reported as null.
    logger.warn(encodedStrings.decode(1393929450 - (-11586).toChar().code, 1393798380 + (-11300).toChar().code, seed), e)
    null
  }
}

/**
 * The owner session is trusted to collect without a dialog. Any other session needs the host user
 * to press OK.
 */
private suspend fun askForLogCollection(projectId: RdProjectId?, session: ClientAppSession, clientDescription: String): Boolean {
  if (session.isOwner)
    return true

  // The dialog runs on the EDT under the local client id, so it is shown to the host user and not
  // to the requesting client.
  return withContext(
    Dispatchers.EDT + ClientId.localId.asContextElement()
  ) {
    // A modal dialog needs write-intent access, which writeIntentReadAction supplies here.
    writeIntentReadAction {
      val seed = 12577339192575L.toInt()
      // The dialog texts come from their own five-entry table and seed. The message is given the
      // requesting client's description and the local log directory.
      val strings = LogCollectionDialogStrings.table
      Messages.showOkCancelDialog(
        projectId?.toProject(),
        SplitBackendBundle.message(strings.decode(-1674943530 - 14081, -1674943530 - 6906, seed), clientDescription, PathManager.getLogPath()),
        PlatformSplitBundle.message(strings.decode(-1674943530 - 14079, 1674943530 + 8844, seed)),
        SplitBackendBundle.message(strings.decode(-1674943530 - 14086, 1674943530 + 12747, seed)),
        CommonBundle.getCancelButtonText(),
        Messages.getWarningIcon()
      ) == Messages.OK
    }
  }
}

private suspend fun collectClientLogs(): List<Triple<File?, String, String?>> {
  val currentClientSession = ClientSessionsUtil.getCurrentSession(application)

  // when the current session is remote, its own client is left out
  val excludeClientId = if (currentClientSession.isRemote)
    currentClientSession.clientId
  else
    null

  // Starts from the projects the current session has open.
  val clientProjectSessions = currentClientSession.projectSessions

  // A client with several open projects appears once per project; distinct reduces it to one app
  // session, so it is asked only once. For example, one client in two projects gives two entries,
  // then one.
  val clientAppSessions = clientProjectSessions
    .flatMap {
      ClientSessionsManager.getProjectSessions(it.project, ClientKind.REMOTE)
    }
    .filter { it.clientId != excludeClientId }
    .map {
      it.appSession
    }
    .distinct()

  // The progress total equals the client count, and every finished client advances it by one step.
  // Clients are queried concurrently. Only LogTransmissionException becomes an error entry; other
  // exceptions propagate and end the whole collection.
  return reportProgress(clientAppSessions.size) { reporter ->
    clientAppSessions.mapConcurrent { client ->
      reporter.itemStep {
        try {
          Triple(getLogsFromClient(client), client.name, null)
        }
        catch (e: LogTransmissionException) {
          Triple(null, client.name, e.message)
        }
      }
    }
  }.toList()
}

/**
 * A null request from the client model becomes a LogTransmissionException, which collectClientLogs
 * records as that client's error.
 */
private suspend fun getLogsFromClient(session: ClientAppSession): File? {
  val seed = 122610322883185L.toInt()
  val hostModel = BackendDiagnosticsHost.getInstance(session)
  val clientDescription = session.name
  val fileTransmissionRequest = hostModel.getLog()
                                ?: throw LogTransmissionException(encodedStrings.decode(1891471170 + 25011, 1891471170 + 25867, seed))
  // The receiving step has no known length, so it reports indeterminate progress.
  return indeterminateStep(IdeBundle.message(encodedStrings.decode(1891471170 + 25012, 1891471170 + 20404, seed))) {
    getLogsFromClientStep(fileTransmissionRequest, clientDescription, session)
  }
}

/**
 * An object, so this table is built on first access only.
 */
private object LogCollectionDialogStrings {
  val table = EncodedStrings(
    5,
    listOf(EncodedStrings.PackedPart("", '/', 35), EncodedStrings.PackedPart("", '\u0018', 18)),
    intArrayOf(42, 119, 63, 111, 17, 121, 49),
    0xffff982b.toInt(),
    intArrayOf(
      227, 250, 195, 177, 228, 225, 42, 147, 217, 90, 247, 235, 49, 44, 142, 111,
      12, 46, 127, 10, 215, 205, 2, 56, 202, 249, 201, 50, 129, 204, 41, 209,
      254, 68, 253, 139, 188, 231, 125, 6, 59, 23, 190, 18, 60, 149, 241, 212,
      189, 133, 34, 144, 37, 248, 198, 234, 40, 163, 156, 159, 184, 122, 87, 128,
      171, 211, 116, 207, 7, 203, 200, 95, 120, 102, 107, 52, 91, 65, 114, 20,
      84, 76, 124, 191, 218, 141, 82, 32, 138, 81, 158, 115, 61, 152, 105, 255,
      77, 113, 210, 220, 251, 118, 14, 216, 219, 30, 55, 123, 112, 146, 192, 64,
      193, 48, 62, 223, 136, 226, 167, 54, 22, 196, 230, 173, 73, 96, 100, 117,
      221, 169, 246, 70, 21, 66, 244, 170, 51, 109, 108, 89, 197, 243, 213, 57,
      153, 194, 232, 164, 72, 19, 4, 143, 157, 104, 47, 53, 13, 242, 186, 155,
      1, 36, 130, 88, 151, 3, 168, 17, 135, 161, 180, 245, 233, 28, 178, 27,
      140, 29, 25, 131, 175, 58, 5, 252, 69, 11, 174, 9, 154, 43, 92, 160,
      208, 8, 0, 165, 67, 103, 110, 134, 15, 38, 172, 106, 97, 86, 74, 162,
      240, 214, 150, 179, 236, 148, 85, 183, 79, 94, 132, 166, 99, 182, 145, 121,
      35, 16, 63, 33, 119, 31, 83, 93, 229, 75, 237, 24, 238, 224, 71, 187,
      199, 181, 80, 45, 101, 239, 78, 126, 185, 176, 206, 222, 137, 98, 39, 26,
    ),
  )
}

/**
 * String constants kept in encoded form: the packed parts are split into chunks when the table is created,
 * and each entry is decoded on its first use and cached.
 */
private class EncodedStrings(
  size: Int,
  packedParts: List<PackedPart>,
  private val chunkKeys: IntArray,
  private val indexMask: Int,
  private val keyTable: IntArray,
) {
  // Each chunk is preceded by a char holding its length; the first chunk's length is given separately
  class PackedPart(val data: String, val firstChunkLength: Char, val partKey: Int)

  /**
   * encoded and decoded are parallel arrays over the same index; decoded caches results.
   */
  private val encoded = arrayOfNulls<String>(size)
  private val decoded = arrayOfNulls<String>(size)

  /**
   * count runs across all parts, so the entries of the second part follow those of the first.
   */
  init {
    var count = 0
    for (part in packedParts) {
      var position = 0
      var chunkLength = part.firstChunkLength.code
      while (true) {
        val chars = part.data.substring(position, position + chunkLength).toCharArray()
        var index = 0
        do {
          // The key cycles through chunkKeys by position within the chunk and is combined with the
          // part's key. With seven chunk keys, char 9 uses chunkKeys[2].
          chars[index] = (chars[index].code xor (part.partKey xor chunkKeys[index % chunkKeys.size])).toChar()
          index++
        }
        while (index < chars.size)
        encoded[count++] = String(chars).intern()
        position += chunkLength
        // The loop stops once the read position reaches the end of the data.
        if (position >= part.data.length) break
        // The char at position holds the next chunk's length and is skipped before that chunk is
        // read.
        chunkLength = part.data[position].code
        position++
      }
    }
  }

  fun decode(key: Int, salt: Int, seed: Int): String {
    // Only the low 16 bits of key, seed and mask combined form the index, so callers must pass
    // values that land inside the table.
    val index = (key xor seed xor indexMask) and 0xffff
    // A cached value is returned at once, and the salt is then ignored.
    decoded[index]?.let { return it }
    val chars = encoded[index]!!.toCharArray()
    // The start value for both key streams is picked by the low byte of the first encoded char.
    val tableKey = keyTable[chars[0].code and 0xff]
    val mixed = salt xor seed
    // Each stream starts at one byte of salt xor seed minus the table value, wrapped to 0..255.
    // For example, byte 10 and table value 30 give -20 + 256 = 236.
    var evenKey = (mixed and 0xff) - tableKey
    if (evenKey < 0) evenKey += 256
    var oddKey = ((mixed and 0xffff) ushr 8) - tableKey
    if (oddKey < 0) oddKey += 256
    for (i in chars.indices) {
      if (i % 2 == 0) {
        chars[i] = (chars[i].code xor evenKey).toChar()
        // The key is rotated right by 3 within 8 bits and mixed with the char just decoded, so
        // each even char depends on the earlier even ones. For example, key 1 rotates to 32.
        evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
      }
      else {
        // Odd positions use their own stream in the same way, independent of the even one.
        chars[i] = (chars[i].code xor oddKey).toChar()
        oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
      }
    }
    // The result is interned and stored, so later calls for this index return the same instance.
    val value = String(chars).intern()
    decoded[index] = value
    return value
  }
}
