// Stand-in for the host IDE platform's machine id source: this host has no machine id to give.
package com.intellij.internal.statistic.eventLog.fus

object MachineIdManager {
  fun getAnonymizedMachineId(purpose: String): String? = null
}
