/*
 * Checks that ClientCollectZippedLogsWithRemoteAction zips the log directory under user.dir when
 * its second argument is true, and returns null when it is false. For the test, user.dir points at
 * a temp directory holding log/session/idea.log, and it is restored afterwards.
 */
package com.jetbrains.thinclient.diagnostics

import java.nio.file.Files
import java.nio.file.Path
import java.util.zip.ZipFile
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir

class ClientCollectZippedLogsWithRemoteActionTest {
  @Test
  fun `the client's logs are zipped when asked for, and not otherwise`(@TempDir home: Path) = runBlocking {
    val logDir = Files.createDirectories(home.resolve("log/session"))
    Files.writeString(logDir.resolve("idea.log"), "started")
    val previousHome = System.getProperty("user.dir")
    // The change to user.dir is seen by the whole JVM, which is why it is restored in finally.
    System.setProperty("user.dir", home.toString())
    try {
      val action = ClientCollectZippedLogsWithRemoteAction()
      val zip = action.collectLogs(null, true)!!
      // Entries are named relative to the log directory, so the file appears as session/idea.log,
      // with its text intact.
      ZipFile(zip).use { file ->
        assertEquals(listOf("session/idea.log"), file.entries().toList().map { it.name })
        assertEquals("started", file.getInputStream(file.getEntry("session/idea.log")).readBytes().decodeToString())
      }
      zip.delete()
      assertNull(action.collectLogs(null, false))
    }
    finally {
      System.setProperty("user.dir", previousHome)
    }
  }
}
