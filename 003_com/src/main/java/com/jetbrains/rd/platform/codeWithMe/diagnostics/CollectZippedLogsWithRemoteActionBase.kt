package com.jetbrains.rd.platform.codeWithMe.diagnostics

import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.application.PathManager
import com.intellij.openapi.diagnostic.logger
import com.intellij.openapi.progress.runBlockingCancellable
import com.intellij.openapi.project.Project
import java.io.File
import java.nio.file.Files
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlin.io.path.isRegularFile

/** Collects the logs into one zip file; the subclass says whether the other side's logs can be added. */
abstract class CollectZippedLogsWithRemoteActionBase : AnAction() {
  abstract suspend fun collectLogs(project: Project?, collectClientLogs: Boolean): File?

  abstract fun canCollectRemoteLogs(project: Project?): Boolean

  override fun actionPerformed(e: AnActionEvent) {
    val zip = runBlockingCancellable { collectLogs(null, true) }
    LOG.info("Logs collected: $zip")
  }

  /** Zips this process's log folder into a temporary file; nothing when [collectClientLogs] is off. */
  protected fun collectLogsFromClient(project: Project?, collectClientLogs: Boolean): File? {
    if (!collectClientLogs) return null
    val logDir = PathManager.getLogDir()
    val zip = Files.createTempFile("logs", ".zip")
    ZipOutputStream(Files.newOutputStream(zip)).use { out ->
      if (Files.isDirectory(logDir)) {
        Files.walk(logDir).use { paths ->
          for (path in paths.filter { it.isRegularFile() }) {
            out.putNextEntry(ZipEntry(logDir.relativize(path).toString().replace(File.separatorChar, '/')))
            Files.copy(path, out)
            out.closeEntry()
          }
        }
      }
    }
    return zip.toFile()
  }

  private companion object {
    private val LOG = logger<CollectZippedLogsWithRemoteActionBase>()
  }
}
