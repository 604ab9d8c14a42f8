// Stand-in for the host IDE platform's Compressor: writes zip archives with java.util.zip.
package com.intellij.util.io

import java.io.Closeable
import java.io.File
import java.io.InputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

abstract class Compressor : Closeable {
  /** Adds an entry named [entryName] holding what [content] gives. */
  abstract fun addFile(entryName: String, content: InputStream)

  class Zip(file: File) : Compressor() {
    private val output = ZipOutputStream(file.outputStream().buffered())

    override fun addFile(entryName: String, content: InputStream) {
      output.putNextEntry(ZipEntry(entryName))
      content.copyTo(output)
      output.closeEntry()
    }

    override fun close() = output.close()
  }
}
