/*
 * Checks the IDE home at call time and only logs a warning when it is not a directory, changing
 * nothing.
 */
package com.jetbrains.rdserver.unattendedHost

import com.intellij.openapi.application.PathManager
import com.intellij.openapi.diagnostic.Logger
import java.nio.file.Path
import kotlin.io.path.isDirectory

/** Checks the folder the IDE was installed in, which may be one of the user's choosing. */
internal object CustomInstallPathHelper {
  private val logger = Logger.getInstance(CustomInstallPathHelper::class.java)

  fun checkPath() {
    val home = Path.of(PathManager.getHomePath())
    if (!home.isDirectory()) {
      logger.warn("The IDE home $home is not a folder")
    }
  }
}
