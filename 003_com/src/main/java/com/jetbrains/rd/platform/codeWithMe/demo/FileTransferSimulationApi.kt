/*
 * One shared instance records every launched transfer in a copy-on-write list, so other threads
 * can read it while transfers are added.
 */
package com.jetbrains.rd.platform.codeWithMe.demo

import java.util.concurrent.CopyOnWriteArrayList

/** The backend's half of a simulated file transfer: it is told of each transfer the frontend starts. */
class FileTransferSimulationApi {
  data class Transfer(val front2Back: Boolean, val fileName: String, val fileSize: Long)

  val launchedTransfers: MutableList<Transfer> = CopyOnWriteArrayList()

  /**
   * Only records the transfer; it never suspends and moves no data.
   */
  suspend fun launchTransfer(front2Back: Boolean, fileName: String, fileSize: Long) {
    launchedTransfers.add(Transfer(front2Back, fileName, fileSize))
  }

  companion object {
    private val instance = FileTransferSimulationApi()

    fun getInstance(): FileTransferSimulationApi = instance
  }
}
