/*
 * Helpers that create a temporary file of a given size, suspend until a transfer or receipt future
 * completes, and delete the file.
 */
package com.jetbrains.thinclient.actions.internal

import com.jetbrains.rd.ide.model.FileTransmissionRequest
import com.jetbrains.thinclient.diagnostics.ThinClientFileTransmission
import java.io.File
import java.io.RandomAccessFile
import java.util.concurrent.CompletableFuture
import kotlinx.coroutines.future.await

/** A temporary file of [fileSize] bytes to send. */
internal fun createFile(fileSize: Long): File {
  val file = File.createTempFile("transfer", null)
  // Setting the length gives the file the wanted size without writing any bytes, so the JDK leaves
  // their content unspecified.
  RandomAccessFile(file, "rw").use { it.setLength(fileSize) }
  return file
}

internal suspend fun awaitTransfer(future: CompletableFuture<*>) {
  future.await()
}

internal fun deleteTempFile(file: File) {
  file.delete()
}

internal suspend fun receiveFile(fileTransmissionService: ThinClientFileTransmission, request: FileTransmissionRequest): File? =
  fileTransmissionService.receiveFileAsync(request).await()
