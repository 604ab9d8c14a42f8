/*
 * Removes a path and everything under it through java.io.File.
 */
package com.jetbrains.rd.platform.codeWithMe.diagnostics

import java.nio.file.Path

/** Deletes this temporary file or directory with all it holds. */
fun Path.deleteTempDirectory() {
  toFile().deleteRecursively()
}
