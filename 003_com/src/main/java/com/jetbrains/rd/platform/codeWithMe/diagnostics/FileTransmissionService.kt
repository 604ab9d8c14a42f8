/*
 * Sender and receiver meet on a future kept for each request id, which whichever side comes first
 * creates, so receiving may start before or after sending.
 */
package com.jetbrains.rd.platform.codeWithMe.diagnostics

import com.jetbrains.rd.ide.model.FileTransmissionRequest
import java.io.File
import java.util.UUID
import java.util.concurrent.CompletableFuture
import java.util.concurrent.ConcurrentHashMap

/**
 * Moves files between the two sides, each transfer known by the id of its request: a file sent under an id
 * completes the receipt waiting for that id with a copy of it. Each side's session has one.
 */
open class FileTransmissionService {
  private val receipts = ConcurrentHashMap<UUID, CompletableFuture<File>>()

  fun sendFileAsync(file: File, request: FileTransmissionRequest): CompletableFuture<Unit> =
    CompletableFuture.supplyAsync {
      // The name is padded with underscores to at least three characters, because createTempFile
      // rejects shorter prefixes; for example, "ab" becomes "ab_".
      val copy = File.createTempFile(request.name.padEnd(3, '_'), null)
      file.copyTo(copy, overwrite = true)
      receipt(request).complete(copy)
      Unit
    }

  fun receiveFileAsync(request: FileTransmissionRequest): CompletableFuture<File> = receipt(request)

  private fun receipt(request: FileTransmissionRequest) = receipts.computeIfAbsent(request.uuid) { CompletableFuture() }
}
