/*
 * Checks that a file sent through FileTransmissionService for a request reaches, content intact,
 * the future that receiveFileAsync returned for the same request. The receiving future is created
 * before the send. The five-second wait turns a lost transfer into a timeout failure rather than a
 * hang.
 */
package com.jetbrains.rd.platform.codeWithMe.diagnostics

import com.jetbrains.rd.ide.model.FileTransmissionRequest
import java.nio.file.Path
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlin.io.path.writeText
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir

class FileTransmissionServiceTest {
  @Test
  fun `a file sent under a short name reaches the side waiting for its request`(@TempDir dir: Path) {
    val file = dir.resolve("a").also { it.writeText("log") }.toFile()
    val request = FileTransmissionRequest("a", UUID.randomUUID())
    val service = FileTransmissionService()
    val received = service.receiveFileAsync(request)

    service.sendFileAsync(file, request)

    assertEquals("log", received.get(5, TimeUnit.SECONDS).readText())
  }
}
