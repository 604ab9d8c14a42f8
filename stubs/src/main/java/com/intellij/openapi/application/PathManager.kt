// Stand-in for the host IDE platform's paths: the program's folder is the IDE home, its config folder beside it.
package com.intellij.openapi.application

import java.nio.file.Path

object PathManager {
  /**
   * The working folder, where the platform uses its install folder.
   */
  @JvmStatic
  fun getHomePath(): String = System.getProperty("user.dir")

  @JvmStatic
  fun getConfigDir(): Path = Path.of(getHomePath(), "config")

  @JvmStatic
  fun getOriginalConfigDir(): Path = getConfigDir()

  @JvmStatic
  fun getLogDir(): Path = Path.of(getHomePath(), "log")

  @JvmStatic
  fun getLogPath(): String = getLogDir().toString()
}
