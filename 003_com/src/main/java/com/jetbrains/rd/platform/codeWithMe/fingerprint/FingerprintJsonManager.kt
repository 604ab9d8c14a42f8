/*
 * Keeps a JSON list of fingerprints in a file; adding one reads the whole list, appends the
 * fingerprint if it is new, and writes the list back.
 */
package com.jetbrains.rd.platform.codeWithMe.fingerprint

import com.intellij.openapi.application.PathManager
import java.nio.file.Files
import java.nio.file.Path
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

/** Reads and writes the session fingerprints kept as JSON in a log folder. */
class FingerprintJsonManager {
  /** The sessions file of this process's log folder. */
  val projectFingerprintFilePath: Path
    get() = PathManager.getLogDir().resolve(SESSIONS_JSON)

  /**
   * The fingerprints stored in [path]; none when it is missing. With [createIfMissing] a missing file is created
   * empty.
   */
  fun getFingerprints(path: Path, createIfMissing: Boolean): List<Fingerprint> {
    if (!Files.exists(path)) {
      // The new file holds an empty JSON array, so later reads decode it as an empty list.
      if (createIfMissing) write(path, emptyList())
      return emptyList()
    }
    return Json.decodeFromString(serializer, Files.readString(path))
  }

  /** Adds [fingerprint] to the sessions file of this process's log folder. */
  fun writeSessionFingerprint(fingerprint: Fingerprint) {
    val known = getFingerprints(projectFingerprintFilePath, false)
    // A fingerprint already present is skipped, so repeated calls with the same fingerprint add it
    // only once.
    if (fingerprint !in known) write(projectFingerprintFilePath, known + fingerprint)
  }

  private fun write(path: Path, fingerprints: List<Fingerprint>) {
    // Creates the log folder first, so the write succeeds even before anything else has created
    // the folder.
    Files.createDirectories(path.parent)
    Files.writeString(path, Json.encodeToString(serializer, fingerprints))
  }

  companion object {
    const val SESSIONS_JSON: String = "sessions.json"

    private val serializer = ListSerializer(Fingerprint.serializer())
  }
}
