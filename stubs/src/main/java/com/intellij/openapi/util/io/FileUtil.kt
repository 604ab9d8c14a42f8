// Stand-in for the host IDE platform's FileUtil: temporary files and safe file names.
package com.intellij.openapi.util.io

import java.io.File

object FileUtil {
  @JvmStatic
  fun createTempFile(prefix: String, suffix: String?, deleteOnExit: Boolean): File {
    val file = File.createTempFile(prefix, suffix)
    if (deleteOnExit) file.deleteOnExit()
    return file
  }

  /** [name] with each character that a file name cannot hold replaced by '_'. */
  @JvmStatic
  fun sanitizeFileName(name: String): String =
    name.map { if (it < ' ' || it in "/\\:*?\"<>|") '_' else it }.joinToString("")
}
