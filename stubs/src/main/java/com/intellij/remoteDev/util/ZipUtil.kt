// Stand-in for the host IDE platform's zip helper of remote development: copies one archive into another.
package com.intellij.remoteDev.util

import com.intellij.util.io.Compressor
import java.nio.file.Path
import java.util.zip.ZipFile

/** Adds every file of the archive [zip] to this one, each under [prefix]. */
fun Compressor.addAllFromZip(zip: Path, prefix: String) {
  ZipFile(zip.toFile()).use { archive ->
    for (entry in archive.entries()) {
      if (entry.isDirectory) continue
      archive.getInputStream(entry).use { addFile("$prefix/${entry.name}", it) }
    }
  }
}
