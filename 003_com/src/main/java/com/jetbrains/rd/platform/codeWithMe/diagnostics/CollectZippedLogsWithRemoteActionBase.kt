/*
 * When the action fires, it runs the subclass's log collection and blocks the action's thread
 * until that finishes, in a way that can be cancelled, then logs the resulting zip file.
 * Subclasses can use the shared helper to zip this process's log folder into a temporary file,
 * with each entry's path relative to that folder.
 */
package com.jetbrains.rd.platform.codeWithMe.diagnostics

import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.application.PathManager
import com.intellij.openapi.diagnostic.logger
import com.intellij.openapi.progress.runBlockingCancellable
import com.intellij.openapi.project.Project
import com.intellij.util.io.Compressor
import java.io.File
import java.nio.file.Files
import kotlin.io.path.isRegularFile

/** Collects the logs into one zip file; the subclass says whether the other side's logs can be added. */
abstract class CollectZippedLogsWithRemoteActionBase : AnAction() {
  abstract suspend fun collectLogs(project: Project?, collectClientLogs: Boolean): File?

  abstract fun canCollectRemoteLogs(project: Project?): Boolean

  override fun actionPerformed(e: AnActionEvent) {
    // Client logs are always requested here, so collectLogs gets true.
    val zip = runBlockingCancellable { collectLogs(e.project, true) }
    LOG.info("Logs collected: $zip")
  }

  /** Zips this process's log folder into a temporary file; nothing when [collectClientLogs] is off. */
  protected fun collectLogsFromClient(project: Project?, collectClientLogs: Boolean): File? {
    if (!collectClientLogs) return null
    val logDir = PathManager.getLogDir()
    // The zip is created even when the log folder is missing, so the result is then an empty
    // archive, and nothing here deletes it.
    val zip = Files.createTempFile("logs", ".zip").toFile()
    Compressor.Zip(zip).use { compressor ->
      if (Files.isDirectory(logDir)) {
        Files.walk(logDir).use { paths ->
          for (path in paths.filter { it.isRegularFile() }) {
            // Entry names use forward slashes on every platform; for example, sub\a.log under the
            // log folder on Windows becomes sub/a.log.
            val entryName = logDir.relativize(path).toString().replace(File.separatorChar, '/')
            Files.newInputStream(path).use { compressor.addFile(entryName, it) }
          }
        }
      }
    }
    return zip
  }

  private companion object {
    private val LOG = logger<CollectZippedLogsWithRemoteActionBase>()
  }
}
