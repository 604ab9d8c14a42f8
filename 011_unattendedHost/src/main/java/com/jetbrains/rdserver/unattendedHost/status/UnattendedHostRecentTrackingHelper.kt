/*
 * Starts a loop on the IO dispatcher that writes the current epoch milliseconds into a status file
 * under the IDE config directory, repeating while the application's coroutine scope lives.
 */
package com.jetbrains.rdserver.unattendedHost.status

import com.intellij.openapi.application.PathManager
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.rd.util.lifetime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import java.nio.file.Files

/** Keeps the host's status fresh for those that list recently used hosts: a file with the time of the last renewal. */
object UnattendedHostRecentTrackingHelper {
  /**
   * 300,000 ms is five minutes.
   */
  private const val RENEW_INTERVAL = 300_000L

  /** Renews the status now and every [RENEW_INTERVAL] ms while the application runs. */
  fun startCommonStatusRenewal() {
    ApplicationManager.getApplication().lifetime.coroutineScope.launch(Dispatchers.IO) {
      val statusFile = PathManager.getConfigDir().resolve("unattended-host-status")
      // Creates the config directory if it is absent, since the first write would fail without it.
      Files.createDirectories(statusFile.parent)
      while (isActive) {
        // Each write replaces the file's content with only the latest time.
        Files.writeString(statusFile, System.currentTimeMillis().toString())
        delay(RENEW_INTERVAL)
      }
    }
  }
}
